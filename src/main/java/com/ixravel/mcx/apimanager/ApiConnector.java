package com.ixravel.mcx.apimanager;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one Volley request queue every SDK request goes through. A single instance is created
 * by MCXSDK.initializeMCX; requests carry a tag so that all pending ones with that tag can be
 * cancelled together.
 */
public class ApiConnector {

    private static ApiConnector mInstance;
    private RequestQueue mRequestQueue;

    private ApiConnector(Context context){
        // The application context keeps the queue from holding on to an activity. The system
        // property mcx.baseUrl (e.g. http://127.0.0.1:8080) sends the five https://api.<name>.example
        // hosts to <mcx.baseUrl>/<name>; without it every URL goes out as the request classes wrote it.
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(url -> System.getProperty("mcx.baseUrl") == null ? url
                : url.replaceFirst("^https://api\\.([a-z-]+)\\.example", System.getProperty("mcx.baseUrl") + "/$1")));
    }

    /**
     * Later calls do nothing, so the first context passed is kept.
     */
    public static void initialize(Context context){
        if(mInstance == null)
            mInstance = new ApiConnector(context);
    }

    /**
     * @return the instance made by initialize, or null until initialize has run
     */
    public synchronized static ApiConnector getInstance(){
        return mInstance;
    }

    /**
     * Tags the request and queues it; Volley sends it and delivers the response on the main thread.
     */
    public <T> void addToRequestQueue(Request<T> request, String tag){
        request.setTag(tag);
        mRequestQueue.add(request);
    }

    /**
     * Cancels every queued or running request with this tag; their listeners are not called.
     */
    public void cancelPendingRequest(Object tag){
        mRequestQueue.cancelAll(tag);
    }
}
