package com.ixravel.bk.verification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the SMS User Consent broadcast (SmsRetriever.SMS_RETRIEVED_ACTION) started by
 * SmsRetriever.startSmsUserConsent. When an SMS arrives, the listener gets the consent intent to
 * launch; the user's approval returns the message text to the launching screen. When no SMS came
 * within the retriever's wait, the listener gets onTimeout.
 */
public class CodeBroadcastReceiver extends BroadcastReceiver {

    private CodeBroadcastReceiverListener codeBroadcastReceiverListener;

    public void setCodeBroadcastReceiverListener(CodeBroadcastReceiverListener codeBroadcastReceiverListener) {
        this.codeBroadcastReceiverListener = codeBroadcastReceiverListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null || codeBroadcastReceiverListener == null) {
            return;
        }
        Status status = extras.getParcelable(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                codeBroadcastReceiverListener.onReceived(consentIntent);
                break;
            case CommonStatusCodes.TIMEOUT:
                codeBroadcastReceiverListener.onTimeout();
                break;
            default:
                break;
        }
    }

    /**
     * onReceived gets the consent intent, which may be null if the broadcast carried none.
     */
    public interface CodeBroadcastReceiverListener {
        void onReceived(Intent consentIntent);

        void onTimeout();
    }
}
