package com.ixravel.bk;

import android.app.Activity;

import com.ixravel.bk.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.StubServer;

/**
 * The README's start command (mvn -o -B test -Dtest=AppStart): the app in its host, against the
 * stand-in backend, printing the screen the start reaches and what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @org.junit.Before
    public void freshProcess() throws Exception {
        AppDriver.freshProcess();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void run() {
        MainActivity main = AppDriver.start();
        Activity shown = main;
        System.out.println("Screen:     " + shown.getClass().getName());
        System.out.println("Fragment:   " + AppDriver.shownFragment(main).getClass().getName());
        System.out.println("Order type: " + AppDriver.texts(main, R.id.orderTypeContainerNew));
        System.out.println("Categories: " + AppDriver.texts(main, R.id.menuCategoryItems));
        System.out.println("Popular:    " + AppDriver.texts(main, R.id.popularNowList));
    }
}
