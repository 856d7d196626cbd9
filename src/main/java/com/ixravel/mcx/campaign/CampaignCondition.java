/*
 * Builds a snapshot of a campaign's promotion rules from one of three sources: an Android Intent,
 * a JSON object or a string map. Each source is first wrapped in a helper, PayloadManager or
 * CampaignData, whose getters feed one of nine private constructors. The helper's condition or
 * promotion-type number picks the constructor, and that constructor assigns only the fields its
 * layout uses, so every other field keeps its empty or zero default. The stored number then drives
 * toString, which prints a different set of fields per layout. Apart from setId, no shown method
 * changes an instance after it is built.
 */
package com.ixravel.mcx.campaign;

import android.content.Intent;

import java.util.Map;

import org.json.JSONObject;

/**
 * Condition 0 comes only from the no-argument constructor. Layouts 1 to 4 can come from all three
 * parsers, and layout 5 only from parseJsonObject.
 */
public class CampaignCondition {


    /**
     * Empty by default. Intent or map input under condition 1 sets it to "0", JSON input copies
     * the payload's id, and setId can replace it later.
     */
    private String id = "";
    /**
     * Assigned only by the JSON-fed constructors, so it stays empty for every object built by
     * parseBundle, parseMap or the no-argument constructor.
     */
    private String campaignPromotionsId = "";
    /**
     * Held as an int. parseBundle and parseMap receive both limits as strings and convert them
     * with Integer.parseInt, while parseJsonObject passes its values straight into int parameters.
     */
    private int redemptionLimit = 0;
    private int customerRedeemLimit = 0;
    /**
     * The reward-product group (code, quantity, value each) is assigned only under conditions 1
     * and 2. Under 3, 4, 5 and the default it stays empty or 0.0.
     */
    private String productCode = "";
    private double productQuantity = 0.0;
    /**
     * Kept as a string; toString labels it optional when printing conditions 1 and 2.
     */
    private String productValueEach = "";
    /**
     * Assigned only under conditions 2 and 4, the layouts gated by a cart minimum.
     */
    private String eligibilityMinCartVal = "";
    /**
     * With eligibilityMinProduct below, assigned only under conditions 1 and 3, the layouts gated
     * by buying a product.
     */
    private String eligibilityProductCode = "";
    private double eligibilityMinProduct = 0.0;
    /**
     * The day limit and the two flags below are assigned under conditions 1 to 4. Under condition
     * 5 and the default they keep 0 and false.
     */
    private int eligibilityDayLimit = 0;
    private boolean eligibilityHasOrdered = false;
    private boolean eligibilityCanModify = false;
    /**
     * The three discount strings are assigned under every layout from 1 to 5, though toString
     * prints them only for 3 and 4.
     */
    private String maxDiscountAmount = "";
    private String discountAmount = "";
    private String discountPercentage = "";
    /**
     * Copied from the source's condition number, or from the promotion type for JSON. toString
     * switches on this value to pick its output.
     */
    private int condition = 0;


    /**
     * Leaves every field at its default, including condition 0. Every parser returns one of these
     * when the number matches no case, so callers get an empty object instead of null or an
     * exception.
     */
    public CampaignCondition() {
    }

    // c2
    // maxDA, dp, da, rl, crl, pc, pq, few, emcv, day_limit, has_ordered, can_modify
    private CampaignCondition(String maxDA, String dp, String da, int rl, int crl,
                              String pc, double pq, String few, String emcv,
                              int eld, boolean ieho, boolean iecm, int con) {
        // Reached from parseBundle and parseMap case 2. No id argument exists, so both ids stay
        // empty, and the eligibility product code and minimum keep "" and 0.0.
        this.maxDiscountAmount = maxDA;
        this.discountPercentage = dp;
        this.discountAmount = da;

        this.productCode = pc;
        this.productQuantity = pq;
        this.productValueEach = few;

        this.eligibilityMinCartVal = emcv;

        this.redemptionLimit = rl;
        this.customerRedeemLimit = crl;

        this.eligibilityDayLimit = eld;
        this.eligibilityHasOrdered = ieho;
        this.eligibilityCanModify = iecm;

        this.condition = con;
    }


