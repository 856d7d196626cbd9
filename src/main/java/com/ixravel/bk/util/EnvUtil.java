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
            return PROD_URL;
        }
        return customEnvUrl;
    }
}
