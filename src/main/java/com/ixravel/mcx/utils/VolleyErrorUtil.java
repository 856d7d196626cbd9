package com.ixravel.mcx.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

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
        int errCon = 11111;
        if (volleyError instanceof NetworkError) {
            //There was no network available while trying to perform a request
            errCon = 10000;
        } else if (volleyError instanceof ServerError) {
            //something went wrong server-side
            errCon = 11000;
        } else if (volleyError instanceof AuthFailureError) {
            //There was an authentication error while performing a request
            errCon = 10100;
        } else if (volleyError instanceof ParseError) {
            //There was an error parsing a response or cache entry
            errCon = 10010;
        } else if (volleyError instanceof TimeoutError) {
            //Indicates that the connection or the socket timed out
            errCon = 10001;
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
                return 11000;
            case NET_ERR:
                return 10000;
            case AUT_ERR:
                return 10100;
            case PAR_ERR:
                return 10010;
            case TIM_ERR:
                return 10001;
            default:
                return 11111;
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
            case 11000:
                return SER_ERR;
            case 10000:
                return NET_ERR;
            case 10100:
                return AUT_ERR;
            case 10010:
                return PAR_ERR;
            case 10001:
                return TIM_ERR;
            default:
                return UNK_ERR;
        }
    }

}
