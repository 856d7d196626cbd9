package com.ixravel.bk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixravel.bk.auth.views.AuthActivity;
import com.ixravel.bk.auth.views.SignInFragment;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.util.AuthUtil;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.StubServer;

/** Jobs 18-30 (account), from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        callbacksOnMainThread();
        server = AppDriver.startServer();
    }

    /**
     * On a device Retrofit hands every response to the main thread; off a device (not "Dalvik") it
     * answers on OkHttp's threads, where the screens' dialogs cannot be made. Picks the device
     * behaviour before any request; the main looper then delivers the responses while idle() runs.
     */
    private static void callbacksOnMainThread() throws Exception {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AccountJobsTest.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The drawer's sign-in entry opens AuthActivity on its sign-in page. */
    private static AuthActivity openSignIn(MainActivity main) {
        main.findViewById(R.id.signin).performClick();
        return AppDriver.launch(AuthActivity.class, started(AuthActivity.class));
    }

    /**
     * The next activity of this type the app started (others started before it are skipped, and so
     * are the splash's repeats: its looping GIF hands over to Main at each loop's end).
     */
    private static Intent started(Class<?> type) {
        return AppDriver.until(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())
                        && !i.hasExtra("fromSplash")) {
                    return i;
                }
            }
            return null;
        }, 10_000);
    }

    /** Forgets the activities started so far. */
    private static void forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        return AppDriver.until(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return type.cast(f);
                }
            }
            return null;
        }, 5_000);
    }

    private static void type(View root, int id, String text) {
        EditText field = root.findViewById(id);
        field.setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String alertMessage() {
        return AppDriver.until(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                TextView message = shown.get(i).isShowing() ? shown.get(i).findViewById(android.R.id.message) : null;
                if (message != null && message.getText().length() > 0) {
                    return message.getText().toString();
                }
            }
            return null;
        }, 10_000);
    }

    @Test
    public void signInWithPhoneAndPassword() {
        MainActivity main = AppDriver.start();
        AuthActivity auth = openSignIn(main);
        View page = fragment(auth, SignInFragment.class).getView();

        type(page, R.id.phone_number, "+966500000002");
        type(page, R.id.password, "wrong-password");
        page.findViewById(R.id.sign_in).performClick();
        assertEquals("The mobile number or password is incorrect.", alertMessage());
        assertTrue(!AuthUtil.getInstance().isSignedIn());

        type(page, R.id.password, "password12");
        forgetStarted();
        page.findViewById(R.id.sign_in).performClick();
        Intent next = started(MainActivity.class);
        assertTrue(next.getBooleanExtra("sign_in", false));
        assertTrue(AuthUtil.getInstance().isSignedIn());
        assertEquals("Sara", AuthUtil.getInstance().getCustomer().getAttributes().getFirstName());
    }

    @Test
    public void shortPasswordIsRefusedBeforeAnyRequest() {
        MainActivity main = AppDriver.start();
        AuthActivity auth = openSignIn(main);
        View page = fragment(auth, SignInFragment.class).getView();

        type(page, R.id.phone_number, "+966500000002");
        type(page, R.id.password, "short");
        page.findViewById(R.id.sign_in).performClick();
        AppDriver.idle(2_000);

        assertEquals(View.VISIBLE, page.findViewById(R.id.password_error).getVisibility());
        assertTrue(text(page, R.id.password_error).length() > 0);
        assertTrue(!AuthUtil.getInstance().isSignedIn());
    }
}
