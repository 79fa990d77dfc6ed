// Stand-in for the PhonePe app screen that the PhonePe Intent SDK's payment intent opens. No
// payment can be made here, so it answers at once as when the user leaves without paying:
// RESULT_CANCELED. It has to be declared in the app's manifest.
package com.phonepe.intent.sdk.api;

import android.app.Activity;
import android.os.Bundle;

public class PhonePePaymentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
