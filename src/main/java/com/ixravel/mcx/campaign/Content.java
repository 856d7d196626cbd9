/*
 * Holds one campaign content entry (header, body text, image reference, language and an optional
 * discount id) and builds it from JSON through parse. The getters and setters only read and write
 * the fields.
 */
package com.ixravel.mcx.campaign;

import org.json.JSONException;
import org.json.JSONObject;

public class Content {
    private String content;
    private int discountId;
    private String header;
    private String image;
    private String language;

    public Content(String header, String content, String image, String language) {
        this.header = header;
        this.content = content;
        this.image = image;
        this.language = language;
    }

    /**
     * The four-argument constructor above leaves discountId at Java's default of 0, while parse
     * passes -1 when no id is present.
     */
    public Content(String header, String content, String image, String language, int discountId) {
        this.header = header;
        this.content = content;
        this.image = image;
        this.language = language;
        this.discountId=discountId;
    }

    //default parse
    public static Content parse(JSONObject content) {
        String header;
        String cont;
        String image;
        String language;
        int did=-1;
        try {
            // optString without a fallback yields an empty string for a missing key, so these four
            // reads do not throw.
            header = content.optString("header");
            cont = content.optString("content");
            image = content.optString("image");
            language = content.optString("language");
            // A missing or JSON-null discount_id keeps did at -1. A value that is not a number
            // makes getInt throw, and parse then returns null instead of an object.
            if(!content.isNull("discount_id"))
                did=content.getInt("discount_id");
            return new Content(header,cont,image,language,did);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }

    public String getContent() {
        return content;
    }

    public int getDiscountId() {
        return discountId;
    }

    public String getHeader() {
        return header;
    }

    public String getImage() {
        return image;
    }

    public String getLanguage() {
        return language;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDiscountId(int discountId) {
        this.discountId = discountId;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public String toString() {
        // discountId is left out of this text.
        return "HEADER - " + header + "\n" +
                "CONTENT - " + content + "\n" +
                "IMAGE - " + image + "\n" +
                "LANGUAGE - " + language + "\n\n";
    }
}
