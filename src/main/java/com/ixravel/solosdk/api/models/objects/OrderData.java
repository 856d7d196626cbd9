package com.ixravel.solosdk.api.models.objects;

import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

/**
 * The amounts of an order, as the promotion validation returns them, and the id and current status
 * of an order, as the live order updates carry them. The values are read from "attributes" when
 * the object has them, otherwise from the object itself.
 */
public class OrderData {

    private String id = "";
    private double subtotal = 0;
    private double discount = 0;
    private double deliverCharge = 0;
    private double vatAmount = 0;
    private double total = 0;
    private OrderStatus orderStatus = new OrderStatus();

    public static OrderData parse(JSONObject json) {
        OrderData orderData = new OrderData();
        orderData.id = JSONObjectExt.toString(json, "id");
        JSONObject values = json.optJSONObject("attributes") != null ? json.optJSONObject("attributes") : json;
        orderData.subtotal = JSONObjectExt.toDouble(values, "subtotal");
        orderData.discount = JSONObjectExt.toDouble(values, "discount");
        orderData.deliverCharge = JSONObjectExt.toDouble(values, "delivery-charge");
        orderData.vatAmount = JSONObjectExt.toDouble(values, "vat-amount");
        orderData.total = JSONObjectExt.toDouble(values, "total");
        JSONObject currentStatus = values.optJSONObject("current-status");
        if (currentStatus != null) {
            orderData.orderStatus = OrderStatus.parse(currentStatus);
        }
        return orderData;
    }

    public String getId() {
        return id;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getDiscount() {
        return discount;
    }

    public double getDeliverCharge() {
        return deliverCharge;
    }

    public double getVatAmount() {
        return vatAmount;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }
}
