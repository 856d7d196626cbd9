package com.ixravel.bk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.newhome.views.NewHomeFragment;
import com.ixravel.bk.newhome.views.NewMenuHomeFragment;
import com.ixravel.bk.router.RouterActivity;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.StubServer;

/** Job 1 (the start) and job 2 (links), from the launcher against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launcherReachesHomeWithTheCategories() {
        MainActivity main = AppDriver.start();

        assertTrue(AppDriver.shownFragment(main) instanceof NewHomeFragment);
        assertEquals(List.of("Burgers", "Sides", "Drinks"), AppDriver.texts(main, R.id.menuCategoryItems));
    }

    @Test
    public void categoryLinkOpensThatCategory() {
        AppDriver.start();
        AppDriver.launch(RouterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://bk.example/menu/category-2")));
        MainActivity main = AppDriver.launch(MainActivity.class, AppDriver.nextStarted(5_000));
        AppDriver.idle(5_000);

        assertTrue(AppDriver.shownFragment(main) instanceof NewMenuHomeFragment);
        assertEquals(List.of("Sides"), AppDriver.texts(main, R.id.categoryTitle));
    }

    /** The application config refused: the start goes on with the one cached by the last start. */
    @Test
    public void refusedApplicationConfigStartsOnTheCachedOne() {
        AppDriver.start();
        server.refuse("applications");

        MainActivity main = AppDriver.start();

        assertTrue(AppDriver.shownFragment(main) instanceof NewHomeFragment);
        assertEquals(List.of("Burgers", "Sides", "Drinks"), AppDriver.texts(main, R.id.menuCategoryItems));
    }
}
