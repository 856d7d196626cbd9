/*
 * Wraps a list of ErrorCode entries, which starts empty.
 */
package com.ixravel.bk.account.model;

import java.util.ArrayList;
import java.util.List;

public class Error {

    public List<ErrorCode> error = new ArrayList<>();

}
