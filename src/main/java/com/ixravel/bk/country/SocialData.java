/*
 * Plain holder for a country name, a website and one link per social network, all defaulting to
 * empty strings.
 */
package com.ixravel.bk.country;

public class SocialData {


    public String country = "";

    public String website = "";

    public String fb = "";

    public String instagram = "";

    public String twitter = "";

    public String youtube = "";

    public String pinterest = "";

    public String snapchat = "";

    public String linkedin = "";
}
