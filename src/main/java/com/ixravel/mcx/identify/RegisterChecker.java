/*
 * Holds one process-wide listener that the identify flow notifies. checkFailure reports
 * onError("false"). checkTokensAreReady reports onSuccess("true") once both device tokens are
 * non-empty, and also sets the "Token.Registrations" preference.
 */
package com.ixravel.mcx.identify;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixravel.mcx.apimanager.ApiRequestListener;
import com.ixravel.mcx.utils.DeviceInfo;

public class RegisterChecker {
    /**
     * Set by registerChecker, with each call replacing the previous listener. It is never cleared,
     * so later checks can notify it again.
     */
    private static ApiRequestListener apiRequestListener;

    public static void checkFailure() {
        ApiRequestListener listener = apiRequestListener;
        if (listener != null) {
            listener.onError("false");
        }
    }

    public static void checkTokensAreReady(Context context) {
        boolean tokensReceived = false;
        boolean deviceTokenReceived = !DeviceInfo.getRegisteredToken(context).equals("");
        if (!DeviceInfo.getFcmRegistrationToken(context).equals("")) {
            tokensReceived = true;
        }
        // With no listener registered nothing happens, and the preference flag is not written
        // either.
        if (deviceTokenReceived && tokensReceived && apiRequestListener != null) {
            apiRequestListener.onSuccess("true");
            SharedPreferences defaultPreference = PreferenceManager.getDefaultSharedPreferences(context);
            if (!defaultPreference.getBoolean("Token.Registrations", false)) {
                SharedPreferences.Editor editor = defaultPreference.edit();
                editor.putBoolean("Token.Registrations", true);
                editor.apply();
            }
        }
    }

    public static void registerChecker(ApiRequestListener listener) {
        apiRequestListener = listener;
    }
}