    // c3
    // maxDA, dp, da, epc, epq, rl, crl, day_limit, has_ordered, can_modify
    private CampaignCondition(String maxDA, String dp, String da, String epc,
                              double epq, int rl, int crl,
                              int eld, boolean ieho, boolean iecm, int con) {

        // Reached from parseBundle and parseMap case 3. The reward-product fields and the cart
        // minimum keep their defaults, and both ids stay empty.
        this.eligibilityProductCode = epc;
        this.eligibilityMinProduct = epq;

        this.maxDiscountAmount = maxDA;
        this.discountPercentage = dp;
        this.discountAmount = da;

        this.redemptionLimit = rl;
        this.customerRedeemLimit = crl;

        this.eligibilityDayLimit = eld;
        this.eligibilityHasOrdered = ieho;
        this.eligibilityCanModify = iecm;

        this.condition = con;
    }

    // c4
    // maxDA, dp, da, emcv, rl, crl, day_limit, has_ordered, can_modify
    private CampaignCondition(String maxDA, String dp, String da, String emcv, int rl,
                              int crl, int eld,
                              boolean ieho, boolean iecm, int con) {


        // Reached from parseBundle and parseMap case 4. Only the cart minimum gates eligibility
        // here, and both product groups keep their defaults.
        this.eligibilityMinCartVal = emcv;

        this.maxDiscountAmount = maxDA;
        this.discountPercentage = dp;
        this.discountAmount = da;

        this.redemptionLimit = rl;
        this.customerRedeemLimit = crl;

        this.eligibilityDayLimit = eld;
        this.eligibilityHasOrdered = ieho;
        this.eligibilityCanModify = iecm;

        this.condition = con;
    }

    // c1
    // cpi, cpri, maxDA, dp, da, rl, crl, pc, pq, few, epc, epq, day_limit, has_ordered, can_modify
    private CampaignCondition(String cpi, String cpri, String maxDA, String dp, String da, int rl, int crl,
                              String pc, double pq, String few, String epc,
                              double epq, int eld,
                              boolean ieho, boolean iecm, int con) {
        // Reached only from parseJsonObject case 1, with sixteen arguments. It is the one
        // constructor that sets both ids along with both the reward-product and
        // eligibility-product fields.
        this.id = cpi;
        this.campaignPromotionsId = cpri;

        this.maxDiscountAmount = maxDA;
        this.discountPercentage = dp;
        this.discountAmount = da;

        this.productCode = pc;
        this.productQuantity = pq;
        this.productValueEach = few;

        this.eligibilityProductCode = epc;
        this.eligibilityMinProduct = epq;

        this.redemptionLimit = rl;
        this.customerRedeemLimit = crl;

        this.eligibilityDayLimit = eld;
        this.eligibilityHasOrdered = ieho;
        this.eligibilityCanModify = iecm;

        this.condition = con;
    }

    // c1
    // cpi, maxDA, dp, da, rl, crl, pc, pq, few, epc, epq, day_limit, has_ordered, can_modify
    private CampaignCondition(String cpi, String maxDA, String dp, String da, int rl, int crl,
                              String pc, double pq, String few, String epc, double epq,
                              int eld, boolean ieho, boolean iecm, int con) {

        // Reached from parseBundle and parseMap case 1, which pass the literal "0" as id.
        // campaignPromotionsId is not assigned here, so it stays empty. Overload resolution picks
        // this over the other fifteen-parameter constructor because the fifth argument is an int,
        // where that one takes a String.
        this.id = cpi;

        this.maxDiscountAmount = maxDA;
        this.discountPercentage = dp;
        this.discountAmount = da;

        this.productCode = pc;
        this.productQuantity = pq;
        this.productValueEach = few;

        this.eligibilityProductCode = epc;
        this.eligibilityMinProduct = epq;

        this.redemptionLimit = rl;
        this.customerRedeemLimit = crl;

        this.eligibilityDayLimit = eld;
        this.eligibilityHasOrdered = ieho;
        this.eligibilityCanModify = iecm;

        this.condition = con;
    }

