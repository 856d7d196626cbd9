package com.ixravel.solosdk.api;

import android.content.Context;
import android.content.SharedPreferences;

import org.apache.commons.lang3.StringUtils;

/**
 * Token, language and menu id are kept in the private preferences file "Solo.Preferences".
 */
public class SoloAuth {

    private static SoloAuth ourInstance;
    private SharedPreferences mPref;

    private static final String TOKEN = "Solo.Token";
    private static final String FILE = "Solo.Preferences";
    private static final String MENU = "Solo.Menu.Id";

    /**
     * @param context used to get shared preference to save token and language
     */
    static void init(Context context) {
        // The first init wins; later calls with another context keep the original preferences.
        if (ourInstance == null) {
            ourInstance = new SoloAuth(context);
        }
    }

    /**
     * @return {@link  SoloAuth}
     */
    public static SoloAuth getInstance() {
        return ourInstance;
    }

    private SoloAuth(Context context) {
        // The context is used only here and is not retained.
        mPref = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * @param token auth token
     *              logs user in by saving the login token in preferences if token is null or empty string
     *              this method will do nothing
     */
    @SuppressWarnings("unused")
    public void login(String token) {
        //do not accept null or empty tokens
        if (token == null || "".equals(token.trim())) return;

        // The token is stored untrimmed; trimming only decides whether it is blank. apply() writes
        // to disk asynchronously, but readers see the new value at once.
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(TOKEN, token);
        editor.apply();
    }

    /**
     * @return auth token retrieved from sp,
     * or empty String if none found
     */
    String getToken() {
        // A non-string value under this key throws ClassCastException; returning an empty string
        // keeps the result non-null for ApiHeaders.
        try {
            return mPref.getString(TOKEN, "");
        } catch (ClassCastException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getMenuId(){
        try {
            return mPref.getString(MENU, "");
        } catch (NullPointerException | ClassCastException e) {
            e.printStackTrace();
            return "";
        }
    }

    public void setMenuId(String menuId) {
        // Null, empty or whitespace ids are ignored, so the menu id cannot be cleared through this
        // method.
        if (StringUtils.isNotBlank(menuId)) {
            SharedPreferences.Editor editor = mPref.edit();
            editor.putString(MENU, menuId);
            editor.apply();
        }
    }

    /**
     * logs user out by removing the saved token
     */
    public void logout() {
        // When no token is stored, no editor is opened.
        if (mPref.contains(TOKEN)) {
            SharedPreferences.Editor editor = mPref.edit();
            editor.remove(TOKEN);
            editor.apply();
        }
    }

    public void setLanguage(String language) {
        // A whitespace-only language is accepted, unlike in login and setMenuId.
        if (language != null && !"".equals(language)) {
            SharedPreferences.Editor editor = mPref.edit();
            editor.putString("Solo.Language", language);
            editor.apply();
        }
    }

    /**
     * @return The language that has been set
     */
    String getLanguage() {
        try {
            // Falls back to "ar-sa" when no language has been stored.
            return mPref.getString("Solo.Language", ApiHeaders.AR_SA);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return ApiHeaders.AR_SA;
        }
    }
}
