/*
 * Mutable Gson model of a loyalty membership's attributes, mapping hyphenated JSON keys onto typed
 * fields with plain getters and setters and no logic of its own. Nested tier objects are parsed
 * into LoyaltyTier and NextTier, and any key missing from the JSON leaves its field at the Java
 * default.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

public class LoyaltyAttributes {

    /**
     * Timestamps are kept as the raw JSON strings; nothing here parses or validates them, so any
     * date handling is up to callers.
     */
    @SerializedName("created-at")
    private String createdAt;

    @SerializedName("updated-at")
    private String updatedAt;

    @SerializedName("membership-id")
    private String membershipId;

    /**
     * Counters are primitive int, so an absent key reads back as 0 rather than null and cannot be
     * told apart from a real zero.
     */
    @SerializedName("points-required-for-next-tier")
    private int pointsRequiredForNextTier;

    @SerializedName("points-accumulated")
    private int pointsAccumulated;

    /**
     * Kept as a string, not a number; this class does no arithmetic with it.
     */
    @SerializedName("point-conversion")
    private String pointConversion;

    @SerializedName("pin")
    private String pin;

    @SerializedName("image-url")
    private String imageUrl;

    @SerializedName("current-balance")
    private int currentBalance;

    /**
     * A double held separately from the int currentBalance; no code here derives one from the
     * other, so they agree only as far as the JSON makes them agree.
     */
    @SerializedName("current-balance-amount")
    private double currentBalanceAmount;

    @SerializedName("points-expiring-soon")
    private int pointsExpiringSoon;

    /**
     * Both tier objects stay null when their keys are absent, since no default instance is
     * created; check before dereferencing.
     */
    @SerializedName("tier")
    private LoyaltyTier loyaltyTier;

    @SerializedName("next-tier")
    private NextTier nextTier;

    @SerializedName("minimum-redemption-points")
    private int minimumRedemptionPoints;

    /**
     * With a no-argument constructor present, Gson creates the object through it and then fills
     * fields from the JSON.
     */
    public LoyaltyAttributes() {
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getMembershipId() {
        return membershipId;
    }

    public void setMembershipId(String membershipId) {
        this.membershipId = membershipId;
    }

    public int getPointsRequiredForNextTier() {
        return pointsRequiredForNextTier;
    }

    public void setPointsRequiredForNextTier(int pointsRequiredForNextTier) {
        this.pointsRequiredForNextTier = pointsRequiredForNextTier;
    }

    public int getPointsAccumulated() {
        return pointsAccumulated;
    }

    public void setPointsAccumulated(int pointsAccumulated) {
        this.pointsAccumulated = pointsAccumulated;
    }

    public String getPointConversion() {
        return pointConversion;
    }

    public void setPointConversion(String pointConversion) {
        this.pointConversion = pointConversion;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(int currentBalance) {
        this.currentBalance = currentBalance;
    }

    public double getCurrentBalanceAmount() {
        return currentBalanceAmount;
    }

    public void setCurrentBalanceAmount(double currentBalanceAmount) {
        this.currentBalanceAmount = currentBalanceAmount;
    }

    public int getPointsExpiringSoon() {
        return pointsExpiringSoon;
    }

    public void setPointsExpiringSoon(int pointsExpiringSoon) {
        this.pointsExpiringSoon = pointsExpiringSoon;
    }

    public LoyaltyTier getLoyaltyTier() {
        return loyaltyTier;
    }

    public void setLoyaltyTier(LoyaltyTier loyaltyTier) {
        this.loyaltyTier = loyaltyTier;
    }

    public NextTier getNextTier() {
        return nextTier;
    }

    public void setNextTier(NextTier nextTier) {
        this.nextTier = nextTier;
    }

    public int getMinimumRedemptionPoints() {
        return minimumRedemptionPoints;
    }

    public void setMinimumRedemptionPoints(int minimumRedemptionPoints) {
        this.minimumRedemptionPoints = minimumRedemptionPoints;
    }
}
