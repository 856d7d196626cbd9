/*
 * Gson-mapped country entry with a name, a dial code and a code, each defaulting to empty, plus a
 * selection flag.
 */
package com.ixravel.bk.countries;

import com.google.gson.annotations.SerializedName;

public class Nationality {

    @SerializedName("name")
    public String name = "";

    @SerializedName("dial_code")
    public String dialCode = "";

    @SerializedName("code")
    public String code = "";

    public boolean selected;
}
