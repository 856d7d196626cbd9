/*
 * A data holder with public fields for an intent: an id, a selected method, a live flag, the
 * amount as both text and a double, and a currency.
 */
package com.ixravel.bk.history.fawrypay;

public class FawryIntentResult{

    public String id;
    public String selectedMethod;
    public boolean isLive;
    public String amountValue;
    public double amount;
    public String currency;
}
