package com.ixravel.solosdk;

public final class R {

    private R() {

    }

    public static final class string {
        private string() {
        }

        @SuppressWarnings("all")
        public static final int app_name = 2131951671;

    }


}
