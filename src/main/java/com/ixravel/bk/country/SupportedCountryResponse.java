/*
 * Gson wrapper that maps the JSON "data" array to a list of SupportedCountryData. The list stays
 * null when that key is absent.
 */
package com.ixravel.bk.country;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SupportedCountryResponse {
    @SerializedName("data")
    private List<SupportedCountryData> data;

    public List<SupportedCountryData> getData() {
        return data;
    }

    public void setData(List<SupportedCountryData> data) {
        this.data = data;
    }
}
