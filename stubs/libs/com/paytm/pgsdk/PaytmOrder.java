// Stand-in for the Paytm All-in-One SDK's PaytmOrder: the order a transaction is started for.
package com.paytm.pgsdk;

public class PaytmOrder {
    final String orderId;

    public PaytmOrder(String orderId, String merchantId, String txnToken, String amount, String callbackUrl) {
        this.orderId = orderId;
    }
}
