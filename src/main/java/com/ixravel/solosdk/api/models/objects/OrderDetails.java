/*
 * Holds one order-related record read from a JSON object with top-level type, id, attributes,
 * links and relationships, and rebuilds it through the static parse method. parse keeps every
 * value in a local that starts at a default, overrides the locals from the attributes object when
 * it exists, keeps only positive-amount charges and taxes, and collects modifier and ingredient
 * references from relationships. It then passes everything to the all-argument constructor in one
 * call. The class holds both order-level values (totals, driver, car, cancellation) and item-level
 * values (item id, quantity, modifier group), so any one record leaves many fields at their
 * defaults. The rest of the class is plain get/set state with no validation.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mutable holder. Values set through the full constructor or the setters are stored exactly as
 * given, so null or empty values pass through unchanged.
 */
public class OrderDetails {
    /**
     * links and relationships carry Gson key names, but neither the full constructor nor parse
     * fills them. They keep their empty initial instances unless a setter or Gson-based
     * deserialization replaces them.
     */
    @SerializedName("links")
    private HashMap<String, String> links = new HashMap<>();

    @SerializedName("relationships")
    private Relationships relationships = new Relationships();
    /**
     * Starts as a fresh instance, but the full constructor overwrites it with whatever it is
     * given, including null.
     */
    private Payments payments = new Payments();

    /**
     * type is the top-level resource type. The attributes "type" is a different value, which parse
     * stores in deliveryOption.
     */
    private String type, id, createdAt, updatedAt;
    /**
     * Boxed so itemId can be null: parse sets it to null when attributes exists but has none of
     * item-id, modifier-id or ingredient-id. toString prints an empty string for a null itemId,
     * quantity or modifierGroupId.
     */
    private Integer itemId, quantity, modifierGroupId;
    private String code, name, imageUri, link, modifierGroupCode, modifierGroupName;
    /**
     * References to modifiers and ingredients from the relationships object, with modifiers before
     * ingredients when built by parse.
     */
    private List<RelationshipData> relationshipData;
    /**
     * Amounts and rates are stored as read. parse does no rounding, and nothing checks that total
     * matches subtotal, charges, discount and VAT.
     */
    private double subtotal, deliveryCharge, discount, vatAmount, total;
    private double vatRate;
    /**
     * When built by parse, charges and taxes hold only entries whose amount is greater than zero.
     * The getters return these lists themselves, so changes made by a caller show up in this
     * object.
     */
    @SerializedName("charges")
    private ArrayList<ServiceCharge> charges;
    @SerializedName("taxes")
    private ArrayList<ServiceCharge> taxes;
    /**
     * displayId is read from the display-id attribute and is separate from the top-level id.
     */
    private String displayId, deliveryOption, promisedTime;
    /**
     * sizeCount starts at 1 in parse but stays 0 through the no-argument constructor, which never
     * assigns it. It has a getter and no setter.
     */
    private int locationId, sizeCount;
    private int carMakerId;

    private String locationName, paymentMethod, driverId, driverName, driverMobile, customerAddressId;
    private double customerLat, customerLng;

    /**
     * Stored as a primitive, although the full constructor, getPrice and setPrice all use Double.
     */
    private double price;
    /**
     * currentPrice is set only by the full constructor and has no setter.
     */
    private double currentPrice, discountDisplay;
    private String couponCode;
    private int loyaltyPointsRedeemed;
    private int loyaltyPointsEarned;
    private boolean canCancel;

    /**
     * Kept as the raw string from can-cancel-before-utc; no date parsing happens here.
     */
    private String canCancelBeforeUtc;

    private boolean isFavouritable, isReorderable;
    /**
     * In parse these come from nested attribute objects, as does payments. Each falls back to a
     * fresh default instance when its value is null, missing or fails with a JSONException.
     */
    private OrderStatus orderStatus;
    private CurbsideStatus curbsideStatus;
    /**
     * Car details are read in parse from car-maker-name, car-maker-id, car-color and
     * car-plate-number.
     */
    private String carMakerName;
    private String carColor;
    private String carPlateNumber;
    private String tableLabel;


