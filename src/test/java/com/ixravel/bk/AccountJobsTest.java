/*
 * Drives the app's real screens under Robolectric against one StubServer started for the whole
 * class, covering sign-in, registration with the SMS code, guest sign-up, Google and Facebook
 * sign-in, the profile, saved addresses and the first-start country choice. Each test begins from
 * AppDriver.freshProcess, so the customer held by AuthUtil does not carry over from one test to
 * the next. Tests wait for a started screen through AppDriver.started and build it with launch,
 * find fragments by type through fragment and find, type into fields and click views. They then
 * read the outcome from AuthUtil, the shown text or alert dialogs, and SMS codes are read back
 * from the server through smsCode so the code typed is the one the server issued.
 */
package com.ixravel.bk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;
import com.ixravel.bk.account.BookmarkAddressDialogFragment;
import com.ixravel.bk.account.dialog.DeleteAccountDialog;
import com.ixravel.bk.account.views.AccountActivity;
import com.ixravel.bk.account.views.EditProfileActivity;
import com.ixravel.bk.address.AddressActivity;
import com.ixravel.bk.address.UpdateAddAddressDialogFragment;
import com.ixravel.bk.auth.dialog.BirthdayDialogFragment;
import com.ixravel.bk.auth.dialog.GenderDialogFragment;
import com.ixravel.bk.auth.dialog.NationalityDialogFragment;
import com.ixravel.bk.auth.views.ForgotPasswordDialogFragment;
import com.ixravel.bk.auth.views.GuestActivity;
import com.ixravel.bk.auth.views.RegisterFragment;
import com.ixravel.bk.constants.Values;
import com.ixravel.bk.verification.CodeDialogFragment;
import com.ixravel.solosdk.api.calls.CustomersApiCall;
import com.ixravel.solosdk.api.models.requestbodies.LoginBody;
import com.ixravel.solosdk.api.models.objects.CustomerAttributes;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.ixravel.bk.auth.views.AuthActivity;
import com.ixravel.bk.auth.views.SignInFragment;
import com.ixravel.bk.country.CountriesDialogFragment;
import com.facebook.login.LoginManager;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.ordertype.DeleteAddressDialogFragment;
import com.ixravel.bk.splash.SplashActivity;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowLocationManager;

import stubs.backend.StubServer;

