/*
 * Shows the chat between a customer and a driver for one order and lets the customer phone that
 * driver. onCreate binds the views and builds a ChatPresenter. Each onResume sets the shared open
 * flag, starts the presenter and hands it a Firebase app registered under a fixed name. It then
 * asks for the messages of the order named by the "fromOrderHistory" extra, or else the cached
 * latest order. onPause drops the presenter's listeners, so messages load again on every resume.
 * The presenter answers through showMessages and showNumber, and the call button checks CALL_PHONE
 * at runtime before dialing.
 */
package com.ixravel.bk.chat;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.chat.models.Message;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.Constants;
import com.ixravel.bk.util.LocaleUtil;

import java.util.ArrayList;
import java.util.LinkedList;

public class ChatActivity extends BaseActivity implements ChatContract.View {
    @BindView(R.id.backText)
    TextView backText;
    @BindView(R.id.backArrow)
    ConstraintLayout backArrow;
    @BindView(R.id.mainTitleText)
    TextView title;
    @BindView(R.id.cartQuantityHolder)
    ConstraintLayout cartQuantityHolder;
    @BindView(R.id.editDelivery)
    ImageButton editDelivery;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.content)
    TextInputEditText content;
    @BindView(R.id.send)
    ImageButton send;

    /**
     * Assigned in onCreate and also through setPresenter; every later step of this screen goes
     * through it.
     */
    private ChatContract.Presenter chatPresenter;
    private MessagesRecyclerViewAdapter adapter;

    /**
     * Driver phone number, first read from the "number" extra and then replaced by whatever
     * showNumber receives; null or empty makes the call button show a toast instead of dialing.
     */
    private String number;

    /**
     * Enter animation for onBackPressed, paired with outS: non-English locales get slide_in_left,
     * English gets slide_out_right.
     */
    public static int outF(){
        if(!LocaleUtil.getInstance().isEnglish()){
            return R.anim.slide_in_left;
        }
        return R.anim.slide_out_right;
    }
    /**
     * Exit animation paired with outF: slide_out_left for non-English locales, slide_in_right for
     * English.
     */
    public static int outS(){
        if(!LocaleUtil.getInstance().isEnglish()){
            return R.anim.slide_out_left;
        }
        return R.anim.slide_in_right;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);

        chatPresenter = new ChatPresenter(this);

        // Read only here, so a missing extra leaves number null until showNumber supplies one.
        number = getIntent().getStringExtra("number");
    }

    @Override
    protected void onDestroy() {
        Constants.IS_CHAT_ACTIVITY_OPEN = false;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The shared flag stays true from here until onDestroy; pausing does not clear it.
        Constants.IS_CHAT_ACTIVITY_OPEN = true;
        super.onResume();
        chatPresenter.start();

        // The spinner stays on until showMessages turns it off.
        swipeRefreshLayout.setRefreshing(true);

        FirebaseApp driverApp = null;
        FirebaseOptions options = new FirebaseOptions.Builder()
                .setProjectId("YOUR_FIREBASE_PROJECT_ID")
                .setApplicationId("YOUR_FIREBASE_APPLICATION_ID")
                .setApiKey("YOUR_FIREBASE_API_KEY")
                .build();

        boolean found = false;

        // Reuse the driver Firebase app if it was already initialized
        for(FirebaseApp app : FirebaseApp.getApps(this)){
            if(app.getName().equals("com.solo.driver_android")){
                found = true;
                driverApp = app;
                break;
            }
        }

        // FirebaseApp.initializeApp throws when the name is already registered, so the lookup
        // above makes later resumes reuse the first instance.
        if(!found){
            driverApp = FirebaseApp.initializeApp(this,options,"com.solo.driver_android");
        }

        // The presenter gets the app before getMessages below, in the same order on every resume.
        chatPresenter.initializeSoloDriver(driverApp);

        Bundle extra = getIntent().getExtras();
        // An order opened from history wins: an extra "fromOrderHistory" of "A1" loads A1's
        // messages, and with no such extra the cached latest order is loaded.
        if (extra != null && extra.containsKey("fromOrderHistory")) {
            chatPresenter.getMessages(extra.getString("fromOrderHistory"));
        } else {
            chatPresenter.getMessages(CacheUtil.getInstance().getLatestOrder());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets the next onResume and any swipe refresh read the new
        // order id; the number field is not read again.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Listeners are removed on every pause and set up again by getMessages in onResume.
        chatPresenter.removeListeners();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the locale-dependent pair from outF and outS to the finishing transition.
        overridePendingTransition(outF(), outS());
    }

    @Override
    public void setupViews() {
        // The header's edit button is shown with a phone icon and serves as the call button.
        editDelivery.setImageResource(R.drawable.ic_call);

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        editDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(number==null || number.isEmpty()){
                    Toast.makeText(ChatActivity.this, CacheUtil.getInstance().getTranslations("invalid_driver_number",
                            "Sorry, the mobile number of the driver is not valid."), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Runtime permission is only requested from API 23 on; older versions dial
                // directly because the permission is granted at install.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ArrayList<String> permissions = new ArrayList<>();


                    if (ActivityCompat.checkSelfPermission(ChatActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        permissions.add(Manifest.permission.CALL_PHONE);
                    }

                    if (!permissions.isEmpty()) {
                        // Request code 20 ties the answer to onRequestPermissionsResult, which
                        // dials when the permission is granted.
                        ActivityCompat.requestPermissions(ChatActivity.this, permissions.toArray(new String[permissions.size()]), 20);
                    } else {
                        proceedToCallUserChat();
                    }
                } else {
                    proceedToCallUserChat();
                }
            }
        });
        title.setVisibility(View.VISIBLE);
        title.setText(CacheUtil.getInstance().getTranslations("chat_with_driver", "Chat With Driver").toUpperCase());

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list stays hidden until showMessages makes it visible again.
                recyclerView.setVisibility(View.GONE);
                Bundle extra = getIntent().getExtras();
                if (extra != null && extra.containsKey("fromOrderHistory")) {
                    chatPresenter.getMessages(extra.getString("fromOrderHistory"));
                } else {
                    chatPresenter.getMessages(CacheUtil.getInstance().getLatestOrder());
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessagesRecyclerViewAdapter(chatPresenter);
        recyclerView.setAdapter(adapter);

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sender label is the translated "customer_message" text and the content is
                // the trimmed input; the field is cleared right after the call.
                chatPresenter.sendMessage(CacheUtil.getInstance().getTranslations("customer_message", "Customer message"), content.getText().toString().trim());
                content.setText("");
            }
        });
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        content.setHint(CacheUtil.getInstance().getTranslations("your_message_goes_here", "Type your message here..."));
        backText.setText(CacheUtil.getInstance().getTranslations("back", "Back"));
    }

    @Override
    public void showMessages(LinkedList<Message> messages) {
        swipeRefreshLayout.setRefreshing(false);

        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.scrollToPosition(messages.size() - 1);
        if (messages.size() == 0)
            content.requestFocus();
    }

    @Override
    public void setMessage(boolean fromCustomer, Message message) {

    }

    /**
     * A non-null number shows the holder view and null hides it; an empty string still shows it,
     * and the click handler then shows the toast.
     */
    @Override
    public void showNumber(String number) {
        this.number = number;

        if(number!=null){
            cartQuantityHolder.setVisibility(View.VISIBLE);
        }else{
            cartQuantityHolder.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(ChatContract.Presenter presenter) {
        chatPresenter = presenter;
    }

    /**
     * Dials with ACTION_CALL; the permission is checked again just before starting, so without it
     * this returns without doing anything.
     */
    private void proceedToCallUserChat() {
        Intent chatIntent = new Intent(Intent.ACTION_CALL);
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        chatIntent.setData(Uri.parse("tel:" + number));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(chatIntent);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is read, which matches the single CALL_PHONE permission requested
        // with code 20.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 20:
                    proceedToCallUserChat();
                    break;
            }
        }
    }
}
