/*
 * Holds one text in Arabic, English and French, keyed "ar-sa", "en-us" and "fr". It is filled by
 * Gson through @SerializedName or by parse from a JSONObject, and getValue picks one text by
 * language code.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import java.io.Serializable;

import org.json.JSONObject;

public class Translated implements Serializable {

    /**
     * These constants match the JSON keys and are the codes that getValue compares against.
     */
    public static final String AR_SA = "ar-sa";
    public static final String EN_US = "en-us";
    public static final String FR = "fr";

    @SerializedName("ar-sa")
    private String arabic = "";
    @SerializedName("en-us")
    private String english = "";
    @SerializedName("fr")
    private String french = "";

    /**
     * On null input the fields are left as they were; in both cases the same instance is returned.
     */
    public Translated parse(JSONObject obtainedData) {
        if (obtainedData != null) {
            this.arabic = JSONObjectExt.toString(obtainedData, "ar-sa");
            this.english = JSONObjectExt.toString(obtainedData, "en-us");
            this.french = JSONObjectExt.toString(obtainedData, "fr");
        }
        return this;
    }

    public String getArabic() {
        return arabic;
    }

    public void setArabic(String arabic) {
        this.arabic = arabic;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getFrench() {
        return french;
    }

    public void setFrench(String french) {
        this.french = french;
    }

    /**
     * The match is exact and case-sensitive: "fr" gives French and "ar-sa" gives Arabic, while
     * every other code, including "en-us" and "FR", gives English. A null language throws
     * NullPointerException from equals.
     */
    public String getValue(String language) {
        return (language.equals(FR)) ? this.getFrench() : (language.equals(AR_SA)) ? this.getArabic() : this.getEnglish();
    }
}
