/*
 * Holds one past order read from a JSON payload that is split into top-level type and id, an
 * attributes block, a nested current-status block and a relationships block. The static parse
 * reads those blocks in that order. Where a block is absent it substitutes empty strings, zeros
 * and true, then hands everything to the full constructor. Related items and statuses arrive only
 * as ids, kept in ordered duplicate-free sets, while the MenuItem and OrderStatus lists start
 * empty and can be filled through the setters or the live lists the getters return. Equality and
 * hashing look at the id alone.
 */
package com.ixravel.solosdk.api.models.objects;

import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderHistory {
    private String type;
    private String id;

    /**
     * Boolean favourite flag kept apart from the String favorite field. Neither constructor nor
     * parse assigns it, so it stays false until setFavorite(boolean) is called.
     */
    private boolean isFavorite ;
    private String orderType;
    private int itemCount;
    private String locationName;
    private int locationId;
    private String paymentMethod;
    private int driverId ;
    private String driverName ;
    private boolean isReorderable;
    /**
     * Item ids from relationships.items.data; the LinkedHashSet keeps first-seen order and holds a
     * repeated id only once.
     */
    private LinkedHashSet<String> menuItemIds ;
    /**
     * Full item objects; parse passes this on empty, only the id set above is filled from JSON.
     */
    private List<MenuItem> menuItems ;
    /**
     * Status ids from relationships.statuses.data, with the same ordering and de-duplication as
     * menuItemIds.
     */
    private LinkedHashSet<String> statusIds ;
    private List<OrderStatus> statuses ;
    private String tableLabel ;

    //================================//

    //  ATTRIBUTES                    //

    //================================//
    private String createdAt;
    private String updatedAt;
    private String reference ;
    private String displayId;
    private String code;
    private String source;
    /**
     * The attributes block's own type key, kept separate from the top-level type field.
     */
    private String attrType;
    private String promisedTime ;
    /**
     * Boxed, unlike the other amounts, so it may hold null; toString prints an empty string for it
     * in that case.
     */
    private Double subtotal;
    private double deliveryCharge;
    private double discount ;
    private double discountDisplay;
    private double vatAmount ;
    private double vatRate;
    private double total;
    private String couponCode ;
    /**
     * Favourite value as text from the JSON; unrelated to the boolean isFavorite.
     */
    private String favorite;


    //================================//

    //  CURRENT STATUS                //

    //================================//
    private Integer sequence ;
    private String statusCode ;
    private String description ;
    private String changedAt ;


    /**
     * Empty strings, zero numbers, fresh empty collections and isReorderable true, the same
     * defaults parse uses when attributes is missing.
     */
    public OrderHistory() {
        type = "";
        id = "";
        createdAt = "";
        updatedAt = "";
        reference = "";
        displayId = "";
        code = "";
        source = "";
        attrType = "";
        promisedTime = "";
        subtotal = 0.0 ;
        deliveryCharge = 0.0;
        discount = 0.0;
        discountDisplay = 0.0;
        vatAmount = 0.0;
        vatRate = 0.0;
        total = 0.0;
        couponCode = "";
        favorite = "";
        sequence = 0;
        statusCode = "";
        description = "";
        changedAt = "";
        orderType = "";
        itemCount = 0;
        locationName = "";
        locationId = 0;
        paymentMethod = "";
        driverId = 0;
        driverName = "";
        isReorderable = true;
        menuItemIds = new LinkedHashSet<>();
        menuItems = new ArrayList<>();
        statusIds = new LinkedHashSet<>();
        statuses = new ArrayList<>();
        tableLabel ="";
    }

    /**
     * Stores each argument as given, including the collection references, so later changes to
     * those collections show through the getters. The Double arguments other than subtotal are
     * unboxed into primitive fields, so a null for any of them throws NullPointerException.
     * isFavorite is not a parameter and keeps its default false.
     */
    public OrderHistory(String type, String id, String createdAt, String updatedAt, String reference, String displayId, String code, String source, String attrType, String promisedTime, Double subtotal, Double deliveryCharge, Double discount, Double discountDisplay, Double vatAmount, Double vatRate, Double total, String couponCode, String favorite, Integer sequence, String statusCode, String description, String changedAt, String orderType, int itemCount, String locationName, int locationId, String paymentMethod, int driverId, String driverName, boolean isReorderable, LinkedHashSet<String> menuItemIds, List<MenuItem> menuItems, LinkedHashSet<String> statusIds, List<OrderStatus> statuses , String tableLabel) {
        this.type = type;
        this.id = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.reference = reference;
        this.displayId = displayId;
        this.code = code;
        this.source = source;
        this.attrType = attrType;
        this.promisedTime = promisedTime;
        this.subtotal = subtotal;
        this.deliveryCharge = deliveryCharge;
        this.discount = discount;
        this.discountDisplay = discountDisplay;
        this.vatAmount = vatAmount;
        this.vatRate = vatRate;
        this.total = total;
        this.couponCode = couponCode;
        this.favorite = favorite;
        this.sequence = sequence;
        this.statusCode = statusCode;
        this.description = description;
        this.changedAt = changedAt;
        this.orderType = orderType;
        this.itemCount = itemCount;
        this.locationName = locationName;
        this.locationId = locationId;
        this.paymentMethod = paymentMethod;
        this.driverId = driverId;
        this.driverName = driverName;
        this.isReorderable = isReorderable;
        this.menuItemIds = menuItemIds;
        this.menuItems = menuItems;
        this.statusIds = statusIds;
        this.statuses = statuses;
        this.tableLabel = tableLabel;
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

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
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

    public void setCode(String code) {
        this.code = code;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAttrType() {
        return attrType;
    }

    public void setAttrType(String attrType) {
        this.attrType = attrType;
    }

    public String getPromisedTime() {
        return promisedTime;
    }

    public void setPromisedTime(String promisedTime) {
        this.promisedTime = promisedTime;
    }

    public Double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(Double subtotal) {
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

    public double getVatRate() {
        return vatRate;
    }

    public void setVatRate(double vatRate) {
        this.vatRate = vatRate;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getChangedAt() {
        return changedAt;
    }

    public void setChangedAt(String changedAt) {
        this.changedAt = changedAt;
    }

    /**
     * Reads the boolean isFavorite, not the String returned by getFavorite.
     */
    public boolean isFavorite() {
        return isFavorite;
    }

    /**
     * Overload of setFavorite(String); a boolean argument selects this one and sets isFavorite
     * instead of the favorite text.
     */
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getItemCount() {
        return itemCount;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public boolean isReorderable() {
        return isReorderable;
    }

    public void setReorderable(boolean reorderable) {
        isReorderable = reorderable;
    }

    /**
     * Returns the stored set itself, so adding to it changes this object.
     */
    public LinkedHashSet<String> getMenuItemIds() {
        return menuItemIds;
    }

    public void setMenuItemIds(LinkedHashSet<String> menuItemIds) {
        this.menuItemIds = menuItemIds;
    }

    /**
     * Returns the stored list itself; parse leaves it empty, so this is one way to populate it
     * afterwards.
     */
    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    public LinkedHashSet<String> getStatusIds() {
        return statusIds;
    }

    public void setStatusIds(LinkedHashSet<String> statusIds) {
        this.statusIds = statusIds;
    }

    public List<OrderStatus> getStatuses() {
        return statuses;
    }

    public void setStatuses(List<OrderStatus> statuses) {
        this.statuses = statuses;
    }

    public void setTableLabel(String tableLabel) {
        this.tableLabel = tableLabel;
    }

    public String getTableLabel() {
        return tableLabel;
    }

    /**
     * Builds an OrderHistory from one order object. optJSONObject and optJSONArray return null for
     * a missing or non-object value instead of throwing, and each optional block is guarded on
     * that null.
     */
    public  static OrderHistory parse(JSONObject jsonObject){

        String type;
        String id;
        String createdAt;
        String updatedAt;
        String reference ;
        String displayId;
        String code;
        String source;
        String attrType;
        String promisedTime ;
        Double subtotal;
        double deliveryCharge;
        double discount ;
        double discountDisplay;
        double vatAmount ;
        double vatRate;
        double total;
        String couponCode ;
        String favorite;
        Integer sequence ;
        String statusCode ;
        String description ;
        String changedAt ;
        String orderType;
        int itemCount;
        String locationName;
        int locationId;
        String paymentMethod;
        boolean isReorderable;
        int driverId ;
        String driverName ;
        // Only the collections are created up front; the two id sets are filled below and the two
        // object lists reach the constructor empty.
        LinkedHashSet<String> menuItemIds = new LinkedHashSet<>() ;
        List<MenuItem> menuItems = new ArrayList<>() ;
        LinkedHashSet<String> statusIds = new LinkedHashSet<>() ;
        List<OrderStatus> statuses = new ArrayList<>() ;
        String tableLabel;


        // Read before any block checks, so a payload holding just type and id still yields an
        // object with every other field defaulted.
        type = JSONObjectExt.toString(jsonObject, "type");
        id = JSONObjectExt.toString(jsonObject, "id");


        // A missing attributes block selects the else branch further down, giving every attribute
        // and status field the same values as the no-arg constructor.
        JSONObject attributes = jsonObject.optJSONObject("attributes");

        if(attributes != null){
            createdAt = JSONObjectExt.toString(attributes, "created-at");
            updatedAt = JSONObjectExt.toString(attributes, "updated-at");
            reference = JSONObjectExt.toString(attributes, "reference");
            displayId = JSONObjectExt.toString(attributes, "display-id");
            code = JSONObjectExt.toString(attributes, "code");
            source = JSONObjectExt.toString(attributes, "source");
            // Same key name as the top-level type, but read from attributes into attrType. For
            // example, top-level type A and attributes type B give getType() A and getAttrType()
            // B.
            attrType = JSONObjectExt.toString(attributes, "type");
            promisedTime = JSONObjectExt.toString(attributes, "promised-time");
            subtotal = JSONObjectExt.toDouble(attributes, "subtotal");
            deliveryCharge = JSONObjectExt.toDouble(attributes, "delivery-charge");
            discount = JSONObjectExt.toDouble(attributes, "discount");
            discountDisplay = JSONObjectExt.toDouble(attributes, "discount-display");
            vatAmount = JSONObjectExt.toDouble(attributes, "vat-amount");
            vatRate = JSONObjectExt.toDouble(attributes, "vat-rate");
            total = JSONObjectExt.toDouble(attributes, "total");
            couponCode = JSONObjectExt.toString(attributes, "coupon-code");
            favorite = JSONObjectExt.toString(attributes, "favorite");
            itemCount = JSONObjectExt.toInt(attributes, "item-count");
            locationId = JSONObjectExt.toInt(attributes, "location-id");
            driverId = JSONObjectExt.toInt(attributes, "driver-id");
            driverName = JSONObjectExt.toString(attributes, "driver-name");
            locationName = JSONObjectExt.toString(attributes, "location-name");
            paymentMethod = JSONObjectExt.toString(attributes, "payment-method");
            // Read from JSON only here; when the attributes block is absent the value is true
            // instead.
            isReorderable = JSONObjectExt.toBoolean(attributes, "is-reorderable");
            tableLabel = JSONObjectExt.toString(attributes, "table-label");

            // current-status lives inside attributes; without it the status fields take defaults
            // while the other attributes keep their parsed values.
            JSONObject current_status = attributes.optJSONObject("current-status");

            if(current_status != null){
                sequence = JSONObjectExt.toInt(current_status, "sequence");
                statusCode = JSONObjectExt.toString(current_status, "code");
                description = JSONObjectExt.toString(current_status, "description");
                changedAt = JSONObjectExt.toString(current_status, "changed-at");
                // The status block's type becomes orderType, so orderType is empty whenever
                // current-status is missing, even if attributes is present.
                orderType = JSONObjectExt.toString(current_status, "type");
            }
            else {
                sequence = 0;
                statusCode = "";
                description = "";
                changedAt = "";
                orderType = "";
            }
        }

        else {
            createdAt = "";
            updatedAt = "";
            reference = "";
            displayId = "";
            code = "";
            source = "";
            attrType = "";
            promisedTime = "";
            subtotal = 0.0 ;
            deliveryCharge = 0.0;
            discount = 0.0;
            discountDisplay = 0.0;
            vatAmount = 0.0;
            vatRate = 0.0;
            total = 0.0;
            couponCode = "";
            favorite = "";
            sequence = 0;
            statusCode = "";
            description = "";
            changedAt = "";
            orderType = "";
            itemCount = 0;
            locationName = "";
            locationId = 0;
            paymentMethod = "";
            driverId = 0;
            driverName = "";
            // Matches the no-arg constructor, so an order without attributes counts as
            // reorderable.
            isReorderable = true;
            tableLabel ="";
        }

        // Optional; without it both id sets stay empty.
        JSONObject relationships = jsonObject.optJSONObject("relationships");


        if (relationships != null){

            JSONObject items = relationships.optJSONObject("items");
            if (items != null){
                JSONArray orderItems = items.optJSONArray("data");
                if (orderItems != null){
                    // Walks the item references in array order, skipping entries that are not
                    // objects or whose id reads as empty. For example, ids 7, 7, 9 produce the set
                    // {7, 9} in that order.
                    for (int i = 0; i < orderItems.length(); i++){
                        JSONObject orderItem = orderItems.optJSONObject(i);
                        if (orderItem != null ){
                            String item = JSONObjectExt.toString(orderItem, "id" , "");
                             if(!item.isEmpty()){
                                 menuItemIds.add(item);
                             }
                        }

                    }
                }
            }

            // Collects status ids by the same rules as items; no OrderStatus objects are built
            // here.
            JSONObject statusesObj = relationships.optJSONObject("statuses");
            if (statusesObj != null){
                JSONArray statusesArray = statusesObj.optJSONArray("data");
                if (statusesArray != null){
                    for (int i = 0; i < statusesArray.length(); i++){
                        JSONObject status = statusesArray.optJSONObject(i);
                        if (status != null ){
                            String item = JSONObjectExt.toString(status, "id" , "");
                            if(!item.isEmpty()){
                                statusIds.add(item);
                            }
                        }

                    }
                }
            }
        }

        // Argument order must match the full constructor's parameter list exactly, since many
        // neighbouring parameters share the same type and a swap would still compile.
        return new OrderHistory(type,id,createdAt, updatedAt, reference,displayId, code,source,attrType,promisedTime,subtotal, deliveryCharge, discount, discountDisplay, vatAmount , vatRate,  total, couponCode, favorite , sequence, statusCode, description, changedAt , orderType,itemCount,locationName, locationId, paymentMethod , driverId,driverName, isReorderable, menuItemIds , menuItems , statusIds,statuses , tableLabel);
    }

    /**
     * Two histories are equal when their ids match, whatever their other fields hold; a null or
     * non-OrderHistory argument gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof OrderHistory){
            OrderHistory orderHistoryObject = (OrderHistory)obj;
            return this.id.equals(orderHistoryObject.getId());
        }
        return false;
    }

    /**
     * Derived from id alone so that it agrees with equals; a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return (id == null) ? 0 : id.hashCode();
    }

    /**
     * Multi-line summary of selected scalar fields ending with a blank line; the id sets and
     * object lists are not included.
     */
    @Override
    public String toString(){
        return "Order History:" + "\n"
                +"Type - " +type + "\n"
                +"Order ID - " +id + "\n"
                +"Created At - " +createdAt + "\n"
                +"Updated At - "+updatedAt + "\n"
                +"Reference - "+reference + "\n"
                +"Code - "+code + "\n"
                +"Source - "+source + "\n"
                +"Attribute Type - " +attrType + "\n"
                +"Promised Time - "+promisedTime + "\n"
                +"Subtotal - "+ ((subtotal == null) ?  "" : String.valueOf(subtotal)) + "\n"
                +"Delivery Charge - "+deliveryCharge + "\n"
                +"Discount - "+discount + "\n"
                +"Total - "+total + "\n"
                +"Coupon Code - "+couponCode + "\n"
                +"Is Favorite? - "+favorite + "\n"
                +"Sequence - " +((sequence == null)?  "" : String.valueOf(sequence)) + "\n"
                +"Status Code - "+statusCode + "\n"
                +"Description - "+description + "\n"
                +"Changed At - "+changedAt + "\n"
                +"Item Count - "+ itemCount + "\n"
                +"Location Name - " + locationName + "\n"
                +"Location Id - " + locationId + "\n\n";
    }

}