    // c3
    // cpi, cpri, maxDA, dp, da, epc, epq, rl, crl, day_limit, has_ordered, can_modify
    private CampaignCondition(String cpi, String cpri, String maxDA, String dp, String da,
                              String epc, double epq,
                              int rl, int crl, int eld, boolean ieho, boolean iecm, int con) {

        // Reached from parseJsonObject case 3. It shares a parameter count of thirteen with the
        // no-id condition 2 form, and the fourth argument decides between them: a String here, an
        // int redemption limit there.
        this.id = cpi;
        this.campaignPromotionsId = cpri;

        this.eligibilityProductCode = epc;
        this.eligibilityMinProduct = epq;

        this.maxDiscountAmount = maxDA;
        this.discountPercentage = dp;
        this.discountAmount = da;

        this.redemptionLimit = rl;
        this.customerRedeemLimit = crl;

        this.eligibilityDayLimit = eld;
        this.eligibilityHasOrdered = ieho;
        this.eligibilityCanModify = iecm;

        this.condition = con;

    }

    // c4
    // cpi, cpri, maxDA, dp, da, emcv, rl, crl, day_limit, has_ordered, can_modify
    private CampaignCondition(String cpi, String cpri, String maxDA, String dp, String da, String emcv,
                              int rl, int crl,
                              int eld, boolean ieho, boolean iecm, int con) {


        // Reached from parseJsonObject case 4, the only twelve-parameter form. It fills both ids,
        // the cart minimum and the discount values, and leaves both product groups at their
        // defaults.
        this.id = cpi;
        this.campaignPromotionsId = cpri;

        this.eligibilityMinCartVal = emcv;

        this.maxDiscountAmount = maxDA;
        this.discountPercentage = dp;
        this.discountAmount = da;

        this.redemptionLimit = rl;
        this.customerRedeemLimit = crl;

        this.eligibilityDayLimit = eld;
        this.eligibilityHasOrdered = ieho;
        this.eligibilityCanModify = iecm;

        this.condition = con;
    }

    // c2
    // cpi, cpri, maxDA, dp, da, rl, crl, pc, pq, few, emcv, day_limit, has_ordered, can_modify
    private CampaignCondition(String cpi, String cpri, String maxDA, String dp, String da, int rl, int crl,
                              String pc, double pq, String few, String emcv,
                              int eld, boolean ieho, boolean iecm, int con) {


        // Reached from parseJsonObject case 2. It shares fifteen parameters with the id-only
        // condition 1 form, and the fifth argument, a String discount amount here, selects this
        // one.
        this.id = cpi;
        this.campaignPromotionsId = cpri;

        this.maxDiscountAmount = maxDA;
        this.discountPercentage = dp;
        this.discountAmount = da;

        this.productCode = pc;
        this.productQuantity = pq;
        this.productValueEach = few;

        this.eligibilityMinCartVal = emcv;

        this.redemptionLimit = rl;
        this.customerRedeemLimit = crl;

        this.eligibilityDayLimit = eld;
        this.eligibilityHasOrdered = ieho;
        this.eligibilityCanModify = iecm;

        this.condition = con;

    }


    // c5
    // cpi, cpri, maxDA, dp, da
    private CampaignCondition(String cpi, String cpri, String maxDA, String dp, String da, int con) {

        // Reached only from parseJsonObject case 5. Limits, day limit and flags stay 0 and false,
        // and every product and eligibility field stays empty.
        this.id = cpi;
        this.campaignPromotionsId = cpri;
        this.maxDiscountAmount = maxDA;
        this.discountPercentage = dp;
        this.discountAmount = da;
        this.condition = con;
    }

