/*
 * Callback pair through which asynchronous API calls report a result or an error.
 */
package com.ixravel.solosdk.api;

public interface ApiRequestListener {
    void onSuccess(Object object);

    void onError(Object object);
}