    /**
     * Leaves deliveryOption, promisedTime, displayId, couponCode, the location, driver and car
     * fields, orderStatus and curbsideStatus at Java defaults (null, 0, false). parse instead
     * starts its locals as empty strings, fresh status objects and sizeCount 1.
     */
    public OrderDetails() {
        type = "";
        id = "";
        createdAt = "";
        updatedAt = "";
        itemId = 0;
        code = "";
        name = "";
        imageUri = "";
        quantity = 0;
        price = Double.valueOf(0);
        currentPrice = 0.0;
        link = "";
        modifierGroupId = 0;
        modifierGroupCode = "";
        modifierGroupName = "";
        relationshipData = new ArrayList<RelationshipData>();
        vatRate = 0D;
        charges = new ArrayList<>();
        taxes = new ArrayList<>();
    }

    /**
     * Stores every argument as given, with no copying or checks. Parameters are positional and
     * many neighbours share a type, so swapping two String or double arguments compiles and
     * silently swaps fields. vatrate, carcolor and carplate land in vatRate, carColor and
     * carPlateNumber.
     */
    public OrderDetails(String type, String id, String createdAt, String updatedAt, Integer itemId, String code,
                        String deliveryOption, String promisedTime, String name, String imageUri, Integer quantity,
                        double subtotal, double deliveryCharge, double discount, double discountDisplay, double vatAmount, String couponCode,
                        double total, int locationId, String locationName, String displayId, String paymentMethod, Double price, double currentPrice,
                        String driverId, String driverName, String driverMobile, double customerLat, double customerLng, String customerAddressId, String link,
                        Integer modifierGroupId, String modifierGroupCode, String modifierGroupName, int sizeCount,
                        int loyaltyPointsRedeemed, int loyaltyPointsEarned, boolean canCancel, String canCancelBeforeUtc, boolean isFavouritable,
                        boolean isReorderable, OrderStatus orderStatus, CurbsideStatus curbsideStatus,
                        List<RelationshipData> relationshipData, Payments payments, double vatrate,
                        String carMakerName, int carMakerId, String carcolor, String carplate, String tableLabel,
                        ArrayList<ServiceCharge> charges, ArrayList<ServiceCharge> taxes) {
        this.type = type;
        this.id = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.itemId = itemId;
        this.displayId = displayId;
        this.code = code;
        this.deliveryOption = deliveryOption;
        this.promisedTime = promisedTime;
        this.name = name;
        this.imageUri = imageUri;
        this.quantity = quantity;
        this.subtotal = subtotal;
        this.deliveryCharge = deliveryCharge;
        this.discount = discount;
        this.discountDisplay = discountDisplay;
        this.vatAmount = vatAmount;
        this.couponCode = couponCode;
        this.total = total;
        this.locationId = locationId;
        this.locationName = locationName;
        this.paymentMethod = paymentMethod;
        // Unboxes the Double argument, so a null price throws NullPointerException during
        // construction.
        this.price = price;
        this.currentPrice = currentPrice;
        this.driverId = driverId;
        this.driverName = driverName;
        this.driverMobile = driverMobile;
        this.customerLat = customerLat;
        this.customerLng = customerLng;
        this.customerAddressId = customerAddressId;
        this.link = link;
        this.modifierGroupId = modifierGroupId;
        this.modifierGroupCode = modifierGroupCode;
        this.modifierGroupName = modifierGroupName;
        this.sizeCount = sizeCount;
        this.loyaltyPointsRedeemed = loyaltyPointsRedeemed;
        this.loyaltyPointsEarned = loyaltyPointsEarned;
        this.canCancel = canCancel;
        this.canCancelBeforeUtc = canCancelBeforeUtc;
        this.isFavouritable = isFavouritable;
        this.isReorderable = isReorderable;
        this.orderStatus = orderStatus;
        this.curbsideStatus = curbsideStatus;
        // relationshipData, payments, charges and taxes keep the caller's own instances, so later
        // changes the caller makes to them are visible through this object.
        this.relationshipData = relationshipData;
        this.payments = payments;
        this.vatRate = vatrate;
        this.carMakerName = carMakerName;
        this.carMakerId = carMakerId;
        this.carColor = carcolor;
        this.carPlateNumber = carplate;
        this.tableLabel = tableLabel;
        this.charges = charges;
        this.taxes = taxes;
    }

