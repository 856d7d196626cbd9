/*
 * A plain holder for an order id and four token strings, one for each customer/driver and
 * Android/iOS pair. Every field starts null and stays null until its setter runs. Any reader must
 * therefore handle null for a token that was never set, as well as for the order id.
 */
package com.ixravel.bk.chat.models;

public class Channel {
    private String androidCustomerFcmToken = null;
    private String androidDriverFcmToken = null;
    private String iosCustomerFcmToken = null;
    private String iosDriverFcmToken = null;
    private String orderId = null;


    public String getAndroidCustomerFcmToken() {
        return androidCustomerFcmToken;
    }

    public void setAndroidCustomerFcmToken(String androidCustomerFcmToken) {
        this.androidCustomerFcmToken = androidCustomerFcmToken;
    }

    public String getAndroidDriverFcmToken() {
        return androidDriverFcmToken;
    }

    public void setAndroidDriverFcmToken(String androidDriverFcmToken) {
        this.androidDriverFcmToken = androidDriverFcmToken;
    }

    public String getIosCustomerFcmToken() {
        return iosCustomerFcmToken;
    }

    public void setIosCustomerFcmToken(String iosCustomerFcmToken) {
        this.iosCustomerFcmToken = iosCustomerFcmToken;
    }

    public String getIosDriverFcmToken() {
        return iosDriverFcmToken;
    }

    public void setDriverFcmToken(String iosDriverFcmToken) {
        this.iosDriverFcmToken = iosDriverFcmToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
