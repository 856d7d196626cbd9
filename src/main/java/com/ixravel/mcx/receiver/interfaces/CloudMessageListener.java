/*
 * Callback contract that delivers a message's title, text and key-value data in a single onSuccess
 * call.
 */
package com.ixravel.mcx.receiver.interfaces;

import java.util.Map;

public interface CloudMessageListener {

    void onSuccess(String title, String message, Map<String,String> data);

}
