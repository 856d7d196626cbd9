/*
 * Holds the service base URL and the JSON field names used in request bodies and in reading
 * replies. Endpoints are built by appending paths to BASE_URL, and fields are read and written by
 * these names, so each string must match the server's field name exactly.
 */
package com.ixravel.mcx.constantkeys;

public class ApiKeys {

    /**
     * Ends in a slash, so callers append paths without a leading one, as in BASE_URL +
     * "coupon/canceled".
     */
    public static final String BASE_URL = "https://api.service.example/";

    public static final String APP_NAME = "appName";
    public static final String APP_ID = "appId";

    public static final String ID = "id";

    public static final String NAME = "name";
    public static final String EMAIL = "email";
    public static final String FIRSTNAME = "firstName";
    public static final String LASTNAME = "lastName";
    public static final String MOBILE_NUMBER = "mobileNumber";
    public static final String DEVICE_ID = "deviceId";
    public static final String USERNAME = "username";

    /**
     * Key of the coupon code in the cancel-redemption body.
     */
    public static final String CODE = "code";
    /**
     * UserCampaign reads DATA from its reply as an array. ValidateCampaign reads VALID as a
     * boolean and MESSAGE as a top-level string.
     */
    public static final String DATA = "data";
    public static final String MESSAGE = "message";
    public static final String SUCCESS = "success";

    public static final String IMAGE = "image";
    public static final String CONTENT = "content";
    public static final String VALID = "valid";
    public static final String STATUS = "status";
    /**
     * Names the nested object that CancelRedeemCoupon reads a message from in a server error body;
     * there MESSAGE is looked up inside that object, not at the top level.
     */
    public static final String ERROR = "error";


    public static final String TYPE = "type";
    public static final String PLATFORM = "platform";
    public static final String DEVICE_TOKEN = "deviceToken";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String CREATION_DATE = "creationDate";
    public static final String PROFILE = "profile";
    public static final String SOCIAL = "social";


    public static final String TEMPLATE_ID = "templateId";
    public static final String TIMESTAMP = "timestamp";
    public static final String LANGUAGE = "language";
    public static final String LANGUAGE_CODE = "languageCode";

    public static final String BEACON_ID = "beaconId";
    public static final String PROXIMITY_UUID = "proximityUuid";
    public static final String LOCATION = "location";
    public static final String MAJOR = "major";
    public static final String MINOR = "minor";
    public static final String FLOOR = "floor";
    public static final String POSITION = "position";

    public static final String CAMPAIGN_ID = "campaignId";
    public static final String START_DATE = "startDate";
    public static final String END_DATE = "endDate";
    public static final String HTML_LINK = "htmlLink";

    public static final String TRACK = "track";
    public static final String TIME_SPENT = "timeSpent";
    public static final String NOTIFICATION = "notification";
    public static final String SHARES = "shares";
    public static final String LIKE = "like";
    public static final String HEADER = "header";
    public static final String TOKEN = "token";




}