    public String getCarPlateNumber() {
        return carPlateNumber;
    }

    public void setCarPlateNumber(String carPlateNumber) {
        this.carPlateNumber = carPlateNumber;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getCarMakerName() {
        return carMakerName;
    }

    public void setCarMakerName(String carMakerName) {
        this.carMakerName = carMakerName;
    }

    public int getCarMakerId() {
        return carMakerId;
    }

    public void setCarMakerId(int carMakerId) {
        this.carMakerId = carMakerId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getVatRate() {
        return vatRate;
    }

    public void setVatRate(double vatRate) {
        this.vatRate = vatRate;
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

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public String getDisplayId() {
        return displayId;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public String getCode() {
        return code;
    }

    public String getDeliveryOption() {
        return deliveryOption;
    }

    public void setDeliveryOption(String deliveryOption) {
        this.deliveryOption = deliveryOption;
    }

    public void setPromisedTime(String promisedTime) {
        this.promisedTime = promisedTime;
    }

    public String getPromisedTime() {
        return this.promisedTime;
    }


    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getDiscountDisplay() {
        return discountDisplay;
    }

    public void setDiscountDisplay(double discountDisplay) {
        this.discountDisplay = discountDisplay;
    }

    public double getVatAmount() {
        return vatAmount;
    }

    public void setVatAmount(double vatAmount) {
        this.vatAmount = vatAmount;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * Boxes the primitive field, so this never returns null.
     */
    public Double getPrice() {
        return price;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    /**
     * Unboxes the argument; passing null throws NullPointerException.
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public double getCustomerLat() {
        return customerLat;
    }

    public void setCustomerLat(double customerLat) {
        this.customerLat = customerLat;
    }

    public double getCustomerLng() {
        return customerLng;
    }

    public void setCustomerLng(double customerLng) {
        this.customerLng = customerLng;
    }

    public String getCustomerAddressId() {
        return customerAddressId;
    }

    public void setCustomerAddressId(String customerAddressId) {
        this.customerAddressId = customerAddressId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Integer getModifierGroupId() {
        return modifierGroupId;
    }

    public void setModifierGroupId(Integer modifierGroupId) {
        this.modifierGroupId = modifierGroupId;
    }

    public String getModifierGroupCode() {
        return modifierGroupCode;
    }

    public void setModifierGroupCode(String modifierGroupCode) {
        this.modifierGroupCode = modifierGroupCode;
    }

    public String getModifierGroupName() {
        return modifierGroupName;
    }

    public void setModifierGroupName(String modifierGroupName) {
        this.modifierGroupName = modifierGroupName;
    }

    public int getLoyaltyPointsRedeemed() {
        return loyaltyPointsRedeemed;
    }

    public void setLoyaltyPointsRedeemed(int loyaltyPointsRedeemed) {
        this.loyaltyPointsRedeemed = loyaltyPointsRedeemed;
    }

    public int getLoyaltyPointsEarned() {
        return loyaltyPointsEarned;
    }

    public void setLoyaltyPointsEarned(int loyaltyPointsEarned) {
        this.loyaltyPointsEarned = loyaltyPointsEarned;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public String getCanCancelBeforeUtc() {
        return canCancelBeforeUtc;
    }

    public void setCanCancelBeforeUtc(String canCancelBeforeUtc) {
        this.canCancelBeforeUtc = canCancelBeforeUtc;
    }

    public boolean isFavouritable() {
        return isFavouritable;
    }

    public void setFavouritable(boolean favouritable) {
        isFavouritable = favouritable;
    }

    public boolean isReorderable() {
        return isReorderable;
    }

    public void setReorderable(boolean reorderable) {
        isReorderable = reorderable;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public CurbsideStatus getCurbsideStatus() {
        return curbsideStatus;
    }

    public void setCurbsideStatus(CurbsideStatus curbsideStatus) {
        this.curbsideStatus = curbsideStatus;
    }

    public Payments getPayments() {
        return payments;
    }

    public void setPayments(Payments payments) {
        this.payments = payments;
    }

    /**
     * Returns the stored list itself; adding to it changes what toString prints.
     */
    public List<RelationshipData> getRelationshipData() {
        return relationshipData;
    }

    public void setRelationshipData(List<RelationshipData> relationshipData) {
        this.relationshipData = relationshipData;
    }

    public int getSizeCount() {
        return sizeCount;
    }

    /**
     * Returns the stored map itself. parse never fills it, because it copies only the self entry
     * of links into the link field.
     */
    public HashMap<String, String> getLinks() {
        return links;
    }

    public void setLinks(HashMap<String, String> links) {
        this.links = links;
    }

    public Relationships getRelationships() {
        return relationships;
    }

    public void setRelationships(Relationships relationships) {
        this.relationships = relationships;
    }

    public void setTableLabel(String tableLabel) {
        this.tableLabel = tableLabel;
    }

    public String getTableLabel() {
        return this.tableLabel;
    }

    public ArrayList<ServiceCharge> getCharges() {
        return charges;
    }

    public void setCharges(ArrayList<ServiceCharge> charges) {
        this.charges = charges;
    }

    public ArrayList<ServiceCharge> getTaxes() {
        return taxes;
    }

    public void setTaxes(ArrayList<ServiceCharge> taxes) {
        this.taxes = taxes;
    }

    /**
     * Builds a new instance from one resource object, which must not be null because its
     * optJSONObject is called directly. If there is no attributes object, every attribute-derived
     * value keeps its local default: itemId stays 0 rather than null, sizeCount stays 1, and the
     * charge and tax lists stay empty.
     */
    public static OrderDetails parse(JSONObject jsonObject) {
        String type = "", id = "", createdAt = "", updatedAt = "";
        Integer itemId = 0, quantity = 0, modifierGroupId = 0;
        String code = "", name = "", imageUri = "", link = "", modifierGroupCode = "", modifierGroupName = "";
        // Starts empty and is only appended to, so the result always carries a non-null list,
        // possibly empty.
        List<RelationshipData> relationshipData = new ArrayList<RelationshipData>();
        double subtotal = 0, deliveryCharge = 0, discount = 0, discountDisplay = 0, vatAmount = 0, total = 0;
        double vatRate = 0.0;
        String locationName = "", paymentMethod = "";
        String driverId = "", driverName = "", driverMobile = "", customerAddressId = "";
        double customerLat = 0, customerLng = 0;
        double currentPrice = 0.0;
        Double price = 0.0;

        String promisedTime = "";

        String displayId = "";

        String carMakerName = "";
        String carColor = "";
        String carPlateNumber = "";

        String tableLabel = "";

        String deliveryOption = "";
        String couponCode = "";
        // sizeCount starts at 1, and total-sizes is also read with 1 as the fallback argument, so
        // a record without that key counts as one size.
        int locationId = 0, sizeCount = 1;
        int carMakerId = 0;

        int loyaltyPointsRedeemed = 0, loyaltyPointsEarned = 0;
        boolean canCancel = false, isFavouritable = false, isReorderable = false;

        String canCancelBeforeUtc = "";

        // Fresh instances, so the constructor receives non-null status, curbside and payments
        // objects even when attributes is absent or a nested parse fails.
        OrderStatus orderStatus = new OrderStatus();
        CurbsideStatus curbsideStatus = new CurbsideStatus();
        Payments payments = new Payments();
        ArrayList<ServiceCharge> charges = new ArrayList<>();
        ArrayList<ServiceCharge> taxes = new ArrayList<>();

        type = JSONObjectExt.toString(jsonObject, "type");
        id = JSONObjectExt.toString(jsonObject, "id");
        // optJSONObject gives null when attributes is missing or is not a JSON object, which skips
        // the whole block below.
        JSONObject attributesJSONObject = jsonObject.optJSONObject("attributes");
        if (attributesJSONObject != null) {

            sizeCount = JSONObjectExt.toInt(attributesJSONObject, "total-sizes", 1);

            createdAt = JSONObjectExt.toString(attributesJSONObject, "created-at");
            updatedAt = JSONObjectExt.toString(attributesJSONObject, "updated-at");

            // Takes the first id key present, checked in the order item-id, modifier-id,
            // ingredient-id. For example, {"modifier-id": 7, "ingredient-id": 9} gives itemId 7.
            // When none of the three keys is present, itemId is null.
            if (attributesJSONObject.has("item-id"))
                itemId = JSONObjectExt.toInt(attributesJSONObject, "item-id");
            else if (attributesJSONObject.has("modifier-id"))
                itemId = JSONObjectExt.toInt(attributesJSONObject, "modifier-id");
            else if (attributesJSONObject.has("ingredient-id"))
                itemId = JSONObjectExt.toInt(attributesJSONObject, "ingredient-id");
            else
                itemId = null;

            displayId = JSONObjectExt.toString(attributesJSONObject, "display-id");

            code = JSONObjectExt.toString(attributesJSONObject, "code");

            // The attributes "type" is stored as the delivery option, separate from the top-level
            // type read above.
            deliveryOption = JSONObjectExt.toString(attributesJSONObject, "type");

            promisedTime = JSONObjectExt.toString(attributesJSONObject, "promised-time");

            name = JSONObjectExt.toString(attributesJSONObject, "name");

            imageUri = JSONObjectExt.toString(attributesJSONObject, "image-uri");

            quantity = JSONObjectExt.toInt(attributesJSONObject, "quantity");

            subtotal = JSONObjectExt.toDouble(attributesJSONObject, "subtotal");

            vatRate = JSONObjectExt.toDouble(attributesJSONObject, "vat-rate");

            deliveryCharge = JSONObjectExt.toDouble(attributesJSONObject, "delivery-charge");

            discount = JSONObjectExt.toDouble(attributesJSONObject, "discount");

            discountDisplay = JSONObjectExt.toDouble(attributesJSONObject, "discount-display");

            vatAmount = JSONObjectExt.toDouble(attributesJSONObject, "vat-amount");

            couponCode = JSONObjectExt.toString(attributesJSONObject, "coupon-code");

            total = JSONObjectExt.toDouble(attributesJSONObject, "total");

            locationId = JSONObjectExt.toInt(attributesJSONObject, "location-id");

            locationName = JSONObjectExt.toString(attributesJSONObject, "location-name");

            paymentMethod = JSONObjectExt.toString(attributesJSONObject, "payment-method");

            price = JSONObjectExt.toDouble(attributesJSONObject, "price");

            currentPrice = JSONObjectExt.toDouble(attributesJSONObject, "current-price", 0D);

            driverId = JSONObjectExt.toString(attributesJSONObject, "driver-id");

            driverName = JSONObjectExt.toString(attributesJSONObject, "driver-name");

            driverMobile = JSONObjectExt.toString(attributesJSONObject, "driver-mobile");

            customerLat = JSONObjectExt.toDouble(attributesJSONObject, "customer-lat");
            customerLng = JSONObjectExt.toDouble(attributesJSONObject, "customer-lng");
            customerAddressId = JSONObjectExt.toString(attributesJSONObject, "customer-address-id");

            loyaltyPointsRedeemed = JSONObjectExt.toInt(attributesJSONObject, "loyalty-points-redeemed");
            loyaltyPointsEarned = JSONObjectExt.toInt(attributesJSONObject, "loyalty-points-earned");

            canCancel = JSONObjectExt.toBoolean(attributesJSONObject, "can-cancel", false);

            canCancelBeforeUtc = JSONObjectExt.toString(attributesJSONObject, "can-cancel-before-utc");

            isFavouritable = JSONObjectExt.toBoolean(attributesJSONObject, "is-favouritable", false);
            isReorderable = JSONObjectExt.toBoolean(attributesJSONObject, "is-reorderable", false);

            tableLabel = JSONObjectExt.toString(attributesJSONObject, "table-label");
            // isNull is true for a missing key or a JSON null, and both give a fresh OrderStatus.
            // A value that is present but not an object makes getJSONObject throw JSONException,
            // which is printed, and the default created earlier is kept.
            try {
                orderStatus = attributesJSONObject.isNull("current-status") ? new OrderStatus() : OrderStatus.parse(attributesJSONObject.getJSONObject("current-status"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // Same fallback rules as current-status: null or missing gives a fresh
                // CurbsideStatus, and a JSONException keeps the earlier default.
                curbsideStatus = attributesJSONObject.isNull("curbside-status") ? new CurbsideStatus() : CurbsideStatus.parse(attributesJSONObject.getJSONObject("curbside-status"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // Same fallback rules again: null or missing gives fresh Payments, and a
                // JSONException keeps the earlier default.
                payments = attributesJSONObject.isNull("payments") ? new Payments() : Payments.parse(attributesJSONObject.getJSONObject("payments"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            carMakerName = JSONObjectExt.toString(attributesJSONObject, "car-maker-name");
            carMakerId = JSONObjectExt.toInt(attributesJSONObject, "car-maker-id");
            carColor = JSONObjectExt.toString(attributesJSONObject, "car-color");
            carPlateNumber = JSONObjectExt.toString(attributesJSONObject, "car-plate-number");

            // Modifier group fields are filled only when attributes has a modifier-group object;
            // otherwise id 0 and empty code and name remain.
            JSONObject modifierGroupObject = attributesJSONObject.optJSONObject("modifier-group");
            if (modifierGroupObject != null) {
                modifierGroupId = JSONObjectExt.toInt(modifierGroupObject, "id");
                modifierGroupCode = JSONObjectExt.toString(modifierGroupObject, "code");
                modifierGroupName = JSONObjectExt.toString(modifierGroupObject, "name");
            }
        } else {
            charges = new ArrayList<>();
            taxes = new ArrayList<>();
        }

        // Charges come only from attributes. A missing attributes object, a missing or null
        // charges key, or a non-array value all yield no charges.
        JSONArray jsonChargesArray = attributesJSONObject == null || attributesJSONObject.isNull("charges") ? null : attributesJSONObject.optJSONArray("charges");
        if (jsonChargesArray != null) {
            for (int i = 0; i < jsonChargesArray.length(); i++) {
                JSONObject c = jsonChargesArray.optJSONObject(i);
                // optDouble gives NaN for a missing amount, and NaN > 0 is false. So entries with
                // no amount, zero or a negative amount are dropped, as are elements that are not
                // objects. With amounts 2.5, 0 and -1 plus one entry with no amount, only the 2.5
                // charge is kept.
                if (c != null && c.optDouble("amount") > 0)
                    charges.add(ServiceCharge.parse(c));
            }
        }

        // Taxes follow the same null, non-array and missing-key rules as charges.
        JSONArray jsonTaxesArray = attributesJSONObject == null || attributesJSONObject.isNull("taxes") ? null : attributesJSONObject.optJSONArray("taxes");
        if (jsonTaxesArray != null) {
            for (int i = 0; i < jsonTaxesArray.length(); i++) {
                JSONObject t = jsonTaxesArray.optJSONObject(i);
                // Same positive-amount filter as charges, so zero, negative and missing amounts
                // are skipped.
                if (t != null)
                    if (t.optDouble("amount") > 0)
                        taxes.add(ServiceCharge.parse(t));
            }
        }

        // Only the self entry of the top-level links object is kept, in link.
        JSONObject jsonLinksObject = jsonObject.optJSONObject("links");
        if (jsonLinksObject != null) {
            link = JSONObjectExt.toString(jsonLinksObject, "self");
        }

        // Modifiers are appended before ingredients into one list, each in array order. Two
        // modifiers and one ingredient give the order modifier, modifier, ingredient. A missing
        // section or a data value that is not an array adds nothing, and elements that are not
        // objects are skipped.
        JSONObject relationshipsJSONObject = jsonObject.optJSONObject("relationships");
        if (relationshipsJSONObject != null) {
            //modifiers
            JSONObject jsonMods = relationshipsJSONObject.optJSONObject("modifiers");
            if (jsonMods != null) {
                JSONArray jsonModsArray = jsonMods.optJSONArray("data");
                if (jsonModsArray != null) {
                    for (int i = 0; i < jsonModsArray.length(); i++) {
                        JSONObject jobj = jsonModsArray.optJSONObject(i);
                        if (jobj != null) {
                            relationshipData.add(RelationshipData.parse(jobj));
                        }
                    }
                }
            }

            //ingredients
            JSONObject jsonIngredients = relationshipsJSONObject.optJSONObject("ingredients");
            if (jsonIngredients != null) {
                JSONArray jsonIngredientsArray = jsonIngredients.optJSONArray("data");
                if (jsonIngredientsArray != null) {
                    for (int i = 0; i < jsonIngredientsArray.length(); i++) {
                        JSONObject jobj = jsonIngredientsArray.optJSONObject(i);
                        if (jobj != null) {
                            relationshipData.add(RelationshipData.parse(jobj));
                        }
                    }
                }
            }
        }

        // The relationship, charge and tax lists built above are handed over as they are, so the
        // returned object owns them.
        return new OrderDetails(type, id, createdAt, updatedAt, itemId, code, deliveryOption, promisedTime,
                name, imageUri, quantity, subtotal, deliveryCharge,
                discount, discountDisplay, vatAmount, couponCode, total, locationId, locationName, displayId, paymentMethod, price, currentPrice,
                driverId, driverName, driverMobile, customerLat, customerLng, customerAddressId,
                link, modifierGroupId, modifierGroupCode, modifierGroupName, sizeCount,
                loyaltyPointsRedeemed, loyaltyPointsEarned, canCancel, canCancelBeforeUtc, isFavouritable,
                isReorderable, orderStatus, curbsideStatus, relationshipData, payments, vatRate,
                carMakerName, carMakerId, carColor, carPlateNumber, tableLabel, charges, taxes);
    }

    @Override
    public String toString() {
        // Prints only identity, item and modifier group fields, not totals, driver, car or status
        // data. Null boxed ids and modifier group strings print as empty strings, while other null
        // strings print as "null".
        String result = "Order Details Data:\n" +
                "Type - " + type + "\n" +
                "ID - " + id + "\n" +
                "Created At - " + createdAt + "\n" +
                "Updated At - " + updatedAt + "\n" +
                "Item ID - " + (itemId == null ? "" : String.valueOf(itemId)) + "\n" +
                "Code - " + code + "\n" +
                "Name - " + name + "\n" +
                "Image URI - " + imageUri + "\n" +
                "Quantity - " + (quantity == null ? "" : String.valueOf(quantity)) + "\n" +
                "Price - " + price + "\n" +
                "Link - " + link + "\n" +
                "Modifier Group ID - " + (modifierGroupId == null ? "" : String.valueOf(modifierGroupId)) + "\n" +
                "Modifier Group Code - " + (modifierGroupCode == null ? "" : String.valueOf(modifierGroupCode)) + "\n" +
                "Modifier Group Name - " + (modifierGroupName == null ? "" : String.valueOf(modifierGroupName)) + "\n";
        // Appends each reference's own multi-line text in list order; a null relationshipData list
        // throws NullPointerException here.
        for (RelationshipData rd : this.relationshipData) {
            result = result.concat(rd.toString());
        }
        return result;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /***
     * The Relationship data class here is used to represent the modifiers and ingredients that might be tied to an order's product
     */
    public static class RelationshipData { //a type of "modifier" or "ingredient"
        /**
         * Package-private, so code in the same package can read or write type and id without the
         * accessors.
         */
        String type;
        String id;

        public RelationshipData() {
            this.type = "";
            this.id = "";
        }

        public RelationshipData(String type, String id) {
            this.type = type;
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Keeps only type and id from the element; any other keys in it are ignored.
         */
        public static RelationshipData parse(JSONObject jsonObject) {
            String type = "", id = "";

            type = JSONObjectExt.toString(jsonObject, "type");
            id = JSONObjectExt.toString(jsonObject, "id");

            return new RelationshipData(type, id);
        }

        @Override
        public String toString() {
            String result = "Relationship Data:\n" +
                    "Type - " + type + "\n" +
                    "ID - " + id + "\n";

            return result;
        }
    }
}
