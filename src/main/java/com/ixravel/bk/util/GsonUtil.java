/*
 * Wraps Gson so that failures do not throw to the caller. Parsing errors return null, and
 * serialization returns "" if a JsonParseException occurs.
 */
package com.ixravel.bk.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonUtil {

    public static String getGsonString(Object object) {
        String jsonString = "";

        try {
            jsonString = new Gson().toJson(object);
        } catch (JsonParseException ex) {
            if (!(object instanceof String))
                ex.getStackTrace();
        }
        return jsonString;
    }

    public static <T> T getGson(String string, Class<T> classType) {
        Gson gson = new Gson();
        try {
            return gson.fromJson(string, classType);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Parses object.toString(), which suits objects whose text form is JSON. A null object throws
     * NullPointerException before parsing starts.
     */
    public static <T> T getGson(Object object, Class<T> classType) {
        return getGson(object.toString(), classType);
    }
}
