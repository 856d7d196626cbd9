/*
 * Immutable holder for one share: platform, message and timestamp strings, set only in the
 * constructor and exposed through getters.
 */
package com.ixravel.mcx.social.data;

public class Shares {
    private String mPlatform,mMessage,mTimestamp;
    public Shares(String platform, String message, String timestamp){
        mPlatform = platform;
        mMessage = message;
        mTimestamp = timestamp;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getPlatform() {
        return mPlatform;
    }

    public String getTimestamp() {
        return mTimestamp;
    }
}
