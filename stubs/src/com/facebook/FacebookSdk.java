// Stand-in for the Facebook Android SDK's FacebookSdk (com.facebook, facebook-core 12.1.0). The served
// SDK talks to Facebook's servers from its start (app settings, install and app events) and builds
// its Graph address as "https://graph.<domain>", which no setting can point at this machine; the app's
// Facebook classes are therefore plain stand-ins (see LoginManager, GraphRequest) and the SDK's
// artifacts are not in the pom. This one keeps the application id: the manifest's
// com.facebook.sdk.ApplicationId at sdkInitialize, or the one set later.
package com.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class FacebookSdk {

    /** The manifest meta-data that names the Facebook application. */
    public static final String APPLICATION_ID_PROPERTY = "com.facebook.sdk.ApplicationId";

    private static volatile String applicationId;

    private FacebookSdk() {
    }

    /** Reads the application id from the manifest, unless one was set already. */
    public static synchronized void sdkInitialize(Context context) {
        if (applicationId != null) {
            return;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object id = meta == null ? null : meta.get(APPLICATION_ID_PROPERTY);
            if (id instanceof Integer) {
                id = context.getString((Integer) id);
            }
            applicationId = id == null ? null : id.toString();
        } catch (PackageManager.NameNotFoundException e) {
            throw new FacebookException("The application id cannot be read: " + e.getMessage());
        }
    }

    public static void setApplicationId(String applicationId) {
        FacebookSdk.applicationId = applicationId;
    }

    public static String getApplicationId() {
        return applicationId;
    }
}
