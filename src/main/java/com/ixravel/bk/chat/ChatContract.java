/*
 * Pairs the chat screen with its presenter. The view shows messages and the driver number, while
 * the presenter loads and sends messages for an order id, feeds the list adapter by position and
 * count, and takes the Firebase app it must use.
 */
package com.ixravel.bk.chat;

import com.google.firebase.FirebaseApp;
import com.ixravel.bk.base.BasePresenter;
import com.ixravel.bk.base.BaseView;
import com.ixravel.bk.chat.models.Message;

import java.util.LinkedList;

public interface ChatContract {
    interface View extends BaseView<Presenter> {
        void showMessages(LinkedList<Message> messages);

        void setMessage(boolean fromCustomer,Message message);

        void showNumber(String number);
    }

    interface Presenter extends BasePresenter {
        void getThread(String orderId);
        void getMessages(String orderId);

        void sendMessage(String sender, String content);

        void removeListeners();

        void onBindMessageViewAtPosition(int position, MessageViewHolder holder);

        int getMessagesCount();

        void initializeSoloDriver(FirebaseApp app);
    }
}
