/*
 * Gson-mapped promotion rule: its key, value, display text and whether it is met. The fields have
 * no initializers, so absent keys leave the strings null and isMet false.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

public class PromotionRules {


    @SerializedName("is-met")
    private boolean isMet;


    @SerializedName("rule-key")
    private String ruleKey;

    @SerializedName("text")
    private String text;


    @SerializedName("rule-value")
    private String ruleValue;

    public boolean isMet() {
        return isMet;
    }

    /**
     * The setter is named setIsMet, while the getter is isMet.
     */
    public void setIsMet(boolean isMet) {
        this.isMet = isMet;
    }

    public String getRuleKey() {
        return ruleKey;
    }

    public void setRuleKey(String ruleKey) {
        this.ruleKey = ruleKey;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getRuleValue() {
        return ruleValue;
    }

    public void setRuleValue(String ruleValue) {
        this.ruleValue = ruleValue;
    }
}
