package com.ixravel.mcx.utils;

import android.os.Handler;

/*
 Measures the time elapsed between start() and stop()
 */

public class TimeSpent {

    private static long startTime;
    private static long millis;
    private static Handler timeHandler = new Handler();

    /**
     * Refreshes millis every 500 ms while running, so getDuration can lag by up to 500 ms.
     */
    private static Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            millis = System.currentTimeMillis() - startTime;
            timeHandler.postDelayed(this, 500);
        }
    };

    /**
     *
     * @return time in millis
     */
    public static String getDuration() {
        return String.valueOf(millis);
    }

    /**
     * starts measuring the elapsed time
     */
    public static void start() {
        startTime = System.currentTimeMillis();
        // A delay of 0 posts the first update at once, on the thread whose Looper the static
        // Handler captured.
        timeHandler.postDelayed(timerRunnable, 0);
    }

    /**
     * stops updating the elapsed time
     */
    public static void stop() {
        // After stop, millis keeps the last sampled value.
        timeHandler.removeCallbacks(timerRunnable);
    }

}
