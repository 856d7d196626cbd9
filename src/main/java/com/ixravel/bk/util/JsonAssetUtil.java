/*
 * Reads a file from the app's assets, decodes it as UTF-8 and parses it as a JSONObject. On an I/O
 * or JSON error it returns an empty JSONObject instead of null, so callers cannot tell a failed
 * read from an empty file.
 */
package com.ixravel.bk.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonAssetUtil {

    public static JSONObject getJsonObjectAsset(Context context, String fileNameJson) {
        JSONObject obj = new JSONObject();
        try {
            InputStream is = context.getAssets().open(fileNameJson);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            String json = new String(buffer, "UTF-8");

            obj = new JSONObject(json);
        } catch (IOException | JSONException ex) {
            ex.printStackTrace();
        }
        return obj;
    }
}
