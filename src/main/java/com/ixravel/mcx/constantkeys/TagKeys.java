/*
 * Holds tag strings that label requests added to the shared ApiConnector queue. CancelRedeemCoupon
 * passes CANCEL_COUPON, while UserCampaign and ValidateCampaign pass literals equal to
 * GET_LIST_OF_CAMPAIGNS and VALIDATE_CAMPAIGN.
 */
package com.ixravel.mcx.constantkeys;

public class TagKeys {

    public static final String GET_BEACON_CAMPAIGN = "get_beacon_campaign";
    public static final String REDEEM_CAMPAIGN = "redeem_campaign";
    /**
     * Equal to the literal that ValidateCampaign passes when it queues its request, so the two
     * must be changed together.
     */
    public static final String VALIDATE_CAMPAIGN = "validate_campaign";
    public static final String REDEEM_COUPON = "redeem_coupons";
    public static final String VALIDATE_COUPON = "validate_coupon";
    public static final String CANCEL_COUPON = "cancel_coupon_redemption";
    public static final String SEND_SNS  = "send_sns";
    public static final String REGISTER_TAG = "register_tag";
    public static final String UPDATE_TAG = "update_tag";
    public static final String SOCIAL_TAG = "social_tag";
    public static final String RDM_TRACK = "redeem_track";
    public static final String RDM_DELETE = "redeem_delete";
    public static final String DELETE_CAMPAIGN = "delete_campaign";
    public static final String CUSTOMER_EVENT_TAG = "customer_event_tag";
    public static final String GET_ACTIVE_CAMPAIGNS = "get_active_list_campaigns";
    /**
     * Equal to the literal that UserCampaign passes as the tag of its QR request.
     */
    public static final String GET_LIST_OF_CAMPAIGNS = "get_list_of_campaigns";
    public static final String GET_BEACON_TAG = "get_beacon_tag";
    public static final String CAMPAIGN_REQUEST_TAG = "campaign_request_tag";
    public static final String SHARE_TRACK = "share_tracker";
    public static final String SALE_TRACK = "sales_track";
}