/** The account, from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Shared by all tests: started once in startServer, stopped in stopServer, and its url() is
     * what smsCode queries.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Called before the server starts, so the setting is in place before any request is made.
        AppDriver.callbacksOnMainThread();
        server = AppDriver.startServer();
    }

    /** Each test starts as after a fresh install: signed out, no country chosen yet. */
    @Before
    public void freshProcess() throws Exception {
        AppDriver.freshProcess();
    }

    @AfterClass
    public static void stopServer() {
        // Pairs with startServer, so the one server lives exactly as long as this class's tests.
        server.stop();
    }

    /** The drawer's sign-in entry opens AuthActivity on its sign-in page. */
    private static AuthActivity openSignIn(MainActivity main) {
        // The click only records an intent, since Robolectric does not start activities by itself;
        // AppDriver.started waits up to 10 seconds for the AuthActivity intent and launch builds
        // the activity from it.
        main.findViewById(R.id.signin).performClick();
        return AppDriver.launch(AuthActivity.class, AppDriver.started(AuthActivity.class, 10_000));
    }

    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Polls for up to 5 seconds, because fragments arrive through transactions that run after
        // the click returns; find answers null while none is shown yet.
        return AppDriver.until(() -> find(activity.getSupportFragmentManager().getFragments(), type), 5_000);
    }

    /** A shown fragment of this type, child fragments included. */
    private static <F extends Fragment> F find(List<Fragment> fragments, Class<F> type) {
        // Depth first over the given fragments; a match also needs a created view, so a fragment
        // that is added but not yet laid out is skipped and found on a later poll.
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            // Children are searched only on added fragments, because getChildFragmentManager
            // throws on a fragment that is not attached.
            F child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) {
                return child;
            }
        }
        // null means not found yet, which makes the poll in fragment try again.
        return null;
    }

    private static void type(View root, int id, String text) {
        // A ClassCastException here means the id is not an EditText under that root; setText
        // replaces the whole text rather than appending to it.
        EditText field = root.findViewById(id);
        field.setText(text);
    }

    private static String text(View root, int id) {
        // Works for any TextView subclass, EditText and Button included, and returns the text as
        // shown, for example "+966" on a freshly opened phone field.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The code the stand-in server "sent" by SMS to this customer (its log, GET _stub/sms/{id}). */
    private static String smsCode(String customerId) {
        try {
            // The path is server.url() + "_stub/sms/" + the id, so server.url() must end in "/"
            // for the concatenation to form the right path.
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + "_stub/sms/" + customerId).openConnection();
            // Reads the whole response as UTF-8; an error status of 400 or above makes
            // getInputStream throw an IOException, which becomes an AssertionError below.
            String body = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            // Takes the first "code":"digits" pair in the body; for {"code": "4821"} it returns
            // "4821", and when several codes are listed find() stops at the first one.
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"code\"\\s*:\\s*\"(\\d+)\"").matcher(body);
            // null when the body holds no code; callers pass the result on unchecked.
            return m.find() ? m.group(1) : null;
        } catch (java.io.IOException e) {
            // Any I/O failure ends the test here, with the cause attached.
            throw new AssertionError(e);
        }
    }

    /** The SMS code dialog AuthActivity (or GuestActivity) shows. */
    private static CodeDialogFragment codeDialog(FragmentActivity activity) {
        return fragment(activity, CodeDialogFragment.class);
    }

    /** Fills the registration form (the prefix is shown apart from the digits). */
    private static View fillRegistration(AuthActivity auth, String digits) {
        // Uses the RegisterFragment whose view exists, and every field below is looked up on it,
        // so calling this before the sign-up page shows fails in the 5-second poll.
        View page = fragment(auth, RegisterFragment.class).getView();
        type(page, R.id.first_name, "Lina");
        type(page, R.id.last_name, "Saad");
        type(page, R.id.phone_number, digits);
        // The email is built from the digits, so 500000010 gives an address with 500000010 before
        // the @ and each registration made by these tests is distinct on the shared server.
        type(page, R.id.email_address, "lina" + digits + "@demo.example");
        // The same value in both password fields, so the form's match check passes, and it is the
        // password the sign-in below uses.
        type(page, R.id.password, "Password@123");
        type(page, R.id.confirm_password, "Password@123");
        return page;
    }

    /** Registers these digits, leaves the account unverified, then signs in with the whole mobile: the code dialog that opens. */
    private static CodeDialogFragment registeredThenSignedInUnverified(MainActivity main, String digits, String mobile) {
        AuthActivity auth = openSignUp(main);
        // Registering opens the code dialog; dismissing it without a code leaves the new account
        // unverified.
        fillRegistration(auth, digits).findViewById(R.id.register).performClick();
        codeDialog(auth).dismiss();
        // Lets the dismissal settle before the sign-in page is looked up.
        AppDriver.idle(500);
        View signIn = fragment(auth, SignInFragment.class).getView();
        // The whole mobile, dialling code included, replaces the field's prefilled code, whereas
        // registration typed only the digits.
        type(signIn, R.id.phone_number, mobile);
        type(signIn, R.id.password, "Password@123");
        signIn.findViewById(R.id.sign_in).performClick();
        // Signing in an unverified account opens the code dialog again instead of moving on to
        // MainActivity, which is what the callers then test.
        return codeDialog(auth);
    }

    private static AuthActivity openSignUp(MainActivity main) {
        main.findViewById(R.id.signup).performClick();
        // The same launch pattern as openSignIn, from the drawer's sign-up entry.
        return AppDriver.launch(AuthActivity.class, AppDriver.started(AuthActivity.class, 10_000));
    }

    /** Signs in Sara through the drawer's sign-in page; returns the MainActivity the app then shows. */
    private static MainActivity signedIn() {
        // The default account for the profile, address and log-out tests; tests that delete an
        // account or fill it with addresses pass their own credentials, leaving this one
        // unchanged.
        return signedIn("+966500000002", "password12");
    }

    private static MainActivity signedIn(String phone, String password) {
        // AppDriver.signIn is given the started MainActivity, the drawer's sign-in entry and the
        // screen expected afterwards; the intent it returns is launched as the MainActivity handed
        // back.
        return AppDriver.launch(MainActivity.class, AppDriver.signIn(AppDriver.start(), R.id.signin, MainActivity.class, phone, password));
    }

    /** The drawer's account entry opens the account screen, which loads the profile and addresses. */
    private static AccountActivity openAccount(MainActivity main) {
        // Called before the click, so the wait below looks only at what this click starts and not
        // at an older AccountActivity intent.
        AppDriver.forgetStarted();
        main.findViewById(R.id.account).performClick();
        AccountActivity account = AppDriver.launch(AccountActivity.class, AppDriver.started(AccountActivity.class, 10_000));
        // Gives the profile and address requests two seconds of looper time to finish before
        // callers read the screen.
        AppDriver.idle(2_000);
        return account;
    }

    /**
     * What the platform geocoder (Robolectric's stand-in for it) answers for the map screen's
     * reverse look-ups: the Geocoder AddressActivity made and handed to its presenter.
     */
    private static void answerGeocoder(AddressActivity map, double lat, double lng, String line) {
        try {
            // Reflection reaches the private orderPresenter field and then its geocoder; renaming
            // either field breaks this helper with an AssertionError at run time, not with a
            // compile error.
            java.lang.reflect.Field p = AddressActivity.class.getDeclaredField("orderPresenter");
            p.setAccessible(true);
            Object presenter = p.get(map);
            java.lang.reflect.Field g = presenter.getClass().getDeclaredField("geocoder");
            g.setAccessible(true);
            // Only the position and the first address line are filled, which is all the reverse
            // look-up answer needs here.
            Address found = new Address(java.util.Locale.US);
            found.setLatitude(lat);
            found.setLongitude(lng);
            // Line index 0 holds the text for the picked point; setFromLocation then makes reverse
            // look-ups on that Geocoder answer with this one address.
            found.setAddressLine(0, line);
            ((ShadowGeocoder) Shadow.extract(g.get(presenter))).setFromLocation(List.of(found));
        } catch (ReflectiveOperationException e) {
            // A missing field or refused access ends the test here, with the reflective cause
            // attached.
            throw new AssertionError(e);
        }
    }

    /** From the account screen's add button: the map at the device's location, tapped there, then "use this location". */
    private static AddressActivity pickOnTheMap(AccountActivity account) {
        AppDriver.forgetStarted();
        // The add button opens the map screen, whose start is awaited like the other screens.
        account.findViewById(R.id.add_address).performClick();
        AddressActivity map = AppDriver.launch(AddressActivity.class, AppDriver.started(AddressActivity.class, 10_000));
        // Three seconds for the map to settle on the device location before the geocoder answer is
        // set.
        AppDriver.idle(3_000);
        // Set after launch because the Geocoder exists only once the activity has made its
        // presenter; 24.70, 46.69 is the same point the address test simulates as the device
        // location.
        answerGeocoder(map, 24.70, 46.69, "King Fahd Rd, Riyadh");
        View surface = map.getSupportFragmentManager().findFragmentById(R.id.address_map).getView();
        // The centre of the map view: for a 1080 by 1920 surface, x is 540 and y is 960.
        float x = surface.getWidth() / 2f, y = surface.getHeight() / 2f;
        // A DOWN at time 0 followed by an UP at 10 ms on the same spot makes a tap, not a drag or
        // a long press.
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.idle(1_000);
        // Confirming the tapped point moves on to the details dialog that callers look up next.
        map.findViewById(R.id.useThisLocationButton).performClick();
        return map;
    }

    private static String alertMessage() {
        // Polls for up to 10 seconds until some shown alert carries text.
        return AppDriver.until(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Walks from the newest dialog back, so the latest message wins while older dialogs
            // are still listed by ShadowDialog.
            for (int i = shown.size() - 1; i >= 0; i--) {
                // Dismissed dialogs are skipped, and only dialogs with the standard
                // android.R.id.message view count, so dialog fragments without it are ignored.
                TextView message = shown.get(i).isShowing() ? shown.get(i).findViewById(android.R.id.message) : null;
                // An empty message counts as not yet filled, which keeps the poll going.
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
        // The field opens on the app country's dialling code (the device's, Saudi Arabia).
        assertEquals("+966", text(page, R.id.phone_number));

        // The full international mobile replaces the prefilled +966.
        type(page, R.id.phone_number, "+966500000002");
        type(page, R.id.password, "wrong-password");
        page.findViewById(R.id.sign_in).performClick();
        // A wrong password must bring the server's message up in an alert and leave nobody signed
        // in.
        assertEquals("The mobile number or password is incorrect.", alertMessage());
        assertTrue(!AuthUtil.getInstance().isSignedIn());

        // Only the password is retyped; the mobile from the failed attempt stays in its field.
        type(page, R.id.password, "password12");
        // Cleared before this click, so the MainActivity awaited next is the one started by the
        // successful sign-in.
        AppDriver.forgetStarted();
        page.findViewById(R.id.sign_in).performClick();
        Intent next = AppDriver.started(MainActivity.class, 10_000);
        // The hand-over carries a true sign_in extra; a missing extra reads as the default false
        // and fails the test.
        assertTrue(next.getBooleanExtra("sign_in", false));
        assertTrue(AuthUtil.getInstance().isSignedIn());
        assertEquals("Sara", AuthUtil.getInstance().getCustomer().getAttributes().getFirstName());
        // The app keeps that a password is set, not the password.
        assertTrue(!AuthUtil.getInstance().getPassword().isEmpty());
        // Turns every value in that preferences file into one string and checks that the plain
        // password appears nowhere in it.
        assertTrue(!auth.getSharedPreferences("Generic_SharedPreferences", 0).getAll().toString().contains("password12"));
    }

    /** An Arabic device: the mobile typed in Arabic-Indic digits after the dialling code signs in. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "ar-rSA")
    public void anArabicDeviceSignsInWithArabicIndicDigits() {
        // Opened under the ar-rSA qualifiers, so the field starts with the device country's
        // dialling code and the typed digits are appended after it.
        View page = fragment(openSignIn(AppDriver.start()), SignInFragment.class).getView();
        ((EditText) page.findViewById(R.id.phone_number)).append("\u0665\u0660\u0660\u0660\u0660\u0660\u0660\u0660\u0662");
        type(page, R.id.password, "password12");
        page.findViewById(R.id.sign_in).performClick();
        // The lambda yields null while signed out, so a non-null result within 10 seconds means
        // the sign-in finished.
        assertNotNull("not signed in", AppDriver.until(() -> AuthUtil.getInstance().isSignedIn() ? true : null, 10_000));
        // The stored mobile holds plain ASCII digits and no plus sign, so the typed digits were
        // converted before the request went out.
        assertEquals("966500000002", AuthUtil.getInstance().getCustomer().getAttributes().getMobile());
    }

    @Test
    public void shortPasswordIsRefusedBeforeAnyRequest() {
        MainActivity main = AppDriver.start();
        AuthActivity auth = openSignIn(main);
        View page = fragment(auth, SignInFragment.class).getView();

        type(page, R.id.phone_number, "+966500000002");
        // Too short for the form, so its check stops the sign-in before any request is sent.
        type(page, R.id.password, "short");
        page.findViewById(R.id.sign_in).performClick();
        // Two seconds for any stray request to finish; if one had gone out and signed in, the last
        // assertion below would fail.
        AppDriver.idle(2_000);

        assertEquals(View.VISIBLE, page.findViewById(R.id.password_error).getVisibility());
        // The error view must also hold a message, not only be visible.
        assertTrue(text(page, R.id.password_error).length() > 0);
        assertTrue(!AuthUtil.getInstance().isSignedIn());
    }

    @Test
    public void registerWithThePickersThenTheSmsCode() {
        MainActivity main = AppDriver.start();
        AuthActivity auth = openSignUp(main);
        View page = fillRegistration(auth, "500000010");
        // The registration form shows the dialling code in its own view, apart from the digits
        // typed.
        assertEquals("+966", text(page, R.id.phone_number_prefix));
        // The optional block (gender, birthday, nationality) stays folded until its header is tapped.
        assertTrue(!AppDriver.texts(page).contains(text(page, R.id.gender_label)));
        // Tapping the header unfolds the optional block; AppDriver.texts is used here as the list
        // of shown texts, which is how folded content is told apart.
        page.findViewById(R.id.optionalContainerLayout).performClick();
        assertTrue(AppDriver.texts(page).contains(text(page, R.id.gender_label)));

        page.findViewById(R.id.genderLayout).performClick();
        View gender = fragment(auth, GenderDialogFragment.class).getView();
        gender.findViewById(R.id.female).performClick();
        // saveButton closes the picker and writes the choice back into the form.
        gender.findViewById(R.id.saveButton).performClick();

        page.findViewById(R.id.birthdayLayout).performClick();
        // The picker below is set with updateDate(1992, 6, 15); DatePicker months count from 0, so
        // 6 is July, which is checked later as 1992-07-15.
        View birthday = fragment(auth, BirthdayDialogFragment.class).getView();
        ((DatePicker) birthday.findViewById(R.id.birthdayPicker)).updateDate(1992, 6, 15);
        birthday.findViewById(R.id.saveButton).performClick();

        page.findViewById(R.id.nationalityLayout).performClick();
        View nationality = fragment(auth, NationalityDialogFragment.class).getView();
        RecyclerView list = nationality.findViewById(R.id.nationalityList);
        // Lets the list lay out, so a view holder exists at position 1.
        AppDriver.idle(500);
        // The second row is chosen, and its shown name is kept to compare with the form after
        // saving.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        String chosen = text(row, R.id.name);
        row.findViewById(R.id.main).performClick();
        nationality.findViewById(R.id.saveButton).performClick();
        AppDriver.idle(500);
        assertEquals(chosen, text(page, R.id.nationalityText));
        // Only the year is checked on the form; the full date is checked on the saved customer
        // below.
        assertTrue(text(page, R.id.birthdayText).contains("1992"));

        page.findViewById(R.id.register).performClick();
        // A successful registration leads into the code dialog, which carries the new customer's
        // id in its arguments.
        CodeDialogFragment dialog = codeDialog(auth);
        assertEquals("+966", text(dialog.getView(), R.id.prefix));
        String customerId = dialog.getArguments().getString("customer_id");
        // The code comes from the server for this customer id, so the confirm below verifies the
        // account.
        type(dialog.getView(), R.id.code, smsCode(customerId));
        // Cleared so the started check below sees only the MainActivity of this confirmation.
        AppDriver.forgetStarted();
        dialog.getView().findViewById(R.id.confirm).performClick();

        assertNotNull(AppDriver.started(MainActivity.class, 10_000));
        CustomerAttributes me = AuthUtil.getInstance().getCustomer().getAttributes();
        assertEquals("Lina", me.getFirstName());
        // The status reads verified only after the code; an account left without it stays
        // unverified, which the next test uses.
        assertEquals("verified", me.getStatus());
        assertEquals("1992-07-15", me.birthDate);
        // The gender is accepted either as text starting with f or as "1"; the assertion message
        // shows the actual value on failure.
        assertTrue(me.gender, me.gender.toLowerCase().startsWith("f") || me.gender.equals("1"));
        // Only checked to be present and non-empty, not compared with the chosen row's name.
        assertTrue(me.nationality != null && !me.nationality.isEmpty());
        // The digits typed go under the app country's dialling code (the device's, Saudi Arabia).
        assertEquals("966500000010", me.getMobile());
    }

    @Test
    public void smsCodeWrongThenResendThenAutoFilled() {
        MainActivity main = AppDriver.start();
        // Left unverified, then signed in: the dialog opens again on the number without its dialling code.
        CodeDialogFragment dialog = registeredThenSignedInUnverified(main, "500000011", "+966500000011");
        // The dialog's activity is the AuthActivity that receives the SMS broadcast sent below.
        AuthActivity auth = (AuthActivity) dialog.requireActivity();
        View view = dialog.getView();
        String customerId = dialog.getArguments().getString("customer_id");
        // The first code issued, read before the resend so that the two codes can be told apart.
        String first = smsCode(customerId);

        // Picks a code that is sure to be wrong: "0000", unless that is the real code, in which
        // case "1111".
        type(view, R.id.code, first.equals("0000") ? "1111" : "0000");
        view.findViewById(R.id.confirm).performClick();
        // The server's refusal shows in an alert and the customer stays signed out.
        assertEquals("The verification code is incorrect.", alertMessage());
        assertTrue(!AuthUtil.getInstance().isSignedIn());

        // Right after the failure the countdown is running, so the resend link must still be
        // hidden.
        assertEquals(View.VISIBLE, view.findViewById(R.id.count_container).getVisibility());
        // The code step: no phone field, and the resend link only once the countdown is over.
        assertTrue(java.util.Collections.disjoint(AppDriver.texts(view), List.of(text(view, R.id.prefix), text(view, R.id.resend))));
        // Runs the clock 61 seconds forward so that the countdown ends.
        AppDriver.idle(61_000);
        assertEquals(View.VISIBLE, view.findViewById(R.id.resend_container).getVisibility());
        // Once the countdown ends, the link shows and the countdown message is gone.
        assertTrue(AppDriver.texts(view).contains(text(view, R.id.resend)) && !AppDriver.texts(view).contains(text(view, R.id.count_message)));
        view.findViewById(R.id.resend).performClick();
        // Resending restarts the countdown; waiting for it to show means the resend came back
        // before the new code is read.
        AppDriver.until(() -> view.findViewById(R.id.count_container).getVisibility() == View.VISIBLE ? true : null, 5_000);
        // Read again after the resend; this is the code the SMS below must carry and the field
        // must end up holding.
        String second = smsCode(customerId);

        // The SMS User Consent broadcast reaches the receiver AuthActivity registered; the consent
        // screen it launches answers with the message, and the code is filled in from it.
        Intent consent = new Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT");
        // A successful SMS_RETRIEVED broadcast that carries the consent intent, in the shape the
        // SmsRetriever API uses.
        Intent retrieved = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        retrieved.putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        retrieved.putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent);
        // Granted so that a receiver registered with this permission still gets the broadcast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
        auth.sendBroadcast(retrieved);
        // Drains the started-for-result queue until the consent intent turns up; other queued
        // intents are skipped and not kept.
        Intent launched = AppDriver.until(() -> {
            ShadowActivity.IntentForResult r;
            while ((r = shadowOf(auth).getNextStartedActivityForResult()) != null) {
                if (consent.getAction().equals(r.intent.getAction())) {
                    return r.intent;
                }
            }
            return null;
        }, 3_000);
        assertNotNull(launched);
        // The code sits inside other text next to a second number, so the field must end up
        // holding only the code and not the other digits.
        Intent sms = new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is " + second + " (ref 98765)");
        // The consent screen answers RESULT_OK with the message, handed to AuthActivity as the
        // result of the intent it launched.
        shadowOf(auth).receiveResult(launched, Activity.RESULT_OK, sms);
        assertEquals(second, text(view, R.id.code));

        AppDriver.forgetStarted();
        view.findViewById(R.id.confirm).performClick();
        assertNotNull(AppDriver.started(MainActivity.class, 10_000));
        assertEquals("verified", AuthUtil.getInstance().getCustomer().getAttributes().getStatus());
        // The resend gave the number without its dialling code: it is kept with it, and signs in again.
        assertEquals("966500000011", AuthUtil.getInstance().getCustomer().getAttributes().getMobile());
        // Signs in directly through the SDK with the mobile in its stored form; AppDriver.call is
        // used here to hand back what the listener received.
        Object again = AppDriver.call(l -> CustomersApiCall.getInstance().loginCustomer(new LoginBody("966500000011", "Password@123"), l));
        // A JSON object with "data" means the sign-in succeeded; otherwise the assertion message
        // prints whatever came back.
        assertTrue(String.valueOf(again), again instanceof org.json.JSONObject && ((org.json.JSONObject) again).has("data"));
    }

    @Test
    public void guestWithNameAndPhoneThenTheCode() {
        MainActivity main = AppDriver.start();
        // The drawer's guest entry opens GuestActivity.
        main.findViewById(R.id.guest).performClick();
        GuestActivity guest = AppDriver.launch(GuestActivity.class, AppDriver.started(GuestActivity.class, 10_000));
        type(guest.getWindow().getDecorView(), R.id.first_name, "Omar");
        // Only the local digits are typed; the prefix view already shows +966.
        type(guest.getWindow().getDecorView(), R.id.phone_number, "500000012");
        assertEquals("+966", text(guest.getWindow().getDecorView(), R.id.phone_number_prefix));
        guest.findViewById(R.id.guest).performClick();

        CodeDialogFragment dialog = codeDialog(guest);
        assertEquals("+966", text(dialog.getView(), R.id.prefix));
        // The customer id for the code look-up comes from the dialog's arguments.
        type(dialog.getView(), R.id.code, smsCode(dialog.getArguments().getString("customer_id")));
        AppDriver.forgetStarted();
        dialog.getView().findViewById(R.id.confirm).performClick();

        assertNotNull(AppDriver.started(MainActivity.class, 10_000));
        CustomerAttributes me = AuthUtil.getInstance().getCustomer().getAttributes();
        assertEquals("Omar", me.getFirstName());
        // The guest flow makes an account of type guest whose mobile joins the dialling code and
        // the typed digits: 966 followed by 500000012 gives 966500000012.
        assertEquals("guest", me.getAccountType());
        assertEquals("966500000012", me.getMobile());
    }

    /** A device in the UAE: its dialling code on sign-in, register, guest and the SMS-code dialog; prices in dirhams; a local 05 mobile signs in. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "en-rAE")
    public void aDeviceInTheUaeShowsItsDiallingCodeAndPrices() {
        MainActivity main = AppDriver.start();
        // Waits up to 15 seconds for the menu to show prices.
        List<String> prices = shownPrices(main);
        assertNotNull("no price shown", prices);
        // Every shown price must end in AED, the currency under en-rAE; the message lists them on
        // failure.
        assertTrue(prices.toString(), prices.stream().allMatch(p -> p.endsWith(" AED")));
        AuthActivity auth = openSignIn(main);
        assertEquals("+971", text(fragment(auth, SignInFragment.class).getView(), R.id.phone_number));
        // The register page's prefix is read in the same AuthActivity, whose RegisterFragment is
        // found with a view alongside the sign-in page.
        assertEquals("+971", text(fragment(auth, RegisterFragment.class).getView(), R.id.phone_number_prefix));
        // Closed so that the guest screen is started from MainActivity.
        auth.finish();

        AppDriver.forgetStarted();
        main.findViewById(R.id.guest).performClick();
        GuestActivity guest = AppDriver.launch(GuestActivity.class, AppDriver.started(GuestActivity.class, 10_000));
        assertEquals("+971", text(guest.getWindow().getDecorView(), R.id.phone_number_prefix));
        type(guest.getWindow().getDecorView(), R.id.first_name, "Omar");
        // Nine local digits under +971 give 971501234599, which is checked after the code.
        type(guest.getWindow().getDecorView(), R.id.phone_number, "501234599");
        guest.findViewById(R.id.guest).performClick();
        CodeDialogFragment dialog = codeDialog(guest);
        assertEquals("+971", text(dialog.getView(), R.id.prefix));
        type(dialog.getView(), R.id.code, smsCode(dialog.getArguments().getString("customer_id")));
        AppDriver.forgetStarted();
        dialog.getView().findViewById(R.id.confirm).performClick();
        assertNotNull(AppDriver.started(MainActivity.class, 10_000));
        // The stored form is the dialling code without its plus sign, followed by the digits.
        assertEquals("971501234599", AuthUtil.getInstance().getCustomer().getAttributes().getMobile());
        // The UAE customer's mobile typed in its local form (the trunk 0, no dialling code) signs in.
        Object local = AppDriver.call(l -> CustomersApiCall.getInstance().loginCustomer(new LoginBody("0501234567", "dubai2024"), l));
        assertTrue(String.valueOf(local), local instanceof org.json.JSONObject && ((org.json.JSONObject) local).has("data"));
    }

    @Test
    public void forgotPasswordSendsANewOne() {
        MainActivity main = AppDriver.start();
        AuthActivity auth = openSignIn(main);
        View page = fragment(auth, SignInFragment.class).getView();
        page.findViewById(R.id.forgot_password).performClick();
        ForgotPasswordDialogFragment forgot = fragment(auth, ForgotPasswordDialogFragment.class);
        // The success text is not shown before submitting.
        assertTrue(!AppDriver.texts(forgot.getView()).contains(text(forgot.getView(), R.id.phone_number_success)));
        type(forgot.getView(), R.id.phone_number, "+966500000001");
        forgot.getView().findViewById(R.id.submit).performClick();

        // The alert shows the cached forgot_password_success translation from CacheUtil, and the
        // dialog has closed.
        assertEquals(CacheUtil.getInstance().getTranslations("forgot_password_success"), alertMessage());
        assertTrue(!forgot.isAdded());

        // The old password no longer works once a new one has been sent, so this sign-in fails
        // with the usual message.
        type(page, R.id.phone_number, "+966500000001");
        type(page, R.id.password, "password12");
        page.findViewById(R.id.sign_in).performClick();
        assertEquals("The mobile number or password is incorrect.", alertMessage());
    }

    @Test
    public void viewProfileFromTheDrawer() {
        AccountActivity account = openAccount(signedIn());

        // The full name starts with the first name and a space; the phone is only checked to
        // contain the local digits, whatever prefix is shown with them.
        assertTrue(text(account.getWindow().getDecorView(), R.id.full_name).startsWith("Sara "));
        assertTrue(text(account.getWindow().getDecorView(), R.id.phone_number).contains("500000002"));
        assertEquals("sara@demo.example", text(account.getWindow().getDecorView(), R.id.email));
        assertEquals(View.VISIBLE, account.findViewById(R.id.edit).getVisibility());
        // Notifications are on: no prompt to enable them.
        View decor = account.getWindow().getDecorView();
        assertTrue(java.util.Collections.disjoint(AppDriver.texts(decor), List.of(text(decor, R.id.notifications_yes), text(decor, R.id.notifications_no))));
    }

    @Test
    public void editProfile() {
        AccountActivity account = openAccount(signedIn());
        account.findViewById(R.id.edit).performClick();
        // The edit screen is started for result; its intent is taken from the queue and built by
        // hand, as Robolectric does not start it.
        Intent edit = shadowOf(account).getNextStartedActivityForResult().intent;
        // Kept as a controller so the test can pause and resume it below.
        ActivityController<EditProfileActivity> screen = Robolectric.buildActivity(EditProfileActivity.class, edit).setup();
        EditProfileActivity profile = screen.get();
        AppDriver.idle(2_000);
        View root = profile.getWindow().getDecorView();
        assertEquals("Sara", text(root, R.id.first_name));
        // The stored nationality shows, and its picker opens with it first.
        assertEquals("Saudi Arabia", text(root, R.id.nationalityText));
        root.findViewById(R.id.nationality_layout).performClick();
        NationalityDialogFragment picker = fragment(profile, NationalityDialogFragment.class);
        // AppDriver.holder is used for the row view at position 0, which must show the stored
        // nationality.
        assertEquals("Saudi Arabia", text(AppDriver.holder(picker.getView().findViewById(R.id.nationalityList), 0), R.id.name));
        picker.getView().findViewById(R.id.closeButton).performClick();
        // The phone as shown before the pause, compared again after it.
        String phone = text(root, R.id.phone_number);

        // a screen on top (the image picker) pauses it: back, the fields hold what they held
        screen.pause().resume();
        // Time for anything the resume starts, such as a reload, to finish before the fields are
        // read.
        AppDriver.idle(2_000);
        assertEquals("Sara", text(root, R.id.first_name));
        assertEquals("Ali", text(root, R.id.last_name));
        assertEquals("sara@demo.example", text(root, R.id.email_address));
        assertEquals(phone, text(root, R.id.phone_number));
        type(root, R.id.last_name, "Hassan");
        // favorite_meal feeds one of the optional public fields sent with the profile update.
        type(root, R.id.favorite_meal, "Double Burger");
        profile.findViewById(R.id.save).performClick();
        // The screen finishes once the save has been answered.
        AppDriver.until(() -> profile.isFinishing() ? true : null, 10_000);

        assertTrue(profile.isFinishing());
        CustomerAttributes me = AuthUtil.getInstance().getCustomer().getAttributes();
        assertEquals("Sara", me.getFirstName());
        assertEquals("Hassan", me.getLastName());
        assertEquals("sara@demo.example", me.getEmail());
        // The mobile must end with the local digits without holding them twice in a row, so prefix
        // and digits are joined once on save.
        assertTrue(me.getMobile(), me.getMobile().endsWith("500000002") && !me.getMobile().contains("500000002500000002"));
        // The optional field arrives on the stored customer after the save.
        assertEquals("Double Burger", me.favoriteMeal);
    }

    @Test
    public void deleteAccountEndsSignedOut() {
        // An account of its own, because this test deletes it; the default account of signedIn
        // stays for the other tests.
        AccountActivity account = openAccount(signedIn("+966500000003", "password34"));
        account.findViewById(R.id.edit).performClick();
        Intent edit = shadowOf(account).getNextStartedActivityForResult().intent;
        // launch and not a controller, as this test needs no lifecycle steps.
        EditProfileActivity profile = AppDriver.launch(EditProfileActivity.class, edit);
        AppDriver.idle(2_000);
        profile.findViewById(R.id.delete).performClick();
        DeleteAccountDialog dialog = fragment(profile, DeleteAccountDialog.class);
        dialog.getView().findViewById(R.id.delete).performClick();
        AppDriver.until(() -> profile.isFinishing() ? true : null, 10_000);
        // The edit screen reports RESULT_OK after the deletion.
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());

        AppDriver.forgetStarted();
        // Hands that result to AccountActivity by hand, since Robolectric does not route it; the
        // account screen must then sign out and start AuthActivity.
        shadowOf(account).receiveResult(edit, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
        assertTrue(!AuthUtil.getInstance().isSignedIn());
        Intent signIn = AppDriver.started(AuthActivity.class, 10_000);
        // AuthActivity opens on its sign-in page.
        assertTrue(signIn.getBooleanExtra("sign_in", false));
    }

    /** The delete prompt, then the app ended in the background: the prompt that comes back still closes on cancel, and the account stays. */
    @Test
    public void deleteAccountPromptRestoredAfterTheAppWasEndedStillCancels() {
        AccountActivity account = openAccount(signedIn());
        account.findViewById(R.id.edit).performClick();
        Intent edit = shadowOf(account).getNextStartedActivityForResult().intent;
        ActivityController<EditProfileActivity> screen = Robolectric.buildActivity(EditProfileActivity.class, edit).setup();
        AppDriver.idle(2_000);
        screen.get().findViewById(R.id.delete).performClick();
        // Waits until the prompt shows before the state is saved.
        fragment(screen.get(), DeleteAccountDialog.class);

        android.os.Bundle state = new android.os.Bundle();
        // pause, stop, then saveInstanceState, the order a backgrounded activity goes through; the
        // bundle holds the fragment manager's state, the prompt included.
        screen.pause().stop().saveInstanceState(state);
        // A new activity built from the same intent and that bundle plays the part of the ended
        // and restored process.
        EditProfileActivity restored = Robolectric.buildActivity(EditProfileActivity.class, edit).setup(state).get();
        AppDriver.idle(2_000);
        // The prompt here is the new instance the fragment manager made on restore.
        DeleteAccountDialog dialog = fragment(restored, DeleteAccountDialog.class);
        dialog.getView().findViewById(R.id.cancel).performClick();
        AppDriver.idle(1_000);

        // Looked up by the tag it is shown under, the class's toString; null means cancel removed
        // it.
        assertTrue(restored.getSupportFragmentManager().findFragmentByTag(DeleteAccountDialog.class.toString()) == null);
        // Cancel deletes nothing, so the customer is still signed in.
        assertTrue(AuthUtil.getInstance().isSignedIn());
    }

    /** The birthday picker open on the profile, then the app ended in the background: the profile comes back without it, and the picker opens again. */
    @Test
    public void birthdayPickerOpenWhenTheAppWasEndedClosesAndOpensAgain() {
        AccountActivity account = openAccount(signedIn());
        account.findViewById(R.id.edit).performClick();
        Intent edit = shadowOf(account).getNextStartedActivityForResult().intent;
        ActivityController<EditProfileActivity> screen = Robolectric.buildActivity(EditProfileActivity.class, edit).setup();
        AppDriver.idle(2_000);
        screen.get().findViewById(R.id.birthday_layout).performClick();
        fragment(screen.get(), BirthdayDialogFragment.class);

        android.os.Bundle state = new android.os.Bundle();
        screen.pause().stop().saveInstanceState(state);
        EditProfileActivity restored = Robolectric.buildActivity(EditProfileActivity.class, edit).setup(state).get();
        AppDriver.idle(1_000);

        // Unlike the delete prompt, the birthday picker must not come back after the restore.
        assertTrue(restored.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof BirthdayDialogFragment));
        // It opens again on a tap, so nothing left over from the restore blocks a new one.
        restored.findViewById(R.id.birthday_layout).performClick();
        assertNotNull(fragment(restored, BirthdayDialogFragment.class));
    }

    /** The name prompt for a saved address open, then the app ended in the background: the account screen comes back without it. */
    @Test
    public void bookmarkPromptOpenWhenTheAppWasEndedClosesOnReturn() {
        // An account of its own, given one saved address through AppDriver before the account
        // screen loads it.
        MainActivity main = signedIn("+966500000009", "cartpass9");
        AppDriver.saveAddress("King Fahd Rd");
        AccountActivity account = openAccount(main);
        // bookmarkLabel on the row's unbookmarked address opens the naming prompt.
        AppDriver.holder(account.findViewById(R.id.addressesList), 0).findViewById(R.id.bookmarkLabel).performClick();
        fragment(account, BookmarkAddressDialogFragment.class);

        // AppDriver.broughtBack is used as the end-and-restore step for the account screen.
        AccountActivity restored = AppDriver.broughtBack(account);

        assertTrue(restored.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof BookmarkAddressDialogFragment));
    }

    @Test
    public void logOut() {
        AccountActivity account = openAccount(signedIn());
        AppDriver.forgetStarted();
        account.findViewById(R.id.log_out).performClick();

        assertTrue(!AuthUtil.getInstance().isSignedIn());
        assertTrue(account.isFinishing());
        // MainActivity is started with a true menu extra after the log-out.
        assertTrue(AppDriver.started(MainActivity.class, 10_000).getBooleanExtra("menu", false));
    }

    @Test
    public void savedAddressesAddBookmarkUnbookmarkDelete() {
        MainActivity main = signedIn();
        AccountActivity account = openAccount(main);

        // add on the map, at the device's location (inside the Olaya store's delivery area)
        ShadowLocationManager gps = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        // GPS must be enabled for the simulated fix to be delivered.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(24.70);
        here.setLongitude(46.69);
        here.setTime(System.currentTimeMillis());
        // The device location 24.70, 46.69, the same point the geocoder answer in pickOnTheMap
        // uses.
        gps.simulateLocation(here);
        AddressActivity map = pickOnTheMap(account);
        UpdateAddAddressDialogFragment details = fragment(map, UpdateAddAddressDialogFragment.class);
        // Only the local digits; the dialog supplies the prefix.
        type(details.getView(), R.id.phone_number, "500000002");
        type(details.getView(), R.id.noteToDriver, "Gate 2");
        details.getView().findViewById(R.id.saveLocation).performClick();
        AppDriver.until(() -> map.isFinishing() ? true : null, 10_000);
        assertTrue(map.isFinishing());

        // the same point again: the saved address, its phone and note edited
        account = openAccount(main);
        // Picking the same point again opens the saved address for editing, which the note shown
        // proves.
        AddressActivity again = pickOnTheMap(account);
        UpdateAddAddressDialogFragment edit = fragment(again, UpdateAddAddressDialogFragment.class);
        assertEquals("Gate 2", text(edit.getView(), R.id.noteToDriver));
        type(edit.getView(), R.id.phone_number, "500000009");
        type(edit.getView(), R.id.noteToDriver, "Gate 3");
        edit.getView().findViewById(R.id.saveLocation).performClick();
        AppDriver.until(() -> again.isFinishing() ? true : null, 10_000);
        assertTrue(again.isFinishing());

        // bookmark it with a name
        account = openAccount(main);
        RecyclerView others = account.findViewById(R.id.addressesList);
        // Still one address: the second pick edited it rather than adding another.
        assertEquals(1, others.getAdapter().getItemCount());
        View screen = account.getWindow().getDecorView();
        // The empty-state title and its add button are hidden while an address exists.
        assertTrue(java.util.Collections.disjoint(AppDriver.texts(screen), List.of(text(screen, R.id.empty_addresses_title), text(screen, R.id.empty_add))));
        // On a row that is not bookmarked, this button opens the naming prompt.
        AppDriver.holder(others, 0).findViewById(R.id.bookmarkLabel).performClick();
        BookmarkAddressDialogFragment name = fragment(account, BookmarkAddressDialogFragment.class);
        type(name.getView(), R.id.address, "Home");
        name.getView().findViewById(R.id.saveLocation).performClick();
        AppDriver.idle(2_000);
        RecyclerView bookmarked = account.findViewById(R.id.bookmarkList);
        assertEquals(1, bookmarked.getAdapter().getItemCount());
        assertEquals("Home", text(AppDriver.holder(bookmarked, 0), R.id.addressName));
        // Either the note or the street may appear in the description, so both are accepted; the
        // message shows the text on failure.
        assertTrue(text(AppDriver.holder(bookmarked, 0), R.id.addressDesc), text(AppDriver.holder(bookmarked, 0), R.id.addressDesc).contains("Gate 3")
                || text(AppDriver.holder(bookmarked, 0), R.id.addressDesc).contains("King Fahd"));

        // remove the bookmark
        AppDriver.holder(bookmarked, 0).findViewById(R.id.bookmarkLabel).performClick();
        // On a bookmarked row the same button asks to remove the bookmark instead.
        fragment(account, DeleteAddressDialogFragment.class).getView().findViewById(R.id.removeButton).performClick();
        AppDriver.idle(2_000);
        assertEquals(0, bookmarked.getAdapter().getItemCount());
        // Removing the bookmark keeps the address in the other list.
        assertEquals(1, others.getAdapter().getItemCount());

        // delete it
        AppDriver.holder(others, 0).findViewById(R.id.deleteAddressButton).performClick();
        // The delete button uses the same prompt, and this time removing deletes the address
        // itself.
        fragment(account, DeleteAddressDialogFragment.class).getView().findViewById(R.id.removeButton).performClick();
        AppDriver.idle(2_000);
        assertEquals(View.VISIBLE, account.findViewById(R.id.empty_addresses).getVisibility());
        // With no address left, the list hides and the empty state shows.
        assertEquals(View.GONE, others.getVisibility());
    }

    @Test
    public void signInWithGoogle() throws Exception {
        MainActivity main = AppDriver.start();
        AuthActivity auth = openSignIn(main);
        // An ID token of no Google account the backend knows: refused, with its message.
        googleAnswers(auth, "google-id-token-unknown", "nobody@demo.example");
        // The refusal arrives as an alert with the server's message.
        assertEquals("The Google sign-in could not be verified.", alertMessage());
        assertTrue(!AuthUtil.getInstance().isSignedIn());

        AppDriver.forgetStarted();
        googleAnswers(auth, "google-id-token-1", "g1@demo.example");
        assertNotNull(AppDriver.started(MainActivity.class, 10_000));
        assertTrue(AuthUtil.getInstance().isSignedIn());
        // The server answers this ID token with its own customer, so the names come from there and
        // not from the account object.
        assertEquals("Ghada", AuthUtil.getInstance().getCustomer().getAttributes().getFirstName());
        assertEquals("g1@demo.example", AuthUtil.getInstance().getCustomer().getAttributes().getEmail());
    }

    /** Google's button, then its sign-in screen answers with the signed-in account of this ID token. */
    private static void googleAnswers(AuthActivity auth, String idToken, String email) {
        fragment(auth, SignInFragment.class).getView().findViewById(R.id.google).performClick();
        // Time for the Google sign-in intent to be queued.
        AppDriver.idle(500);
        Intent google = AppDriver.until(() -> {
            ShadowActivity.IntentForResult r;
            while ((r = shadowOf(auth).getNextStartedActivityForResult()) != null) {
                // Takes the first started-for-result intent that is not for MainActivity; an
                // intent with no component also counts, as its class name is read as "".
                if (!MainActivity.class.getName().equals(r.intent.getComponent() == null ? "" : r.intent.getComponent().getClassName())) {
                    return r.intent;
                }
            }
            return null;
        }, 3_000);
        assertNotNull(google);

        // The sign-in screen answers as the SDK's own sign-in activity does: the signed-in account
        // (made by the SDK's own account reader from its stored form) with its ID token.
        GoogleSignInAccount account;
        try {
            // The JSON gives the account's id, ID token and email; the ID token is the value the
            // server checks in this test.
            account = GoogleSignInAccount.zab("{\"id\":\"g-1\",\"tokenId\":\"" + idToken + "\","
                    + "\"email\":\"" + email + "\",\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"g-1\",\"grantedScopes\":[]}");
        } catch (org.json.JSONException e) {
            // A JSON failure ends the test here, with the cause attached.
            throw new AssertionError(e);
        }
        // Under the key "googleSignInAccount", the account reaches AuthActivity as the RESULT_OK
        // answer to the intent it started.
        shadowOf(auth).receiveResult(google, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
    }

    @Test
    public void signInWithFacebook() {
        MainActivity main = AppDriver.start();
        AuthActivity auth = openSignIn(main);
        // A token of no Facebook account: Graph refuses it, the app says so and nobody is signed in.
        facebookAnswers(auth, "fb-access-token-unknown");
        // The expected toast text is the cached facebook_error translation.
        String refused = CacheUtil.getInstance().getTranslations("facebook_error");
        // Polls the latest toast, which shows only after the token has been refused.
        assertNotNull(AppDriver.until(() -> refused.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) ? true : null, 10_000));
        assertTrue(!AuthUtil.getInstance().isSignedIn());

        // Facebook's login screen answers with the account's access token; the app then asks the
        // Graph API ("me", answered by the stand-in server) for the e-mail, and signs in with the token.
        AppDriver.forgetStarted();
        facebookAnswers(auth, "fb-access-token-1");
        assertNotNull(AppDriver.started(MainActivity.class, 10_000));
        assertTrue(AuthUtil.getInstance().isSignedIn());
        assertEquals("Farah", AuthUtil.getInstance().getCustomer().getAttributes().getFirstName());
        assertEquals("farah@demo.example", AuthUtil.getInstance().getCustomer().getAttributes().getEmail());
    }

    /** Facebook's button, then its login screen answers with this access token. */
    private static void facebookAnswers(AuthActivity auth, String accessToken) {
        fragment(auth, SignInFragment.class).getView().findViewById(R.id.facebook).performClick();
        Intent login = AppDriver.until(() -> {
            ShadowActivity.IntentForResult r;
            while ((r = shadowOf(auth).getNextStartedActivityForResult()) != null) {
                // Matches the login intent by LoginManager.ACTION_LOGIN; other queued intents are
                // skipped.
                if (LoginManager.ACTION_LOGIN.equals(r.intent.getAction())) {
                    return r.intent;
                }
            }
            return null;
        }, 3_000);
        assertNotNull(login);
        // RESULT_OK with the token under EXTRA_ACCESS_TOKEN answers the login intent.
        shadowOf(auth).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra(LoginManager.EXTRA_ACCESS_TOKEN, accessToken));
    }

    /**
     * A first start where the location permission is refused: the user picks the country.
     */
    @Test
    public void countryPickedWhenNoLocationIsAllowed() {
        // GPS is on, so the only thing that stops a location is the refused permission.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // AppDriver.shown wraps building the splash screen from a launcher intent.
        ActivityController<SplashActivity> splash = AppDriver.shown(
                () -> Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup());
        AppDriver.idle(500);
        // The splash asked first for fine location.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(splash.get()).getLastRequestedPermission().requestedPermissions[0]);
        // The refusal is delivered by calling the result callback directly with
        // Values.PERMISSION_LOCATION and PERMISSION_DENIED.
        splash.get().onRequestPermissionsResult(Values.PERMISSION_LOCATION, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});

        CountriesDialogFragment picker = fragment(splash.get(), CountriesDialogFragment.class);
        assertTrue(picker.getDialog().isShowing());
        RecyclerView list = picker.getView().findViewById(R.id.rv_countries);
        // Four countries are offered, and the row at position 3, the last, is picked: Morocco, as
        // the checks below show.
        assertEquals(4, list.getAdapter().getItemCount());
        AppDriver.holder(list, 3).findViewById(R.id.container).performClick();
        picker.getView().findViewById(R.id.confirm).performClick();

        // Morocco's language is French: the splash starts again in it, then hands over.
        Intent again = AppDriver.started(SplashActivity.class, 10_000);
        // The restarted splash is built from the intent it received and then hands over to
        // MainActivity; 30 seconds allows for the country's data to load.
        AppDriver.shown(() -> Robolectric.buildActivity(SplashActivity.class, again).setup());
        MainActivity main = AppDriver.launch(MainActivity.class, AppDriver.started(MainActivity.class, 30_000));
        assertEquals("MA", CacheUtil.getInstance().getCountry().getIsoCountryCode2());
        // The country choice also switches the application key.
        assertEquals("bk-morocco", CacheUtil.getInstance().getApplicationKey());
        // Morocco's concept: prices in dirhams.
        List<String> prices = shownPrices(main);
        assertNotNull("no price shown", prices);
        assertTrue(prices.toString(), prices.stream().allMatch(p -> p.endsWith(" MAD")));

        // A mobile holding "212" after its dialling code, registered, left unverified, then signed
        // in: the code confirms it and signs in with that mobile.
        CodeDialogFragment dialog = registeredThenSignedInUnverified(main, "612123456", "+212612123456");
        // The code from the server confirms the account.
        type(dialog.getView(), R.id.code, smsCode(dialog.getArguments().getString("customer_id")));
        dialog.getView().findViewById(R.id.confirm).performClick();
        assertNotNull("not signed in after the code", AppDriver.until(() -> AuthUtil.getInstance().isSignedIn() ? true : null, 10_000));
        // Stored as 212 followed by the nine digits.
        assertEquals("212612123456", AuthUtil.getInstance().getCustomer().getAttributes().getMobile());
    }

    /** The prices the screen shows ("20.00 SAR"), once there are any, or null. */
    private static List<String> shownPrices(MainActivity main) {
        return AppDriver.until(() -> {
            // The texts currently shown on the main screen.
            List<String> shown = AppDriver.texts(main.getWindow().getDecorView());
            // Keeps only texts like "20.00 SAR", meaning digits, dots or commas, one space, then
            // three capital letters; "Burger 20" is dropped.
            shown.removeIf(t -> !t.matches("[0-9.,]+ [A-Z]{3}"));
            // null keeps the poll going until a price shows or 15 seconds pass.
            return shown.isEmpty() ? null : shown;
        }, 15_000);
    }
}
