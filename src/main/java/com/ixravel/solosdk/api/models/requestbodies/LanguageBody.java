package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The customer's language, as sent in Accept-Language (ar-sa, en-us, fr).
 */
public class LanguageBody {

    @SerializedName("language")
    @Expose
    private String language;

    public LanguageBody(String language) {
        this.language = language;
    }
}
