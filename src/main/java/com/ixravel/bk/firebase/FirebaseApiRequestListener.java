package com.ixravel.bk.firebase;

/**
 * Both callbacks take an untyped payload that callers must cast to whatever the call delivers.
 */
public interface FirebaseApiRequestListener {
    void onSuccess(Object object);

    void onError(Object object);
}
