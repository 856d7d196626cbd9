/*
 * Keeps the user's session in one private SharedPreferences file. It stores the customer as Gson
 * JSON, a password marker, and single values for firebase, provider, token, secret, unique id and
 * device id. init must run with a Context before getInstance returns anything but null. Signed-in
 * state depends solely on whether the customer JSON exists. Writes use apply, so later reads
 * through the same preferences see them at once, while the disk write happens in the background.
 */
package com.ixravel.bk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Customer;

import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class AuthUtil {

    /**
     * Name of the preferences file. Renaming it, or any of the key strings below, leaves values
     * already stored under the old name unread.
     */
    private static final String AUTH_SHARED_PREFERENCES = "Generic_SharedPreferences";
    private static AuthUtil instance;
    private String CUSTOMER = "customer";
    private String PASSWORD = "password";
    private String FIREBASE = "firebase";
    private String PROVIDER = "provider";
    private String TOKEN = "token";
    private String SECRET = "secret";
    private String UNIQUE_ID = "unique_id";
    private String DEVICE_ID = "device_id";

    private SharedPreferences authSharedPreferences;

    private AuthUtil(Context context) {
        authSharedPreferences = context.getSharedPreferences(AUTH_SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call creates the instance. Later calls, even with another Context, keep the
     * preferences opened the first time.
     */
    public static void init(Context context) {
        if (instance == null)
            instance = new AuthUtil(context);
    }

    public static AuthUtil getInstance() {
        return instance;
    }

    public boolean isSignedIn() {
        return getCustomer() != null;
    }

    /**
     * Parses the stored JSON on every call and returns a fresh Customer. Changes to that object
     * are not saved until they are passed back through setCustomer.
     */
    public Customer getCustomer() {
        String customerStr = authSharedPreferences.getString(CUSTOMER, null);
        if (customerStr != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<Customer>() {
            }.getType();
            return gson.fromJson(customerStr, type);
        }
        return null;
    }

    /**
     * Passing null signs the user out by removing the customer and the password entry. The token,
     * secret, firebase, provider and id values stay stored.
     */
    public void setCustomer(Customer customer) {

        SharedPreferences.Editor prefsEditor = authSharedPreferences.edit();
        if (customer != null) {
            Gson gson = new Gson();
            String json = gson.toJson(customer);
            prefsEditor.putString(CUSTOMER, json);
        } else {
            prefsEditor.remove(CUSTOMER);
            prefsEditor.remove(PASSWORD);
        }
        prefsEditor.apply();
    }

    public String getPassword() {
        return authSharedPreferences.getString(PASSWORD, "");
    }

    /**
     * Keeps a salted PBKDF2 hash of a non-empty password, never the password itself: callers only
     * ask whether one is set (an empty one marks a social sign-in).
     */
    public void setPassword(String user_password) {
        SharedPreferences.Editor prefsEditor = authSharedPreferences.edit();
        // user_password must be non-null, because isEmpty is called on it.
        prefsEditor.putString(PASSWORD, user_password.isEmpty() ? "" : hash(user_password));
        prefsEditor.apply();
    }

    /**
     * Draws a fresh 16-byte random salt on each call, so the same password yields a different
     * string each time. The result is Base64(salt) + ":" + Base64(key), with the key being 256
     * bits from 10000 iterations of PBKDF2-HMAC-SHA1. That gives 24 + 1 + 44 = 69 characters.
     */
    private static String hash(String password) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        try {
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(key, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // A missing algorithm becomes an unchecked exception, which propagates out of
            // setPassword.
            throw new IllegalStateException(e);
        }
    }

    public String getFirebase() {
        return authSharedPreferences.getString(FIREBASE, "");
    }

    public void setFirebase(String firebase) {
        SharedPreferences.Editor prefsEditor = authSharedPreferences.edit();
        prefsEditor.putString(FIREBASE, firebase);
        prefsEditor.apply();
    }

    /**
     * Returns 0 when no provider has been stored.
     */
    public int getProvider() {
        return authSharedPreferences.getInt(PROVIDER, 0);
    }

    public void setProvider(int provider) {
        SharedPreferences.Editor prefsEditor = authSharedPreferences.edit();
        prefsEditor.putInt(PROVIDER, provider);
        prefsEditor.apply();
    }

    /**
     * This getter and the other string getters return "" when the value was never set, so callers
     * must test for empty, not null.
     */
    public String getToken() {
        return authSharedPreferences.getString(TOKEN, "");
    }

    public void setToken(String token) {
        SharedPreferences.Editor prefsEditor = authSharedPreferences.edit();
        prefsEditor.putString(TOKEN, token);
        prefsEditor.apply();
    }

    public String getSecret() {
        return authSharedPreferences.getString(SECRET, "");
    }

    public void setSecret(String secret) {
        SharedPreferences.Editor prefsEditor = authSharedPreferences.edit();
        prefsEditor.putString(SECRET, secret);
        prefsEditor.apply();
    }

    public String getUniqueId() {
        return authSharedPreferences.getString(UNIQUE_ID, "");
    }

    public void setUniqueId(String uniqueId) {
        SharedPreferences.Editor prefsEditor = authSharedPreferences.edit();
        prefsEditor.putString(UNIQUE_ID, uniqueId);
        prefsEditor.apply();
    }

    public String getDeviceId() {
        return authSharedPreferences.getString(DEVICE_ID, "");
    }

    public void setDeviceId(String deviceId) {
        SharedPreferences.Editor prefsEditor = authSharedPreferences.edit();
        prefsEditor.putString(DEVICE_ID, deviceId);
        prefsEditor.apply();
    }
}
