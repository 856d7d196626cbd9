/*
 * A plain field holder for a checkout session's id, limit, status, version and key.
 */
package com.ixravel.bk.mpgs;

public class PaymentSession {
    public String id;
    public int authenticationLimit;
    public String updateStatus;
    public String version;
    public String aes256Key;
}
