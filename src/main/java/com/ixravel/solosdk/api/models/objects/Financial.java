/*
 * A plain Gson data holder for a VAT number and the URL of its certificate, read from the
 * hyphenated keys below. Both default to empty strings until deserialization or a setter replaces
 * them.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Financial {

    @Expose
    @SerializedName("vat-number")
    private String vatNumber = "";

    @Expose
    @SerializedName("vat-certificate-url")
    private String vatCertificateUrl = "";

    public Financial() {
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public void setVatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
    }

    public String getVatCertificateUrl() {
        return vatCertificateUrl;
    }

    public void setVatCertificateUrl(String vatCertificateUrl) {
        this.vatCertificateUrl = vatCertificateUrl;
    }
}
