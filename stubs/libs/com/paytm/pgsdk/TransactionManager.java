// Stand-in for the Paytm All-in-One SDK's TransactionManager. No payment can be made here, so a
// started transaction answers as the gateway does when nothing was paid: onTransactionResponse
// with STATUS "TXN_FAILURE". Only tests may set testResponse to report another outcome.
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class TransactionManager {
    /** Test hook: when set (by code under src/test only), reported instead of the failure. */
    public static Bundle testResponse;

    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    public void setShowPaymentUrl(String url) {
    }

    public void setAppInvokeEnabled(boolean enabled) {
    }

    public void setEnableAssist(boolean enabled) {
    }

    public void startTransaction(Activity activity, int requestCode) {
        Bundle response = testResponse;
        if (response == null) {
            response = new Bundle();
            response.putString("ORDERID", order.orderId);
            response.putString("STATUS", "TXN_FAILURE");
            response.putString("RESPMSG", "No payment was made");
        }
        Bundle result = response;
        new Handler(Looper.getMainLooper()).post(() -> callback.onTransactionResponse(result));
    }
}
