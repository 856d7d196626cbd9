/*
 * Base class for the app's activities. On creation it forces the app's chosen language (English,
 * Arabic, otherwise French) onto the default locale and the resources. On resume it publishes
 * itself through two static references, so code without an activity in hand can reach the UI.
 * Chat, challenge and pending-challenge prompts are shown as dialog fragments on the last resumed
 * activity through runOnUiThread, so they can be triggered from any thread. Alerts, the loading
 * spinner, prompts and the delete dialog each live in their own field, so a new one replaces only
 * its own kind. setCartExpiry schedules two broadcast alarms, and clearCart either flags the cart
 * as expired or wipes it and sends the user home.
 */
package com.ixravel.bk.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;
import com.ixravel.bk.cart.receivers.CartExpiryBroadcastReceiver;
import com.ixravel.bk.cart.receivers.CartNotificationBroadcastReceiver;
import com.ixravel.bk.chat.ChatActivity;
import com.ixravel.bk.chat.ChatDialogFragment;
import com.ixravel.bk.database.models.RatingDB;
import com.ixravel.bk.history.dialog.ChallengeDialog;
import com.ixravel.bk.history.dialog.PendingChallengeDialog;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.payment.views.PaymentActivity;
import com.ixravel.bk.upsell.UpsellActivity;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.Constants;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.ReviewManagerUtil;
import com.ixravel.bk.util.ViewUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class BaseActivity extends AppCompatActivity {

    /**
     * alertDialog is shared by all three showAlertDialog overloads and is closed by
     * dismissDialogs. alertDialogNew is only replaced by showAlertDialogNew, so it survives
     * dismissDialogs and onPause.
     */
    private AlertDialog alertDialog, alertDialogNew;
    /**
     * The loading dialog is also closed by dismissDialogs, so showing any alert through
     * showAlertDialog hides an open spinner.
     */
    private AlertDialog loadingDialog;
    /**
     * currentActivity is the resumed activity and becomes null in onPause. currentBaseMainActivity
     * is set on every resume but never cleared here, so it keeps pointing at the last resumed
     * activity even after that activity pauses.
     */
    public static BaseActivity currentActivity, currentBaseMainActivity;
    /**
     * The fragment dialogs are stored on the instance the show method is called on, but they are
     * shown in currentBaseMainActivity's fragment manager. Each is dismissed before it is
     * replaced, so at most one of each is tracked.
     */
    private ChatDialogFragment chatDialogFragment;
    private PendingChallengeDialog pendingChallengeDialog;
    private ChallengeDialog challengeBaseDialog;

    /**
     * The last chat message actually shown. A repeated message is ignored, so the same prompt is
     * not raised twice in a row.
     */
    private String chatMessage = "";
    /**
     * The phone number from the latest showChat call, which proceedToCallUser dials. It is updated
     * even when the message itself is a repeat.
     */
    private String driverNumber = "";
    private AlertDialog promoDialog;
    private AlertDialog deleteCartDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the locale is applied before a subclass continuing its own
        // onCreate inflates its layout.
        initBase();
    }

    /**
     * The first argument is passed to PendingChallengeDialog.newInstance, and orderId is used when
     * the user taps track. Nothing is shown while the order tracker or payment screen is flagged
     * open, or before any BaseActivity has resumed.
     */
    public void showPendingChallenge(String status, String orderId) {
        try {
            if (currentBaseMainActivity != null && !Constants.IS_ORDER_TRACKER_OPEN && !Constants.IS_PAYMENT_OPEN) {
                showPendingChallengeDialog(status, orderId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showAppReview() {
        try {
            if (currentBaseMainActivity != null) {
                // The stored rating is set to "0" before the review flow is requested, whether or
                // not the review dialog actually appears.
                RatingDB.saveRating(BaseActivity.this, "0");
                ReviewManagerUtil reviewManager = new ReviewManagerUtil(currentBaseMainActivity);
                reviewManager.showReviewDialog();
                Log.e("----ADADADADAD", "ADADADADA2");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPendingChallengeDialog(String orderNumber, String orderId) {
        // Posted to the UI thread of the last resumed activity, so callers on background threads
        // can use it. The isStateSaved check skips showing when the fragment manager has already
        // saved state, because a fragment commit at that point throws IllegalStateException.
        currentBaseMainActivity.runOnUiThread(() -> {
            if (currentBaseMainActivity.getSupportFragmentManager().isStateSaved()) {
                return;
            }
            if (pendingChallengeDialog != null) {
                pendingChallengeDialog.dismiss();
            }
            // The buttons are non-cancelable, so the dialog closes only through onClose or
            // onTrack. onTrack still dismisses even if opening the tracker throws.
            pendingChallengeDialog = PendingChallengeDialog.newInstance(orderNumber, new PendingChallengeDialog.OnAction() {
                @Override
                public void onClose() {
                    pendingChallengeDialog.dismiss();
                }

                @Override
                public void onTrack() {
                    try {
                        MainActivity.currentMainActivity.showTrackerPage(orderId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    pendingChallengeDialog.dismiss();
                }
            });
            pendingChallengeDialog.setCancelable(false);
            pendingChallengeDialog.show(currentBaseMainActivity.getSupportFragmentManager(), PendingChallengeDialog.class.toString());
        });
    }


    public void showChallenge(String gameStatus) {
        try {
            if (currentBaseMainActivity != null && !Constants.IS_ORDER_TRACKER_OPEN && !Constants.IS_PAYMENT_OPEN) {
                showDialogChallenge(gameStatus);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like showPendingChallengeDialog. It replaces any existing challenge dialog and is
     * dismissible only through the callback passed to newInstance.
     */
    private void showDialogChallenge(String gameStatus) {
        currentBaseMainActivity.runOnUiThread(() -> {
            if (currentBaseMainActivity.getSupportFragmentManager().isStateSaved()) {
                return;
            }
            if (challengeBaseDialog != null) {
                challengeBaseDialog.dismiss();
            }
            challengeBaseDialog = ChallengeDialog.newInstance(gameStatus, () -> challengeBaseDialog.dismiss());
            challengeBaseDialog.setCancelable(false);
            challengeBaseDialog.show(currentBaseMainActivity.getSupportFragmentManager(), ChallengeDialog.class.toString());
        });
    }


    /**
     * Suppressed while the chat screen itself is flagged open, and before any BaseActivity has
     * resumed.
     */
    public void showChat(String message, String number) {
        try {
            if (currentBaseMainActivity != null && !Constants.IS_CHAT_ACTIVITY_OPEN) {
                showChatPrompt(message, number);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showChatPrompt(String message, String number) {
        try {
            driverNumber = number;
            // The comparison happens before the UI hop, but chatMessage is assigned only inside
            // the runnable once the state check passes. If state was saved, the message is not
            // recorded and a later identical message can still be shown.
            if (!chatMessage.equals(message)) {
                currentBaseMainActivity.runOnUiThread(() -> {
                    if (currentBaseMainActivity.getSupportFragmentManager().isStateSaved()) {
                        return;
                    }
                    if (chatDialogFragment != null) {
                        chatDialogFragment.dismiss();
                    }
                    chatMessage = message;
                    chatDialogFragment = ChatDialogFragment.newInstance(message, new ChatDialogFragment.OnAction() {
                        @Override
                        public void onReply() {
                            // Reply closes the prompt and opens the chat screen, passing the
                            // cached latest order under the "fromOrderHistory" extra.
                            chatDialogFragment.dismiss();
                            Intent i = new Intent(BaseActivity.this, ChatActivity.class);
                            i.putExtra("fromOrderHistory", CacheUtil.getInstance().getLatestOrder());
                            startActivity(i);
                        }

                        @Override
                        public void onCall() {
                            // From Marshmallow onward CALL_PHONE is a runtime permission. If it is
                            // missing, it is requested with request code 20 and no call is placed
                            // now; the call goes straight through only when already granted or on
                            // older versions.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                List<String> permissionsList = new ArrayList<>();
                                if (ActivityCompat.checkSelfPermission(BaseActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    permissionsList.add(android.Manifest.permission.CALL_PHONE);
                                }
                                if (!permissionsList.isEmpty()) {
                                    String[] permission = permissionsList.toArray(new String[permissionsList.size()]);
                                    ActivityCompat.requestPermissions(BaseActivity.this, permission, 20);
                                } else {
                                    proceedToCallUser(); // metoda care face apelul
                                }
                            } else {
                                proceedToCallUser();
                            }


                        }
                    });
                    chatDialogFragment.show(currentBaseMainActivity.getSupportFragmentManager(), "ChatDialogFragment");
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dials driverNumber directly with ACTION_CALL. A null or empty number shows the translated
     * "invalid driver number" toast instead. If the permission is not granted at this point, it
     * returns silently without a toast.
     */
    protected void proceedToCallUser() {
        try {
            if (driverNumber != null) {
                if (!driverNumber.isEmpty()) {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    callIntent.setData(Uri.parse("tel:" + driverNumber));
                    if (ActivityCompat.checkSelfPermission(BaseActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(callIntent);
                } else {
                    Toast.makeText(this, CacheUtil.getInstance().getTranslations("invalid_driver_number", "Sorry, the mobile number of the driver is not valid."), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, CacheUtil.getInstance().getTranslations("invalid_driver_number", "Sorry, the mobile number of the driver is not valid."), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both static references point at this activity while it is resumed. Only currentActivity
        // is cleared again on pause.
        currentBaseMainActivity = this;
        currentActivity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        currentActivity = null;
        // Closes only alertDialog and the loading dialog. Prompt, delete, "new" alert and fragment
        // dialogs stay open across a pause.
        dismissDialogs();
    }

    protected void initBase() {
        // LocaleUtil decides the language, and the branches below map it to a Locale. Any language
        // that is neither English nor Arabic falls back to French.
        LocaleUtil.getInstance().setLocale(this);

        Locale myLocale;

        if (LocaleUtil.getInstance().isEnglish()) {
            myLocale = new Locale("en");
        } else if (LocaleUtil.getInstance().isArabic()) {
            myLocale = new Locale("ar");
        } else {
            myLocale = new Locale("fr");
        }

        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        // Replaces the resource configuration with one carrying only the locale, so resources
        // resolved afterwards use that language's strings and layout direction.
        getResources().updateConfiguration(config, null);

        View v = findViewById(android.R.id.content);
        // Fonts are applied to whatever is under the content frame when initBase runs.
        ViewUtil.overrideFonts(v);
    }

    /**
     * Independent of dismissDialogs: it closes only its own previous instance, so it can sit on
     * top of, or outlive, the other alerts and the loading dialog.
     */
    public void showAlertDialogNew(String title, String message) {
        try {
            if (alertDialogNew != null && alertDialogNew.isShowing()) {
                alertDialogNew.dismiss();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
            builder2.setCancelable(true);
            builder2.setTitle(title);
            builder2.setMessage(message);
            alertDialogNew = builder2.create();

            //positive button
            alertDialogNew.setButton(DialogInterface.BUTTON_POSITIVE, CacheUtil.getInstance().getTranslations("ok"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });


            // Button styling is done in onShow because AlertDialog creates its buttons only once
            // shown, so getButton before show would return null.
            alertDialogNew.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface arg0) {
                    alertDialogNew.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                    alertDialogNew.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.colorPrimaryDark));
                }
            });


            alertDialogNew.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-button alert with the translated "OK" label (falling back to "OK"). dismissDialogs
     * runs first, so any loading spinner or earlier alert is closed and alertDialog is
     * overwritten.
     */
    public void showAlertDialog(String title, String message) {
        try {
            dismissDialogs();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle(title);
            builder.setMessage(message);
            alertDialog = builder.create();

            //positive button
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, CacheUtil.getInstance().getTranslations("ok", "OK"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });


            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface arg0) {
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.colorPrimaryDark));
                }
            });


            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same as the two-argument overload, but the caller supplies the button label and listener.
     * The dialog is dismissed after a button click, as a standard dialog button does.
     */
    public void showAlertDialog(String title, String message, String btn, DialogInterface.OnClickListener btnListener) {
        try {
            dismissDialogs();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle(title);
            builder.setMessage(message);
            alertDialog = builder.create();

            //positive button
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, btn, btnListener);
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface arg0) {
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.colorPrimaryDark));
                }
            });

            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-cancelable spinner using the loading layout with a translated label, so only
     * dismissDialogs (directly or via onPause or showAlertDialog) closes it. Calling it twice
     * replaces the old spinner instead of stacking them.
     */
    public void showLoadingDialog() {
        try {
            dismissDialogs();
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setCancelable(false);
            LayoutInflater classInflater = getLayoutInflater();
            @SuppressLint("InflateParams") View loadingLayout = classInflater.inflate(R.layout.loading, null);
            TextView label = loadingLayout.findViewById(R.id.label);

            label.setText(CacheUtil.getInstance().getTranslations("loading_caps", "LOADING"));

            dialogBuilder.setView(loadingLayout);

            loadingDialog = dialogBuilder.create();
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The transparent window background makes only the inflated layout visible, without
            // the default dialog frame.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each dialog is dismissed only when it exists and is showing. Any exception, for example from
     * a window that is no longer attached, is printed rather than thrown to the caller.
     */
    public void dismissDialogs() {
        try {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }

            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Both alarms are measured from the moment this method runs. For example, 15 expiry minutes
     * gives now + 15 × 60 × 1000 = 900000 ms. A value of zero or less schedules nothing for that
     * alarm, and any earlier alarm with the same request code is left in place.
     */
    public void setCartExpiry() {
        try {

            int minutes = CacheUtil.getInstance().getConcept().getCartExpiryMinutes();

            if(minutes > 0) {
                Intent intent = new Intent(this, CartExpiryBroadcastReceiver.class);

                int broadcastFlag;
                // From Android 12 (S) a PendingIntent must declare its mutability, so
                // FLAG_IMMUTABLE is used there and FLAG_UPDATE_CURRENT on older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    broadcastFlag = PendingIntent.FLAG_IMMUTABLE;
                } else
                    broadcastFlag = PendingIntent.FLAG_UPDATE_CURRENT;

                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, intent, broadcastFlag);

                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                if (alarmManager != null) {
                    // Cancelling the matching PendingIntent (same receiver, request code 1) first
                    // means a repeat call restarts the countdown instead of keeping the older
                    // deadline.
                    alarmManager.cancel(pendingIntent);

                    // setExactAndAllowWhileIdle fires at the exact time even in Doze. setExact is
                    // used on KitKat to Lollipop, and plain set only on releases before KitKat,
                    // where set was already exact.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (minutes * 60 * 1000), pendingIntent);
                    else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (minutes * 60 * 1000), pendingIntent);
                        else
                            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (minutes * 60 * 1000), pendingIntent);

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The abandoned-cart reminder goes off Concept.abandonedCartAlert minutes after the
            // cart was started (request code 2, so it does not replace the expiry alarm).
            int alertMinutes = CacheUtil.getInstance().getConcept().getAbandonedCartAlert();
            if (alertMinutes > 0) {
                PendingIntent alert = PendingIntent.getBroadcast(this, 2, new Intent(this, CartNotificationBroadcastReceiver.class),
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                if (alarmManager != null) {
                    alarmManager.cancel(alert);
                    // Plain set lets the system defer this reminder for batching or Doze, unlike
                    // the exact expiry alarm. The L suffix makes the millisecond arithmetic long.
                    alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (alertMinutes * 60 * 1000L), alert);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing when no activity is resumed. On the upsell or payment screens it only flags the
     * cart as expired in the cache and leaves its contents. Everywhere else it wipes the cart,
     * coupon, promotion and campaign state and shows a non-cancelable notice.
     */
    public void clearCart() {
        if (BaseActivity.currentActivity != null) {
            if (BaseActivity.currentActivity instanceof UpsellActivity || BaseActivity.currentActivity instanceof PaymentActivity) {
                CacheUtil.getInstance().setCartExpired(true);
            } else {
                //clear cart
                CacheUtil.getInstance().setCart(new LinkedList<>());
                // setUpsell(true) is reset together with the emptied cart, as part of the cleared
                // state.
                CacheUtil.getInstance().setUpsell(true);
                CacheUtil.getInstance().setCoupon(null);
                CacheUtil.getInstance().setPromotion(null);
                CacheUtil.getInstance().setPromotionMenuItem(null);
                CacheUtil.getInstance().setCampaign(null);
                CacheUtil.getInstance().setCampaignPromotion(null);
                CacheUtil.getInstance().setCampaignPromotionMenuItem(null);

                // The expiry notice is built on this instance, not on currentActivity, and it is
                // not stored in a field, so dismissDialogs cannot close it later.
                dismissDialogs();
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setCancelable(false);

                alertDialogBuilder.setTitle("");
                alertDialogBuilder.setMessage(CacheUtil.getInstance().getTranslations("order_session_expired", "Order session has expired"));
                AlertDialog cartAlertDialog = alertDialogBuilder.create();

                //positive button
                cartAlertDialog.setButton(DialogInterface.BUTTON_POSITIVE, CacheUtil.getInstance().getTranslations("continue_title", "Continue"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(BaseActivity.this, MainActivity.class);
                        intent.putExtra("home", true);
                        intent.putExtra("menu", true);
                        // CLEAR_TOP reuses an existing MainActivity by closing the activities
                        // above it, and finishAffinity then finishes this activity and those below
                        // it in its task. The "home" and "menu" extras tell MainActivity where to
                        // land.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finishAffinity();
                    }
                });

                cartAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {
                        cartAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                        cartAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.primary_text));
                    }
                });

                cartAlertDialog.show();
            }
        }
    }

    /**
     * Two-button alert. Passing "" as a label leaves that button out, and onShow styles only the
     * buttons that were added. It shares alertDialog with the other overloads, so dismissDialogs
     * and onPause close it.
     */
    public void showAlertDialog(String title, String message, String positive, DialogInterface.OnClickListener positiveOnClickListener, String negative, DialogInterface.OnClickListener negativeOnClickListener) {
        dismissDialogs();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);
        alertDialog = builder.create();

        // The labels are compared with equals, so both positive and negative must be non-null.
        if (!positive.equals(""))
            //positive button
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, positive, positiveOnClickListener);

        if (!negative.equals(""))
            //negative button
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negative, negativeOnClickListener);


        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                if (!positive.equals("")) {
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.colorPrimaryDark));
                }

                if (!negative.equals("")) {
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.secondary_text));
                }
            }
        });


        alertDialog.show();
    }

    /**
     * Same layout as the two-button alert but non-cancelable and stored in promoDialog. It is
     * therefore unaffected by dismissDialogs and onPause and closes only through its buttons, a
     * new prompt, or dismissPromptDialog.
     */
    public void showPromptAlertDialog(String title, String message, String positive, DialogInterface.OnClickListener positiveOnClickListener, String negative, DialogInterface.OnClickListener negativeOnClickListener) {
        dismissPromptDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        promoDialog = builder.create();

        if (!positive.equals(""))
            //positive button
            promoDialog.setButton(DialogInterface.BUTTON_POSITIVE, positive, positiveOnClickListener);

        if (!negative.equals(""))
            //negative button
            promoDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negative, negativeOnClickListener);


        promoDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                if (!positive.equals("")) {
                    promoDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                    promoDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.colorPrimaryDark));
                }

                if (!negative.equals("")) {
                    promoDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
                    promoDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.secondary_text));
                }
            }
        });


        promoDialog.show();
    }

    /**
     * Custom dialog from the dialog_delete layout. The callers' View listeners replace any
     * dismissing behaviour, so the buttons do not close the dialog themselves; callers close it
     * with dismissDeleteCartDialog.
     */
    public void showDeleteAlertDialog(String title, String message, String positive, View.OnClickListener positiveOnClickListener, String negative, View.OnClickListener negativeOnClickListener) {
        dismissDeleteCartDialog();
        AlertDialog.Builder  builder= new AlertDialog.Builder(this);
        builder.setCancelable(true);

        View dialogView = getLayoutInflater().inflate(R.layout.dialog_delete, null);
        TextView textMessage = dialogView.findViewById(R.id.message);
        MaterialButton btnPositive = dialogView.findViewById(R.id.positive);
        MaterialButton btnNegative = dialogView.findViewById(R.id.negative);

        textMessage.setText(message);
        btnPositive.setText(positive);
        btnPositive.setOnClickListener(positiveOnClickListener);
        btnNegative.setText(negative);
        btnNegative.setOnClickListener(negativeOnClickListener);

        builder.setView(dialogView);
        deleteCartDialog = builder.create();
        // No title bar plus a transparent window background leaves only the custom layout visible.
        deleteCartDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deleteCartDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        deleteCartDialog.show();
    }

    /**
     * Closes the delete dialog only if it exists and is showing. It runs automatically only before
     * a new delete dialog is shown.
     */
    public void dismissDeleteCartDialog() {
        try {
            if (deleteCartDialog != null && deleteCartDialog.isShowing()) {
                deleteCartDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the prompt dialog. Besides explicit calls, this happens only when
     * showPromptAlertDialog replaces it.
     */
    public void dismissPromptDialog() {
        try {
            if (promoDialog != null && promoDialog.isShowing()) {
                promoDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the soft keyboard using the window token of the given view, so the view must be
     * attached to a window.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, a new unattached View is used. Its window token is null
            // because it is not attached to any window.
            view = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
