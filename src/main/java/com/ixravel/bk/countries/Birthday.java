/*
 * Plain mutable holder for a date split into day, month and year integers.
 */
package com.ixravel.bk.countries;

public class Birthday {
    public int day;
    public int month;
    public int year;
}
