// Stand-in for Play services' CommonStatusCodes: the status codes that the stand-ins answer with.
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static final int SUCCESS = 0;
    public static final int DEVELOPER_ERROR = 10;

    public static String getStatusCodeString(int statusCode) {
        switch (statusCode) {
            case SUCCESS:
                return "SUCCESS";
            case DEVELOPER_ERROR:
                return "DEVELOPER_ERROR";
            default:
                return "unknown status code: " + statusCode;
        }
    }
}