    /**
     * Reads the intent through PayloadManager.getDataFromIntent and builds the layout named by its
     * condition number, 1 to 4. Both redemption limits arrive as strings and go through
     * Integer.parseInt, so an empty or non-numeric value throws NumberFormatException out of this
     * method instead of yielding the default object.
     */
    public static CampaignCondition parseBundle(Intent intent) {
        PayloadManager dBundle = PayloadManager.getDataFromIntent(intent);
        int conditionIdx = dBundle.getCampaignCondition();

        switch (conditionIdx) {

            case 1:

                // The literal "0" becomes the id and the payload's own id is not read. Example: a
                // redemption-limit string "3" parses to 3 before reaching the int parameter.
                return new CampaignCondition("0",
                        dBundle.getMaxDiscountAmount(),
                        dBundle.getDiscountPercentage(),
                        dBundle.getDiscountAmount(),
                        Integer.parseInt(dBundle.getRedemptionLimit()),
                        Integer.parseInt(dBundle.getCustomerRedeemLimit()),

                        dBundle.getProductCode(),
                        dBundle.getProductQuantity(),
                        dBundle.getProductValueEach(),

                        dBundle.getEligibilityProductCode(),
                        dBundle.getEligibilityMinProduct(),
                        dBundle.getEligibilityDayLimit(),
                        dBundle.isEligibilityHasOrdered(),
                        dBundle.isEligibilityCanModify(),
                        1
                );

            // Reward product plus cart minimum: the thirteen arguments resolve to the no-id
            // condition 2 constructor, and the eligibility product code and minimum stay "" and
            // 0.0.
            case 2:

                return new CampaignCondition(
                        dBundle.getMaxDiscountAmount(),
                        dBundle.getDiscountPercentage(),
                        dBundle.getDiscountAmount(),
                        Integer.parseInt(dBundle.getRedemptionLimit()),
                        Integer.parseInt(dBundle.getCustomerRedeemLimit()),
                        dBundle.getProductCode(),
                        dBundle.getProductQuantity(),
                        dBundle.getProductValueEach(),
                        dBundle.getEligibilityMinCartVal(),
                        dBundle.getEligibilityDayLimit(),
                        dBundle.isEligibilityHasOrdered(),
                        dBundle.isEligibilityCanModify(),
                        2
                );

            // Eligibility product plus discount values: eleven arguments select the no-id
            // condition 3 constructor, leaving the reward-product fields and the cart minimum at
            // their defaults.
            case 3:

                return new CampaignCondition(
                        dBundle.getMaxDiscountAmount(),
                        dBundle.getDiscountPercentage(),
                        dBundle.getDiscountAmount(),
                        dBundle.getEligibilityProductCode(),
                        dBundle.getEligibilityMinProduct(),
                        Integer.parseInt(dBundle.getRedemptionLimit()),
                        Integer.parseInt(dBundle.getCustomerRedeemLimit()),
                        dBundle.getEligibilityDayLimit(),
                        dBundle.isEligibilityHasOrdered(),
                        dBundle.isEligibilityCanModify(),
                        3
                );

            // Ten arguments select the no-id condition 4 constructor, so only the cart minimum,
            // the discounts, the limits and the flags get values.
            case 4:

                return new CampaignCondition(

                        dBundle.getMaxDiscountAmount(),
                        dBundle.getDiscountPercentage(),
                        dBundle.getDiscountAmount(),
                        dBundle.getEligibilityMinCartVal(),
                        Integer.parseInt(dBundle.getRedemptionLimit()),
                        Integer.parseInt(dBundle.getCustomerRedeemLimit()),
                        dBundle.getEligibilityDayLimit(),
                        dBundle.isEligibilityHasOrdered(),
                        dBundle.isEligibilityCanModify(),
                        4
                );

            // Catches 0, 5 and any other number, since intent input has no branch for layout 5.
            default:

                return new CampaignCondition();
        }
    }

