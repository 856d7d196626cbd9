/*
 * Callback that receives a request's result data or error message.
 */
package com.ixravel.mcx.apimanager;

public interface ApiRequestListener {
    void onSuccess(Object data);

    void onError(String error);
}
