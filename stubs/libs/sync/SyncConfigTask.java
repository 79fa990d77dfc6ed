// Stand-in for the PhonePe Intent SDK's config sync task (used by sync.SdkConfigSync). There is no
// config server here, so the SDK's defaults stay in force: the task records them as synced for a
// day, under the keys SdkConfigSync reads.
package sync;

import config.IntentSdkConfig;
import container.ServiceContainerHolder;

public class SyncConfigTask implements Runnable {
    private static final long VALID_FOR_MS = 24L * 60 * 60 * 1000;
    private final IntentSdkConfig config;

    public SyncConfigTask(ServiceContainerHolder.Container container, IntentSdkConfig config) {
        this.config = config;
    }

    @Override
    public void run() {
        config.getStorage().preferences().edit()
                .putLong("sdk_config_valid_for_ms", VALID_FOR_MS)
                .putLong("sdk_config_valid_till_ms", System.currentTimeMillis() + VALID_FOR_MS)
                .apply();
    }
}