    /**
     * Parses the JSON through CampaignData.parse and switches on its promotion type rather than on
     * a condition field. Unlike the other two parsers, it passes both the id and the promotions id
     * and hands the limits over without string parsing. It alone builds layout 5, which carries
     * only the ids and the discount values.
     */
    public static CampaignCondition parseJsonObject(JSONObject cData) {

        CampaignData campaignData = CampaignData.parse(cData);

        int conditionIdx = campaignData.getPromotionType();

        switch (conditionIdx) {

            // Sixteen arguments select the only constructor that fills both ids together with both
            // product groups.
            case 1:

                return new CampaignCondition(
                        campaignData.getId(),
                        campaignData.getCampaignPromotionsId(),
                        campaignData.getMaxDiscountAmount(),
                        campaignData.getDiscountPercentage(),
                        campaignData.getDiscountAmount(),
                        campaignData.getRedemptionLimit(),
                        campaignData.getCustomerRedeemLimit(),
                        campaignData.getProductCode(),
                        campaignData.getProductQuantity(),
                        campaignData.getProductValueEach(),

                        campaignData.getEligibilityProductCode(),
                        campaignData.getEligibilityMinProduct(),
                        campaignData.getEligibilityDayLimit(),
                        campaignData.isEligibilityHasOrdered(),
                        campaignData.isEligibilityCanModify(),
                        1
                );

            // Fifteen arguments with a String in fifth place, so the two-id condition 2
            // constructor is chosen rather than the id-only condition 1 form.
            case 2:

                return new CampaignCondition(
                        campaignData.getId(),
                        campaignData.getCampaignPromotionsId(),
                        campaignData.getMaxDiscountAmount(),
                        campaignData.getDiscountPercentage(),
                        campaignData.getDiscountAmount(),

                        campaignData.getRedemptionLimit(),
                        campaignData.getCustomerRedeemLimit(),
                        campaignData.getProductCode(),
                        campaignData.getProductQuantity(),

                        campaignData.getProductValueEach(),
                        campaignData.getEligibilityMinCartVal(),
                        campaignData.getEligibilityDayLimit(),
                        campaignData.isEligibilityHasOrdered(),
                        campaignData.isEligibilityCanModify(),
                        2
                );

            // Thirteen arguments whose sixth is the eligibility product code, which selects the
            // two-id condition 3 constructor.
            case 3:

                return new CampaignCondition(
                        campaignData.getId(),
                        campaignData.getCampaignPromotionsId(),
                        campaignData.getMaxDiscountAmount(),
                        campaignData.getDiscountPercentage(),
                        campaignData.getDiscountAmount(),

                        campaignData.getEligibilityProductCode(),
                        campaignData.getEligibilityMinProduct(),
                        campaignData.getRedemptionLimit(),
                        campaignData.getCustomerRedeemLimit(),

                        campaignData.getEligibilityDayLimit(),
                        campaignData.isEligibilityHasOrdered(),
                        campaignData.isEligibilityCanModify(),
                        3
                );

            // Twelve arguments select the two-id condition 4 constructor. Both product groups stay
            // at their defaults.
            case 4:

                return new CampaignCondition(
                        campaignData.getId(),
                        campaignData.getCampaignPromotionsId(),
                        campaignData.getMaxDiscountAmount(),
                        campaignData.getDiscountPercentage(),
                        campaignData.getDiscountAmount(),

                        campaignData.getEligibilityMinCartVal(),
                        campaignData.getRedemptionLimit(),
                        campaignData.getCustomerRedeemLimit(),
                        campaignData.getEligibilityDayLimit(),

                        campaignData.isEligibilityHasOrdered(),
                        campaignData.isEligibilityCanModify(),
                        4
                );

            // Six arguments: the ids, the three discount strings and the number 5. Nothing else is
            // read from the parsed data.
            case 5:

                return new CampaignCondition(
                        campaignData.getId(),
                        campaignData.getCampaignPromotionsId(),
                        campaignData.getMaxDiscountAmount(),
                        campaignData.getDiscountPercentage(),
                        campaignData.getDiscountAmount(),
                        5
                );

            // Covers type 0 and any number above 5, returning the all-default object with
            // condition 0.
            default:

                return new CampaignCondition();
        }

    }

