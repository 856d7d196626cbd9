/*
 * Gateway reply holder: the result string, session details and merchant identifier.
 */
package com.ixravel.bk.mpgs;

public class PaymentGateway {
    public String result;
    public PaymentSession session;
    public String merchant;
}
