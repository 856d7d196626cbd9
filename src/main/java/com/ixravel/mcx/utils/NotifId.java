/*
 * Hands out increasing ids from one lazily created shared instance; incrementId returns the
 * current value first, starting at 0.
 */
package com.ixravel.mcx.utils;

public class NotifId {

    private static NotifId instance;
    private int id = 0;

    private NotifId() {
    }


    public static NotifId getInstance() {
        if (instance == null) {
            instance = new NotifId();
        }
        return instance;
    }

    public int incrementId() {
        return id++;
    }


}
