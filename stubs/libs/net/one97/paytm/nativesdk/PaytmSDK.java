// Stand-in for the Paytm native SDK's PaytmSDK entry point: lists the UPI apps installed on the
// device. This device has no UPI app, so the list is empty.
package net.one97.paytm.nativesdk;

import android.content.Context;

import net.one97.paytm.nativesdk.instruments.upicollect.models.UpiOptionsModel;

import java.util.ArrayList;
import java.util.List;

public class PaytmSDK {
    private static final PaymentsHelper HELPER = new PaymentsHelper();

    public static PaymentsHelper getPaymentsHelper() {
        return HELPER;
    }

    public static class PaymentsHelper {
        public List<UpiOptionsModel> getUpiAppsInstalled(Context context) {
            return new ArrayList<>();
        }
    }
}
