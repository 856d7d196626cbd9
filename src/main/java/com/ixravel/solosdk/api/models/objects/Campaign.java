/*
 * Campaign record with type, id and CampaignAttributes, plus two client-side fields that are not
 * read from JSON: the public toShow flag and a Promotion. parseCoupon builds one from an org.json
 * object, and toString prints it under a coupon heading.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

public class Campaign {

    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("attributes")
    private CampaignAttributes attributes;
    /**
     * Public and starts false in both constructors. Nothing in this class changes it.
     */
    public boolean toShow;
    private Promotion promotion;

    public Campaign(){
        this.id = "";
        this.type = "";
        this.attributes = new CampaignAttributes();
        this.toShow = false;
        this.promotion = new Promotion();
    }

    /**
     * Arguments run type, then id, matching the call in parseCoupon. toShow and promotion get the
     * same defaults as in the no-arg constructor.
     */
    public Campaign(String type, String id, CampaignAttributes attributes) {
        this.type = type;
        this.id = id;
        this.attributes = attributes;
        this.toShow = false;
        this.promotion = new Promotion();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public CampaignAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(CampaignAttributes attributes) {
        this.attributes = attributes;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    /**
     * data must be non-null because optJSONObject is called on it. A missing or non-object
     * attributes entry gives default attributes, with all strings empty and isEligible false.
     */
    public static Campaign parseCoupon(JSONObject data) {
        String type = JSONObjectExt.toString(data, "type");
        String id = JSONObjectExt.toString(data, "id");

        JSONObject attributesObj = data.optJSONObject("attributes");
        CampaignAttributes attributes;
        if (attributesObj != null){
            attributes = CampaignAttributes.parsCampaignAttributes(attributesObj);
        } else {
            attributes = new CampaignAttributes();
        }

        return new Campaign(type, id, attributes);
    }

    @Override
    public String toString() {
        return "Coupon Details:\n" +
                "Id - " + this.id + "\n" +
                "Type - " + this.type + "\n" +
                this.attributes.toString();
    }
}
