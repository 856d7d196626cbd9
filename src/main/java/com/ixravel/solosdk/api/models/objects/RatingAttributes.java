package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The attributes of a feedback topic: its name and, once the customer rates it, the rating and a comment.
 */
public class RatingAttributes implements Serializable {

    @SerializedName("name")
    private String name = "";

    @SerializedName("topic")
    private String topic = "";

    @SerializedName("rating")
    private int rating = 0;

    @SerializedName("body")
    private String body = "";

    public String getName() {
        return name;
    }

    public String getTopic() {
        return topic;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
