/*
 * Requests integration keys for one location through an IntegrationsHandler obtained from
 * ApiConnector, and hands the call and listener to the inherited call method.
 */
package com.ixravel.solosdk.api.calls;

import com.ixravel.solosdk.api.ApiConnector;
import com.ixravel.solosdk.api.ApiHeaders;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.handlers.IntegrationsHandler;

public class IntegrationsApiCall extends BaseCall {

    private IntegrationsHandler handler;

    public static IntegrationsApiCall getInstance()
    {
        return new IntegrationsApiCall();
    }

    private IntegrationsApiCall()
    {
        handler = ApiConnector.getInstance().createService(IntegrationsHandler.class);
    }

    public void getKeys(String locationId, final ApiRequestListener requestListener)
    {
        // Unlike the other calls, the location id comes before the header map in the handler's
        // argument list.
        call(handler.getKeys(locationId,ApiHeaders.getInstance().getHeaders()), requestListener);

    }

}
