/*
 * Pairs a transaction result with an intent result; both fields start null.
 */
package com.ixravel.bk.history.fawrypay;

public class FawryResult {

    public FawryTransactionResutl transaction;
    public FawryIntentResult intent;
}
