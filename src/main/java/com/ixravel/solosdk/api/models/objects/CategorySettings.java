package com.ixravel.solosdk.api.models.objects;

import org.json.JSONObject;

/**
 * The application's "settings" object. The app reads none of its keys, so nothing is kept from it.
 */
public class CategorySettings {

    /**
     * Returns this instance; a null object is accepted like a missing "settings" key.
     */
    public CategorySettings parse(JSONObject obj) {
        return this;
    }
}
