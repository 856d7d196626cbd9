package com.ixravel.mcx.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.ixravel.mcx.MCXSDK;

/*
 This class will do the mapping between received errors and our defined error constants
 */

public class VolleyErrorUtil {

    /**
     * These strings are keys for error() and results of errorMsg(), so changing one changes both
     * mappings.
     */
    private static final String SER_ERR = "Server Error";
    private static final String NET_ERR = "Network Error";
    private static final String AUT_ERR = "Auth Failure Error";
    private static final String PAR_ERR = "Parse Error";
    private static final String TIM_ERR = "Timeout Error";
    private static final String UNK_ERR = "Unknown Error";

    /**
     * @param volleyError the error received from volley
     * @return integer number for correspondent error which should be between 11000 and 10001
     * if an error occurs which we could not perform a mapping for
     * it will return a default error of 11111
     */
    public static int checkVolleyError(VolleyError volleyError) {
        // This value is the fallback for unmatched types and for null, since instanceof is false
        // for null. 11111 is the fallback in all three methods.
        int errCon = MCXSDK.UNKNOWN_ERROR;
        if (volleyError instanceof NetworkError) {
            //There was no network available while trying to perform a request
            errCon = MCXSDK.NETWORK_ERROR;
        } else if (volleyError instanceof ServerError) {
            //something went wrong server-side
            errCon = MCXSDK.SERVER_ERROR;
        } else if (volleyError instanceof AuthFailureError) {
            //There was an authentication error while performing a request
            errCon = MCXSDK.AUTH_FAILURE_ERROR;
        } else if (volleyError instanceof ParseError) {
            //There was an error parsing a response or cache entry
            errCon = MCXSDK.PARSE_ERROR;
        } else if (volleyError instanceof TimeoutError) {
            //Indicates that the connection or the socket timed out
            errCon = MCXSDK.TIMEOUT_ERROR;
        }
        return errCon;
    }

    /**
     * @param s is the error message we get after error happened
     * @return a number representing the error which we need to send to the app
     */
    public static int error(String s) {
        // A null argument throws NullPointerException from the string switch; any unknown string
        // maps to 11111.
        switch (s) {
            case SER_ERR:
                return MCXSDK.SERVER_ERROR;
            case NET_ERR:
                return MCXSDK.NETWORK_ERROR;
            case AUT_ERR:
                return MCXSDK.AUTH_FAILURE_ERROR;
            case PAR_ERR:
                return MCXSDK.PARSE_ERROR;
            case TIM_ERR:
                return MCXSDK.TIMEOUT_ERROR;
            default:
                return MCXSDK.UNKNOWN_ERROR;
        }
    }

    /**
     * @param i is the error number we got from checkVolleyError
     * @return the original error message
     */
    public static String errorMsg(int i) {
        // This is the inverse of error(). For example, errorMsg(10001) is "Timeout Error", which
        // maps back to 10001. 11111 and any other unknown code give "Unknown Error", which error()
        // maps to 11111.
        switch (i) {
            case MCXSDK.SERVER_ERROR:
                return SER_ERR;
            case MCXSDK.NETWORK_ERROR:
                return NET_ERR;
            case MCXSDK.AUTH_FAILURE_ERROR:
                return AUT_ERR;
            case MCXSDK.PARSE_ERROR:
                return PAR_ERR;
            case MCXSDK.TIMEOUT_ERROR:
                return TIM_ERR;
            default:
                return UNK_ERR;
        }
    }

}
