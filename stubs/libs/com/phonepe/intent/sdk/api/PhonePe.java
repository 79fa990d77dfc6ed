// Stand-in for the PhonePe Intent SDK's PhonePe entry point. init sets up the SDK's services and
// runs its config sync (sync.SdkConfigSync), as the SDK does; getImplicitIntent returns an intent
// for PhonePePaymentActivity, which answers as the PhonePe app does when nothing was paid.
package com.phonepe.intent.sdk.api;

import android.content.Context;
import android.content.Intent;

import com.phonepe.intent.sdk.api.models.PhonePeEnvironment;

import analytics.AppLogger;
import container.ServiceContainerHolder;
import sync.SdkConfigSync;

public class PhonePe {
    public static void init(Context context, PhonePeEnvironment environment, String merchantId, String appId) {
        ServiceContainerHolder.init(context);
        try {
            SdkConfigSync.syncSdkConfig();
        } catch (PhonePeInitException e) {
            AppLogger.log("PhonePe", "SDK config sync failed", e);
        }
    }

    public static Intent getImplicitIntent(Context context, B2BPGRequest request, String packageName) throws PhonePeInitException {
        ServiceContainerHolder.get();
        return new Intent(context, PhonePePaymentActivity.class)
                .putExtra("data", request.data)
                .putExtra("checksum", request.checksum)
                .putExtra("url", request.url)
                .putExtra("packageName", packageName);
    }
}
