/*
 * Pairs a presenter that checks the latest order with a view that loads chats and starts or stops
 * the chat service.
 */
package com.ixravel.bk.newhome;

public class ChatApiContract {
    public interface Presenter {
        void getLatestOrder();
    }

    public interface View {
        void getChats();

        void startChatService();

        void stopChatService();
    }
}
