/*
 * Holds an "initial-value" string and a list of rules, mapped by Gson through @SerializedName, and
 * is Serializable. No parsing is done here, and the fields start as "" and an empty list until
 * Gson or a setter replaces them.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VisibilityConfig implements Serializable {
    @SerializedName("initial-value")
    private String initialValue = "";
    @SerializedName("rules")
    private List<VisibilityConfigRule> rules = new ArrayList<VisibilityConfigRule>();

    public String getInitialValue() {
        return initialValue;
    }

    public void setInitialValue(String initialValue) {
        this.initialValue = initialValue;
    }

    public List<VisibilityConfigRule> getRules() {
        return rules;
    }

    /**
     * Stores the given list itself, so later changes to it show through getRules.
     */
    public void  setRules(List<VisibilityConfigRule> rules) {
        this.rules = rules;
    }
}
