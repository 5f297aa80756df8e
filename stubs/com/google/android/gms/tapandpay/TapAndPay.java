// Stand-in for Play services' TapAndPay entry point (the wallet's issuer API).
package com.google.android.gms.tapandpay;

import android.content.Context;

public class TapAndPay {
    public static TapAndPayClient getClient(Context context) {
        return new TapAndPayClient();
    }
}
