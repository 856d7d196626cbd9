/*
 * Holds a pending deeplink and its id in static fields for later reads. clearDeeplink resets both
 * to the empty string, which stands for no pending link.
 */
package com.ixravel.bk.util;

public class RouterUtil {

    private static String deeplink = "";
    private static String deeplinkId = "";

    public static String getDeeplink() {
        return deeplink;
    }

    public static void setDeeplink(String deeplink) {
        RouterUtil.deeplink = deeplink;
    }

    public static String getDeeplinkId() {
        return deeplinkId;
    }

    public static void setDeeplinkId(String deeplinkId) {
        RouterUtil.deeplinkId = deeplinkId;
    }

    public static void clearDeeplink() {
        deeplink = "";
        deeplinkId = "";
    }

}
