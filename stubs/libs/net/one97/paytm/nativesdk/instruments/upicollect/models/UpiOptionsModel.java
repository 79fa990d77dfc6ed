// Stand-in for the Paytm native SDK's UpiOptionsModel: one UPI app (icon, name, the activity that
// takes the payment intent).
package net.one97.paytm.nativesdk.instruments.upicollect.models;

import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

public class UpiOptionsModel {
    private final Drawable drawable;
    private final String appName;
    private final ResolveInfo resolveInfo;

    public UpiOptionsModel(Drawable drawable, String appName, ResolveInfo resolveInfo) {
        this.drawable = drawable;
        this.appName = appName;
        this.resolveInfo = resolveInfo;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getAppName() {
        return appName;
    }

    public ResolveInfo getResolveInfo() {
        return resolveInfo;
    }
}
