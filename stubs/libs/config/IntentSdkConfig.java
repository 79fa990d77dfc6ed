// Stand-in for the PhonePe Intent SDK's config holder (used by sync.SdkConfigSync): its storage is
// a private SharedPreferences file.
package config;

import android.content.Context;
import android.content.SharedPreferences;

public class IntentSdkConfig {
    private final Storage storage;

    public IntentSdkConfig(Context context) {
        storage = new Storage(context.getSharedPreferences("phonepe_intent_sdk", Context.MODE_PRIVATE));
    }

    public Storage getStorage() {
        return storage;
    }

    public static class Storage {
        private final SharedPreferences preferences;

        Storage(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public SharedPreferences preferences() {
            return preferences;
        }
    }
}
