package com.ixravel.bk.util;

public class EnvUtil {

    private static final String PROD_URL = "https://api.backend.example/";
    private static final String STG_URL = "https://staging2.api.backend.example/";
    private static String customEnvUrl = "";

    /**
     * if true then production environment else staging
     */
    public static void setCustomEnvironment(boolean isProduction) {
        customEnvUrl = (isProduction) ? PROD_URL : STG_URL;
    }

    public static String getEnvironmentUrl() {
        if (customEnvUrl == null || customEnvUrl.isEmpty()) {
            return System.getProperty("bk.api.url", PROD_URL);
        }
        return System.getProperty("bk.api.url", customEnvUrl);
    }

    /** The content (translations) host: the bk.api.url setting when a run sets it, else the given one. */
    public static String getContentHost(String defaultHost) {
        return System.getProperty("bk.api.url", defaultHost);
    }
}
