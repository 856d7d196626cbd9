/*
 * An adapter that keeps no message list of its own. The presenter supplies the item count and
 * fills each row by position, and each new row holder gets that same presenter.
 */
package com.ixravel.bk.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.bk.R;

public class MessagesRecyclerViewAdapter extends RecyclerView.Adapter<MessageViewHolder> {

    private final ChatContract.Presenter chatPresenter;

    public MessagesRecyclerViewAdapter(ChatContract.Presenter chatPresenter) {
        this.chatPresenter = chatPresenter;
    }

    @Override public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView while leaving attachment to the RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new MessageViewHolder(chatPresenter, view);
    }

    @Override public void onBindViewHolder(MessageViewHolder holder, int position) {
        chatPresenter.onBindMessageViewAtPosition(position, holder);
    }

    @Override public int getItemCount() {
        return chatPresenter.getMessagesCount();
    }

}
