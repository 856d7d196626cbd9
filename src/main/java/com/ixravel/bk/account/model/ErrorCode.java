/*
 * One error entry: a status number, a code number and a detail message.
 */
package com.ixravel.bk.account.model;

public class ErrorCode {
    public int status,code;
    public String detail;
}
