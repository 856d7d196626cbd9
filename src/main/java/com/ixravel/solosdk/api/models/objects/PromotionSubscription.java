/*
 * Gson model of a promotion subscription: an opt-in flag plus one nested settings object, whose
 * segments list holds the per-segment promotion values. Each @SerializedName string must match the
 * wire key exactly, and the keys mix styles: sequence_duration, promotion_id and
 * promotion_discount use underscores, and the others use hyphens. Fields absent from the JSON keep
 * Java defaults (false, 0 or null) when Gson fills an object created through the empty
 * constructors.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromotionSubscription {

    /**
     * Stays false when the key is missing, so a missing flag reads the same as an explicit false.
     */
    @SerializedName("has-opt-in")
    private boolean hasOptIn;

    @SerializedName("sequence-settings")
    private SequenceSetting sequenceSettings;

    public PromotionSubscription() {

    }

    public PromotionSubscription(boolean hasOptIn, SequenceSetting sequenceSettings) {
        this.hasOptIn = hasOptIn;
        this.sequenceSettings = sequenceSettings;
    }

    public boolean isHasOptIn() {
        return hasOptIn;
    }

    public void setHasOptIn(boolean hasOptIn) {
        this.hasOptIn = hasOptIn;
    }

    public SequenceSetting getSequenceSettings() {
        return sequenceSettings;
    }

    public void setSequenceSettings(SequenceSetting sequenceSettings) {
        this.sequenceSettings = sequenceSettings;
    }

    /**
     * Declared as a non-static inner class, so code outside the enclosing class must create it
     * through an existing instance, as in subscription.new SequenceSetting(), and each object
     * holds a reference to that outer instance.
     */
    public class SequenceSetting {

        @SerializedName("sequence_duration")
        private int sequenceDuration;

        @SerializedName("concept")
        private String concept;

        @SerializedName("kudu-api")
        private String kuduApi;

        @SerializedName("opening-hour-utc")
        private int openingHourUtc;

        /**
         * Kept as the raw string from the payload; nothing here parses or checks its format.
         */
        @SerializedName("launch-date")
        private String launchDate;

        /**
         * Null when the key is absent, not an empty list, so iterate only after a null check.
         */
        @SerializedName("segments")
        private List<Segment> segments;

        public SequenceSetting() {

        }

        public SequenceSetting(int sequenceDuration, String concept, String kuduApi, int openingHourUtc, String launchDate, List<Segment> segments) {
            this.sequenceDuration = sequenceDuration;
            this.concept = concept;
            this.kuduApi = kuduApi;
            this.openingHourUtc = openingHourUtc;
            this.launchDate = launchDate;
            this.segments = segments;
        }

        public int getSequenceDuration() {
            return sequenceDuration;
        }

        public void setSequenceDuration(int sequenceDuration) {
            this.sequenceDuration = sequenceDuration;
        }

        public String getConcept() {
            return concept;
        }

        public void setConcept(String concept) {
            this.concept = concept;
        }

        public String getKuduApi() {
            return kuduApi;
        }

        public void setKuduApi(String kuduApi) {
            this.kuduApi = kuduApi;
        }

        public int getOpeningHourUtc() {
            return openingHourUtc;
        }

        public void setOpeningHourUtc(int openingHourUtc) {
            this.openingHourUtc = openingHourUtc;
        }

        public String getLaunchDate() {
            return launchDate;
        }

        public void setLaunchDate(String launchDate) {
            this.launchDate = launchDate;
        }

        public List<Segment> getSegments() {
            return segments;
        }

        public void setSegments(List<Segment> segments) {
            this.segments = segments;
        }
    }

    /**
     * Like SequenceSetting, each instance built in code is tied to an outer PromotionSubscription
     * instance.
     */
    public class Segment {

        @SerializedName("promotion_id")
        private String promotionId;

        @SerializedName("promotion_discount")
        private int promotionDiscount;

        /**
         * start and end are stored as given; nothing here requires start to be at most end or
         * relates them to the sequence duration.
         */
        @SerializedName("start")
        private int start;

        @SerializedName("end")
        private int end;

        public Segment() {

        }

        public Segment(String promotionId, int promotionDiscount, int start, int end) {
            this.promotionId = promotionId;
            this.promotionDiscount = promotionDiscount;
            this.start = start;
            this.end = end;
        }

        public String getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }

        public int getPromotionDiscount() {
            return promotionDiscount;
        }

        public void setPromotionDiscount(int promotionDiscount) {
            this.promotionDiscount = promotionDiscount;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }
    }

}
