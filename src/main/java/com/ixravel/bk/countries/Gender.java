/*
 * Holds a single selected index that starts at -1 until a value is assigned.
 */
package com.ixravel.bk.countries;

public class Gender {
    public int selected = -1;
}
