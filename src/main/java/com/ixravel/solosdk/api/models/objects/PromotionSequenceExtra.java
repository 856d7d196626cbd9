/*
 * Gson data holder for one promotion sequence: three JSON keys with hyphenated names map onto
 * private fields, which are filled either by Gson through the empty constructor or by the
 * three-argument constructor and the setters.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class PromotionSequenceExtra {

    @SerializedName("sequence-id")
    private String sequenceId;

    @SerializedName("sequence-pin")
    private String sequencePin;

    /**
     * Kept as an untyped Gson tree rather than a model class, so callers must read its members by
     * key themselves.
     */
    @SerializedName("qr-code")
    private JsonObject qrCode;

    public PromotionSequenceExtra() {

    }

    public PromotionSequenceExtra(String sequenceId, String sequencePin, JsonObject qrCode) {
        this.sequenceId = sequenceId;
        this.sequencePin = sequencePin;
        this.qrCode = qrCode;
    }

    public String getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(String sequenceId) {
        this.sequenceId = sequenceId;
    }

    public String getSequencePin() {
        return sequencePin;
    }

    public void setSequencePin(String sequencePin) {
        this.sequencePin = sequencePin;
    }

    public JsonObject getQrCode() {
        return qrCode;
    }

    public void setQrCode(JsonObject qrCode) {
        this.qrCode = qrCode;
    }
}
