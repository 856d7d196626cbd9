/*
 * Holds one address record made of a type, an id and a nested AddressAttributes, and fills it from
 * an org.json JSONObject in two ways. parse mutates the current instance and returns it, while the
 * static parseAddress builds a new one. The Gson annotations map the same three keys for
 * Gson-based mapping.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

public class Address {
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("attributes")
    @Expose
    private AddressAttributes attributes;

    public Address() {
        this.type = "";
        this.id = "";
        this.attributes = new AddressAttributes();
    }

    public Address(String type, String id, AddressAttributes attributes) {
        this.type = type;
        this.id = id;
        this.attributes = attributes;
    }

    /**
     * Overwrites type and id from the response and returns this for chaining. A null response
     * leaves every field as it was. When the attributes key is missing or not an object, the
     * previous attributes stay in place rather than being reset.
     */
    public Address parse(JSONObject response) {
        if(response != null) {
            this.type = JSONObjectExt.toString(response, "type");
            this.id = JSONObjectExt.toString(response, "id");

            final JSONObject attrObj = response.optJSONObject("attributes");
            if(attrObj != null) {
                this.attributes = new AddressAttributes().parse(attrObj);
            }
        }
        return this;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AddressAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(AddressAttributes attributes) {
        this.attributes = attributes;
    }

    /**
     * Unlike parse, data must be non-null, since optJSONObject is called on it directly. A missing
     * attributes object yields a fresh empty AddressAttributes.
     */
    public static Address parseAddress(JSONObject data) {
        String type = JSONObjectExt.toString(data, "type");
        String id = JSONObjectExt.toString(data, "id");

        JSONObject attributesObj = data.optJSONObject("attributes");
        AddressAttributes attributes;
        if (attributesObj != null) {
            attributes = AddressAttributes.parseAddressAttributes(attributesObj);
        } else {
            attributes = new AddressAttributes();
        }

        return new Address(type, id, attributes);
    }

    @Override
    public String toString() {
        // attributes must be non-null here. The no-arg constructor sets it, but the three-argument
        // constructor and setAttributes accept whatever they are given.
        return "Address Details:\n" +
                        "Address Type - " + this.type + "\n" +
                        "Address ID - " + this.id + "\n" +
                        this.attributes.toString() +
                        "\n";
    }
}
