/*
 * Configuration record for one supported country. It carries names, ISO codes, languages,
 * numbering details, currency, a flag drawable name, social handles and coordinates, each behind a
 * getter and setter. There are no SerializedName annotations, so Gson maps JSON keys to these
 * field names as written. Equality and hashing both depend only on isoCountryCode3, so two entries
 * with the same three-letter code are equal even if their other fields differ. The country list
 * adapter matches the selection by countryName, not by equals().
 */
package com.ixravel.bk.country;

public class SupportedCountryData {
    private String conceptId;
    private String soloApp;
    private String countryName;
    private String countrySlug;
    private String translationsUrl;
    private String mcxTest;
    private String mcxLive;
    private String isoCountryCode2;
    private String isoCountryCode3;
    private String langPrimary;
    private String langSecondary;
    private String prefixNumber;
    private String digitsNumber;
    private String currency;
    /**
     * The adapter uses this as a drawable resource name. For example, "flag_uae" is drawn with
     * FIT_XY and every other name is center-cropped.
     */
    private String flagImage;
    private String instagram;
    private String facebook;
    private String twitter;
    private String youtube;
    /**
     * Primitive doubles, so a missing coordinate reads as 0.0 rather than null.
     */
    private double latitude;
    private double longitude;

    /**
     * The adapter compares this name, ignoring case, to decide which row is selected.
     */
    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String name) {
        this.countryName = name;
    }

    /**
     * The adapter passes this slug as the key for the row's translated name.
     */
    public String getCountrySlug() {
        return countrySlug;
    }

    public void setCountrySlug(String countrySlug) {
        this.countrySlug = countrySlug;
    }

    public String getSoloApp() {
        return soloApp;
    }

    public void setSoloApp(String soloApp) {
        this.soloApp = soloApp;
    }

    public String getConceptId() {
        return conceptId;
    }

    public void setConceptId(String conceptId) {
        this.conceptId = conceptId;
    }

    public String getTranslationsUrl() {
        return translationsUrl;
    }

    public void setTranslationsUrl(String translationsUrl) {
        this.translationsUrl = translationsUrl;
    }

    public String getMcxTest() {
        return mcxTest;
    }

    public void setMcxTest(String mcxTest) {
        this.mcxTest = mcxTest;
    }

    public String getMcxLive() {
        return mcxLive;
    }

    public void setMcxLive(String mcxLive) {
        this.mcxLive = mcxLive;
    }

    public String getIsoCountryCode2() {
        return isoCountryCode2;
    }

    public void setIsoCountryCode2(String isoCountryCode2) {
        this.isoCountryCode2 = isoCountryCode2;
    }

    public String getIsoCountryCode3() {
        return isoCountryCode3;
    }

    public void setIsoCountryCode3(String isoCountryCode3) {
        this.isoCountryCode3 = isoCountryCode3;
    }

    public String getLangPrimary() {
        return langPrimary;
    }

    public void setLangPrimary(String langPrimary) {
        this.langPrimary = langPrimary;
    }

    public String getLangSecondary() {
        return langSecondary;
    }

    public void setLangSecondary(String langSecondary) {
        this.langSecondary = langSecondary;
    }

    public String getPrefixNumber() {
        return prefixNumber;
    }

    public void setPrefixNumber(String prefixNumber) {
        this.prefixNumber = prefixNumber;
    }

    public String getDigitsNumber() {
        return digitsNumber;
    }

    public void setDigitsNumber(String digitsNumber) {
        this.digitsNumber = digitsNumber;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getFlagImage() {
        return flagImage;
    }

    public void setFlagImage(String flagImage) {
        this.flagImage = flagImage;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getYoutube() {
        return youtube;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false. This instance's code must
        // be non-null; a null code on the other object just yields false. For example, two entries
        // with the same code are equal even if their names differ.
        if (obj instanceof SupportedCountryData)
            return this.isoCountryCode3.equals(((SupportedCountryData) obj).isoCountryCode3);
        return false;
    }

    @Override
    public int hashCode() {
        // A null code hashes to 0. Otherwise the hash comes from the code alone, matching
        // equals().
        return isoCountryCode3 == null ? 0 : isoCountryCode3.hashCode();
    }
}
