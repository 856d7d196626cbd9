/*
 * Carries an order id and the two text lines that FawryPayDialog shows in its fourth and fifth
 * labels.
 */
package com.ixravel.bk.history.fawrypay;

public class FawryPay {

    public String orderId;
    public String firstText;
    public String secondText;

}
