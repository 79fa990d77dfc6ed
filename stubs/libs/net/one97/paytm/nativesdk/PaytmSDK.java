// Stand-in for the Paytm native SDK's PaytmSDK entry point: lists the UPI apps installed on the
// device, the apps that take a upi://pay link (none on a device without UPI apps).
package net.one97.paytm.nativesdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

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
            PackageManager packageManager = context.getPackageManager();
            List<UpiOptionsModel> apps = new ArrayList<>();
            for (ResolveInfo app : packageManager.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), 0)) {
                apps.add(new UpiOptionsModel(app.loadIcon(packageManager), String.valueOf(app.loadLabel(packageManager)), app));
            }
            return apps;
        }
    }
}
