/*
 * Builds a Gson instance with custom adapters for boolean, String, int and double values,
 * returning a new instance on each call.
 */
package com.ixravel.solosdk.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonHelper {

    public static Gson gsonFinal() {
        // Get a new instance of GsonBuilder and set its parameters
        GsonBuilder builder = new GsonBuilder();

        // These bindings are on primitive types, so boxed Boolean, Integer and Double skip them.
        builder.registerTypeAdapter(boolean.class, new BooleanTypeAdapter());
        builder.registerTypeAdapter(String.class, new StringTypeAdapter());
        builder.registerTypeAdapter(int.class, new IntTypeAdapter());
        builder.registerTypeAdapter(double.class, new DoubleTypeAdapter());

        return builder.create();

    }

}
