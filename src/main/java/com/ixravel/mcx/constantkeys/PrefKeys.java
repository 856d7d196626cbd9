/*
 * Holds string keys for stored values. If a string here is changed, code that uses the constant
 * will no longer find data saved earlier under the old string.
 */
package com.ixravel.mcx.constantkeys;

public class PrefKeys {

    public static final String TOKEN = "Register.Token";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String FIRST = "First.Install";
    public static final String SHARED_PACKAGE_NAME = "Shared.Package.Name";
    public static final String FCM_TOKEN = "FCMToken";
    public static final String APP_ID = "Saved.App.Id";
    public static final String TOPIC = "topic";
    public static final String CHECK_REGISTRATION = "Token.Registrations";
    public static final String MAC_ADDS = "List.Of.Mac.Addresses";
    public static final String RDMD_CMPGN = "Redeemed.Campaigns";
}
