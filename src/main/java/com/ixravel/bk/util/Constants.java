/*
 * Holds app-wide static values: a JSON text of per-country website and social links, and boolean
 * flags. Every field is public and non-final, so any code can read or overwrite them, and they act
 * as shared state for the whole process.
 */
package com.ixravel.bk.util;

public class Constants {
    /**
     * Four entries, keyed by a two-letter country code. Each entry carries the same nine keys, and
     * an empty string means there is no link for that network. The value is plain text, so callers
     * must parse it before use.
     */
    public static String COUNTRIES_JSON = "[{\n" +
            "\t\"country\": \"SA\",\n" +
            "\t\"website\": \"https://ksa.brand.example/en/Default.aspx\",\n" +
            "\t\"fb\": \"https://www.facebook.com/examplebrandksa/\",\n" +
            "\t\"instagram\": \"https://www.instagram.com/examplebrandksa/\",\n" +
            "\t\"twitter\": \"https://twitter.com/EXAMPLEBRANDKSA\",\n" +
            "\t\"youtube\": \"https://www.youtube.com/channel/UCexamplechannel000000000\",\n" +
            "\t\"pinterest\": \"\",\n" +
            "\t\"snapchat\": \"\",\n" +
            "\t\"linkedin\": \"\"\n" +
            "}, {\n" +
            "\t\"country\": \"EG\",\n" +
            "\t\"website\": \"https://egypt.brand.example/en/default.aspx\",\n" +
            "\t\"fb\": \"https://www.facebook.com/EXAMPLEBRAND.EGYPT\",\n" +
            "\t\"instagram\": \"https://www.instagram.com/examplebrandegypt/?hl=en\",\n" +
            "\t\"twitter\": \"\",\n" +
            "\t\"youtube\": \"https://youtube.com/channel/UCexamplechannel000000000\",\n" +
            "\t\"pinterest\": \"\",\n" +
            "\t\"snapchat\": \"\",\n" +
            "\t\"linkedin\": \"\"\n" +
            "}, {\n" +
            "\t\"country\": \"MA\",\n" +
            "\t\"website\": \"https://morocco.brand.example/en/default.aspx\",\n" +
            "\t\"fb\": \"https://www.facebook.com/ExampleBrandMorocco\",\n" +
            "\t\"instagram\": \"https://www.instagram.com/examplebrandmaroc/\",\n" +
            "\t\"twitter\": \"\",\n" +
            "\t\"youtube\": \"\",\n" +
            "\t\"pinterest\": \"\",\n" +
            "\t\"snapchat\": \"\",\n" +
            "\t\"linkedin\": \"\"\n" +
            "}, {\n" +
            "\t\"country\": \"AE\",\n" +
            "\t\"website\": \"https://uae.brand.example/en/default.aspx\",\n" +
            "\t\"fb\": \"https://www.facebook.com/ExampleBrandArabia/\",\n" +
            "\t\"instagram\": \"https://instagram.com/examplebranduae\",\n" +
            "\t\"twitter\": \"https://twitter.com/EXAMPLEBRAND_UAE\",\n" +
            "\t\"youtube\": \"https://www.youtube.com/channel/UCexamplechannel000000000\",\n" +
            "\t\"pinterest\": \"\",\n" +
            "\t\"snapchat\": \"\",\n" +
            "\t\"linkedin\": \"\"\n" +
            "\n" +
            "}]";

    /**
     * Starts as true; unlike the flags below, it defaults to enabled.
     */
    public static boolean ENABLE_CHAT = true;

    /**
     * These flags start false. Being static, they persist across activity recreation but reset to
     * false when the process restarts.
     */
    public static boolean IS_PAYMENT_OPEN = false;
    public static boolean IS_CHAT_ACTIVITY_OPEN = false;
    public static boolean IS_ORDER_TRACKER_OPEN = false;


}