    /**
     * Same mapping as parseBundle, except the helper is built from a string map through
     * PayloadManager.getDataFromCloud. The condition numbers, the chosen constructors and the
     * Integer.parseInt conversion of both limits mirror parseBundle case for case, including the
     * NumberFormatException on an unparsable limit.
     */
    public static CampaignCondition parseMap(Map<String, String> cData) {

        PayloadManager m2Bundle = PayloadManager.getDataFromCloud(cData);

        int conditionIdx = m2Bundle.getCampaignCondition();

        switch (conditionIdx) {

            case 1:

                // As in parseBundle, the id is set to the literal "0" and campaignPromotionsId
                // stays empty.
                return new CampaignCondition(
                        "0",
                        m2Bundle.getMaxDiscountAmount(),
                        m2Bundle.getDiscountPercentage(),
                        m2Bundle.getDiscountAmount(),
                        Integer.parseInt(m2Bundle.getRedemptionLimit()),
                        Integer.parseInt(m2Bundle.getCustomerRedeemLimit()),

                        m2Bundle.getProductCode(),
                        m2Bundle.getProductQuantity(),
                        m2Bundle.getProductValueEach(),
                        m2Bundle.getEligibilityProductCode(),
                        m2Bundle.getEligibilityMinProduct(),
                        m2Bundle.getEligibilityDayLimit(),
                        m2Bundle.isEligibilityHasOrdered(),
                        m2Bundle.isEligibilityCanModify(),

                        1
                );

            // Resolves to the no-id condition 2 constructor, with both eligibility-product fields
            // left at "" and 0.0.
            case 2:

                return new CampaignCondition(
                        m2Bundle.getMaxDiscountAmount(),
                        m2Bundle.getDiscountPercentage(),
                        m2Bundle.getDiscountAmount(),
                        Integer.parseInt(m2Bundle.getRedemptionLimit()),
                        Integer.parseInt(m2Bundle.getCustomerRedeemLimit()),
                        m2Bundle.getProductCode(),
                        m2Bundle.getProductQuantity(),
                        m2Bundle.getProductValueEach(),
                        m2Bundle.getEligibilityMinCartVal(),
                        m2Bundle.getEligibilityDayLimit(),
                        m2Bundle.isEligibilityHasOrdered(),
                        m2Bundle.isEligibilityCanModify(),

                        2
                );

            // Resolves to the no-id condition 3 constructor, with the reward-product fields and
            // the cart minimum left at their defaults.
            case 3:

                return new CampaignCondition(
                        m2Bundle.getMaxDiscountAmount(),
                        m2Bundle.getDiscountPercentage(),
                        m2Bundle.getDiscountAmount(),
                        m2Bundle.getEligibilityProductCode(),
                        m2Bundle.getEligibilityMinProduct(),
                        Integer.parseInt(m2Bundle.getRedemptionLimit()),
                        Integer.parseInt(m2Bundle.getCustomerRedeemLimit()),

                        m2Bundle.getEligibilityDayLimit(),
                        m2Bundle.isEligibilityHasOrdered(),
                        m2Bundle.isEligibilityCanModify(),

                        3
                );

            // Resolves to the no-id condition 4 constructor, with both product groups left at
            // their defaults.
            case 4:

                return new CampaignCondition(
                        m2Bundle.getMaxDiscountAmount(),
                        m2Bundle.getDiscountPercentage(),
                        m2Bundle.getDiscountAmount(),
                        m2Bundle.getEligibilityMinCartVal(),
                        Integer.parseInt(m2Bundle.getRedemptionLimit()),
                        Integer.parseInt(m2Bundle.getCustomerRedeemLimit()),
                        m2Bundle.getEligibilityDayLimit(),
                        m2Bundle.isEligibilityHasOrdered(),
                        m2Bundle.isEligibilityCanModify(),
                        4
                );

            // Any number outside 1 to 4, including 5, returns the all-default object.
            default:

                return new CampaignCondition();
        }
    }

    /**
     * Empty unless the object came from parseJsonObject.
     */
    public String getCampaignPromotionsId() {
        return campaignPromotionsId;
    }

    /**
     * 0 for the default object; otherwise the case number, 1 to 5, that built it.
     */
    public int getCondition() {
        return condition;
    }

