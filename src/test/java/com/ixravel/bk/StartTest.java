/*
 * Launches the app under Robolectric against a local StubServer that is started once for the
 * class, and checks which screen a start or a link ends on. Before each test,
 * AppDriver.freshProcess runs. A launch then goes through AppDriver.start or through building
 * SplashActivity, and the result is read back with AppDriver helpers. Three tests change the
 * server's answers: a forced update version or a refused path. Each of these restores the server
 * in a finally block so that later tests get the default answers. The two refusal tests first run
 * one normal start, so the refused start has cached data to fall back on.
 */
package com.ixravel.bk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.newhome.views.NewHomeFragment;
import com.ixravel.bk.newhome.views.NewMenuHomeFragment;
import com.ixravel.bk.router.RouterActivity;
import com.ixravel.bk.splash.SplashActivity;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.StubServer;

/** The start and links, from the launcher against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Shared by the whole class: startServer creates it and stopServer stops it. Any change a test
     * makes to its answers must therefore be undone before that test ends.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.callbacksOnMainThread();
        server = AppDriver.startServer();
    }

    @org.junit.Before
    public void freshProcess() throws Exception {
        // Runs before each test. The refusal tests still do their own first start to get cached
        // data, so they do not depend on what an earlier test left behind.
        AppDriver.freshProcess();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launcherReachesHomeWithTheCategories() {
        MainActivity main = AppDriver.start();

        assertTrue(AppDriver.shownFragment(main) instanceof NewHomeFragment);
        // The list is compared in order, so reordering the categories fails this check as surely
        // as a missing one.
        assertEquals(List.of("Burgers", "Sides", "Drinks"), AppDriver.texts(main, R.id.menuCategoryItems));
        // Read from the view itself. It must match the installed 1.0.0 that the update test
        // compares against.
        assertEquals("Version 1.0.0", ((TextView) main.findViewById(R.id.version_build)).getText().toString());
    }

    /** The application asks for a newer version than the installed 1.0.0: the launcher stops on the update prompt. */
    @Test
    public void newerApplicationVersionStopsOnTheUpdatePrompt() {
        // Any version above the installed 1.0.0 should make the launcher prompt. The finally block
        // sets it back to 1.0.0 so later tests start normally.
        server.setForceUpdateVersion("42.1.0");
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            AppDriver.shown(() -> Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup());
            // The lambda yields null while no showing AlertDialog exists. The assertNotNull below
            // treats a null result after 30 seconds as no prompt.
            AlertDialog prompt = AppDriver.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ShadowDialog.getLatestDialog().isShowing() ? (AlertDialog) ShadowDialog.getLatestDialog() : null, 30_000);

            assertNotNull("no update prompt", prompt);
            assertEquals("A new version of the app is available. Please update to continue.",
                    ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
            // Waits three seconds for any further started activity. Null means the launcher stayed
            // on the prompt instead of moving on.
            assertNull("the launcher went on past the prompt", AppDriver.nextStarted(3_000));
        } finally {
            server.setForceUpdateVersion("1.0.0");
        }
    }

    @Test
    public void categoryLinkOpensThatCategory() {
        AppDriver.start();
        // The link goes to RouterActivity after a normal start. The router's next started intent
        // is then launched as MainActivity.
        AppDriver.launch(RouterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://bk.example/menu/category-2")));
        MainActivity main = AppDriver.launch(MainActivity.class, AppDriver.nextStarted(5_000));
        // Gives the linked category's fragment up to five seconds to appear before the checks.
        AppDriver.idle(5_000);

        assertTrue(AppDriver.shownFragment(main) instanceof NewMenuHomeFragment);
        // category-2 in the link leads to Sides, the second of the three home categories.
        assertEquals(List.of("Sides"), AppDriver.texts(main, R.id.categoryTitle));
    }

    /** The translations refused: the start goes on with the ones cached by the last start, without waiting out the launcher's timeout. */
    @Test
    public void refusedTranslationsStartOnTheCachedOnes() {
        // A normal start first, so the translations are cached before the server refuses them.
        AppDriver.start();
        server.refuse("content/production/solo-app-2.json");
        try {
            AppDriver.shown(() -> Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup());
            // A null here means the launcher had not moved on within fifteen seconds.
            Intent home = AppDriver.nextStarted(15_000);

            assertNotNull("the launcher waited out its timeout", home);
            MainActivity main = AppDriver.launch(MainActivity.class, home);
            // Yields null while the category list is empty, so until keeps polling until the list
            // is filled.
            assertNotNull(AppDriver.until(() -> AppDriver.texts(main, R.id.menuCategoryItems).isEmpty() ? null : true, 15_000));
            assertEquals(List.of("Burgers", "Sides", "Drinks"), AppDriver.texts(main, R.id.menuCategoryItems));
        } finally {
            server.acceptAll();
        }
    }

    /** The application config refused: the start goes on with the one cached by the last start. */
    @Test
    public void refusedApplicationConfigStartsOnTheCachedOne() {
        AppDriver.start();
        server.refuse("applications");
        try {
            // This second start runs with the applications path refused. The home content
            // therefore has to come from what the first start cached.
            MainActivity main = AppDriver.start();

            assertTrue(AppDriver.shownFragment(main) instanceof NewHomeFragment);
            assertEquals(List.of("Burgers", "Sides", "Drinks"), AppDriver.texts(main, R.id.menuCategoryItems));
        } finally {
            server.acceptAll();
        }
    }
}
