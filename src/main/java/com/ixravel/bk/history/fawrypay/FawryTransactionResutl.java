/*
 * Holds only a transaction status string, referenced by FawryResult.transaction.
 */
package com.ixravel.bk.history.fawrypay;

public class FawryTransactionResutl {

    public String status;

}