    public int getCustomerRedeemLimit() {
        return customerRedeemLimit;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    /**
     * 0 under condition 5 and for the default object.
     */
    public int getEligibilityDayLimit() {
        return eligibilityDayLimit;
    }

    /**
     * Empty except under conditions 2 and 4.
     */
    public String getEligibilityMinCartVal() {
        return eligibilityMinCartVal;
    }

    /**
     * 0.0 except under conditions 1 and 3.
     */
    public double getEligibilityMinProduct() {
        return eligibilityMinProduct;
    }

    /**
     * Empty except under conditions 1 and 3.
     */
    public String getEligibilityProductCode() {
        return eligibilityProductCode;
    }

    /**
     * Empty for intent or map conditions 2 to 4 and for the default object, and "0" for intent or
     * map condition 1. Otherwise it holds the JSON id, unless setId has since replaced it.
     */
    public String getId() {
        return id;
    }

    public String getMaxDiscountAmount() {
        return maxDiscountAmount;
    }

    public String getProductCode() {
        return productCode;
    }

    /**
     * 0.0 except under conditions 1 and 2.
     */
    public double getProductQuantity() {
        return productQuantity;
    }

    public String getProductValueEach() {
        return productValueEach;
    }

    /**
     * Under intent or map input this is the parsed integer, so a value such as "3" comes back as
     * 3.
     */
    public int getRedemptionLimit() {
        return redemptionLimit;
    }

    public boolean isEligibilityCanModify() {
        return eligibilityCanModify;
    }

    public boolean isEligibilityHasOrdered() {
        return eligibilityHasOrdered;
    }

    /**
     * The only mutator shown. It replaces whatever id the parser produced and touches no other
     * field.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Builds a readable summary whose fields depend on condition. Layouts 1 and 2 show the
     * reward-product fields, 3 and 4 show the discount values, and each branch ends by naming the
     * fields it leaves out. Conditions 0, 5 and any other number give "Unknown Campaign", so a
     * type 5 JSON campaign prints no details.
     */
    @Override
    public String toString() {

        switch (condition) {

            case 1:

                // The double fields go through string concatenation. Example: a quantity of 2
                // prints as "Product Quantity - 2.0", and an eligibility minimum of 0.0 prints as
                // "0.0".
                return "Campaign First Condition\n\n" +
                        "Campaign Promotions Id - " + campaignPromotionsId + "\n" +

                        "Product Code - " + productCode + "\n" +
                        "Product Quantity - " + productQuantity + "\n" +
                        "Product Value Each - " + productValueEach + " (optional)" + "\n" +

                        "Eligibility Product Code - " + eligibilityProductCode + "\n" +
                        "Eligibility Min Product - " + eligibilityMinProduct + "\n" +

                        "Redemption Limit - " + redemptionLimit + "\n" +
                        "Customer Redeem Limit - " + customerRedeemLimit +

                        "\n\nUnused variables:\n" +
                        "eligibilityMinCartVal, maxDiscountAmount, discountAmount, discountPercentage"
                        ;

            case 2:

                // Prints the cart minimum as its raw string, so an unset value appears as nothing
                // after the dash.
                return "Campaign Second Condition\n\n" +

                        "Campaign Promotions Id - " + campaignPromotionsId + "\n" +

                        "Product Code - " + productCode + "\n" +
                        "Product Quantity - " + productQuantity + "\n" +
                        "Product Value Each - " + productValueEach + " (optional)" + "\n" +

                        "Eligibility Min Cart - " + eligibilityMinCartVal + "\n" +

                        "Redemption Limit - " + redemptionLimit + "\n" +
                        "Customer Redeem Limit - " + customerRedeemLimit +

                        "\n\nUnused variables:\n" +
                        "eligibilityMinProduct, maxDiscountAmount, discountAmount, discountPercentage, eligibilityProductCode"

                        ;

            case 3:

                // The discount values print as stored strings with no formatting; under intent or
                // map input the promotions id line shows an empty value.
                return "Campaign Third Condition\n\n" +
                        "Campaign Promotions Id - " + campaignPromotionsId + "\n" +
                        "Max Discount Amount - " + maxDiscountAmount + "\n" +
                        "Discount Prcentage - " + discountPercentage + "\n" +
                        "Discount Amount - " + discountAmount + "\n" +

                        "Eligibility Product Code - " + eligibilityProductCode + "\n" +
                        "Eligibility Min Product - " + eligibilityMinProduct + "\n" +

                        "Redemption Limit Limit - " + redemptionLimit + "\n" +
                        "Customer Redeem Limit - " + customerRedeemLimit +

                        "\n\nUnused variables:\n" +
                        "productCode, productQuantity, productValueEach, eligibilityMinCartVal"
                        ;

            case 4:

                // Same shape as the condition 3 branch, with the cart minimum in place of the
                // eligibility product fields.
                return "Campaign Fourth Condition\n\n" +

                        "Campaign Promotions Id - " + campaignPromotionsId + "\n" +
                        "Max Discount Amount - " + maxDiscountAmount + "\n" +
                        "Discount Prcentage - " + discountPercentage + "\n" +
                        "Discount Amount - " + discountAmount + "\n" +

                        "Eligibility Min Cart - " + eligibilityMinCartVal + "\n" +

                        "Redemption Limit - " + redemptionLimit + "\n" +
                        "Customer Redeem Limit - " + customerRedeemLimit +

                        "\n\nUnused variables:\n" +
                        "productCode, productQuantity, productValueEach, eligibilityMinProduct, eligibilityProductCode"


                        ;

            default:

                // Reached for the default object's condition 0 and for layout 5.
                return "Unknown Campaign";

        }
    }
}
