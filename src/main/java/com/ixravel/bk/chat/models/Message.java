package com.ixravel.bk.chat.models;

import java.util.Date;

/**
 * One chat message, as stored in a channel's "thread" collection. Firestore fills it through the
 * no-argument constructor and the setters; id is the document id, set by the reader.
 */
public class Message {
    private String id = null;
    private String senderId = null;
    private String content = null;
    /**
     * The thread is ordered by this field, and a document without it would be left out of that
     * query. A new message therefore carries the time it was made; a read document overwrites it
     * with its stored value.
     */
    private Date created = new Date();
    /**
     * Null until the other side has read the message.
     */
    private Date seen = null;

    public Message() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Date getSeen() {
        return seen;
    }

    public void setSeen(Date seen) {
        this.seen = seen;
    }
}
