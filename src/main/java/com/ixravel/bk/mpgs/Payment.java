/*
 * A response holder pairing the success indicator and session with the API version and the gateway
 * reply.
 */
package com.ixravel.bk.mpgs;

public class Payment {
    public String successIndicator;
    public PaymentSession session;
    public String apiVersion;
    public PaymentGateway gatewayResponse;
}
