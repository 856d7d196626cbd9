/*
 * RecyclerView row that shows one chat message, filled by the presenter's
 * onBindMessageViewAtPosition through setMessage. It implements the chat view contract, but only
 * setMessage does any work; the other contract methods are empty. A customer message shows in the
 * customer container with its sent or seen time, a driver message in the driver container with no
 * status line.
 */
package com.ixravel.bk.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravel.bk.R;
import com.ixravel.bk.chat.models.Message;
import com.ixravel.bk.util.CacheUtil;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;
import java.util.TimeZone;

public class MessageViewHolder extends RecyclerView.ViewHolder implements ChatContract.View {
    @BindView(R.id.driver_content)
    TextView driverContent;
    @BindView(R.id.customer_content)
    TextView customerContent;
    @BindView(R.id.customer_container)
    ConstraintLayout customerContainer;
    @BindView(R.id.driver_container)
    ConstraintLayout driverContainer;
    @BindView(R.id.sent_seen)
    TextView sentSeen;
    @BindView(R.id.driverLabel)
    TextView driverLabel;
    @BindView(R.id.youLabel)
    TextView youLabel;
    @BindView(R.id.sent_seen_icon)
    ImageView sentSeenIcon;
    @BindView(R.id.sent_seen_container)
    LinearLayout sentSeenContainer;
    private ChatContract.Presenter chatPresenter;

    public MessageViewHolder(ChatContract.Presenter chatPresenter, View view) {
        super(view);
        // Views are bound first, since setMessage writes to every field annotated above.
        ButterKnife.bind(this, view);
        this.chatPresenter = chatPresenter;
        setupViews();
        setupFonts();
        setupTranslations();
    }

    @Override
    public void setPresenter(ChatContract.Presenter presenter) {

    }

    @Override
    public void setupViews() {
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void showMessages(LinkedList<Message> messages) {

    }

    @Override
    public void showNumber(String number) {

    }

    @Override
    public void setMessage(boolean fromCustomer, Message message) {
        // Exactly one container is visible, so a recycled row from the other sender is reset.
        driverContainer.setVisibility(fromCustomer ? View.GONE : View.VISIBLE);
        customerContainer.setVisibility(fromCustomer ? View.VISIBLE : View.GONE);

        driverLabel.setText(CacheUtil.getInstance().getTranslations("driver", "Driver"));
        youLabel.setText(CacheUtil.getInstance().getTranslations("you", "You"));

        if (!fromCustomer)
            driverContent.setText(message.getContent());
        else
            customerContent.setText(message.getContent());

        // English locale keeps the AM/PM marker fixed; 14:05 in the device's default zone shows as
        // 2:05 PM whatever the device language.
        SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        timeFormat.setTimeZone(TimeZone.getDefault());

        if (fromCustomer) {
            // Seen wins over sent: with the text "Sent (x)", created 14:05 and no seen time, this
            // shows "Sent 2:05 PM"; once seen is set the seen icon and time replace it, and with
            // neither the line is hidden.
            if (message.getSeen() == null && message.getCreated() != null) {
                sentSeenIcon.setImageResource(R.drawable.message_sent);
                sentSeen.setText(CacheUtil.getInstance().getTranslations("sent", "Sent (x)").replace("(x)", timeFormat.format(message.getCreated())));
                sentSeenContainer.setVisibility(View.VISIBLE);
            } else if (message.getSeen() != null) {
                sentSeenIcon.setImageResource(R.drawable.message_seen);
                sentSeen.setText(CacheUtil.getInstance().getTranslations("seen", "Seen (x)").replace("(x)", timeFormat.format(message.getSeen())));
                sentSeenContainer.setVisibility(View.VISIBLE);
            } else {
                sentSeenContainer.setVisibility(View.GONE);
            }
        } else {
            // Driver messages never show the status line.
            sentSeenContainer.setVisibility(View.GONE);
        }
    }
}
