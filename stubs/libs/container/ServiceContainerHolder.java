// Stand-in for the PhonePe Intent SDK's service container (used by sync.SdkConfigSync): holds the
// SDK's services once PhonePe.init has run.
package container;

import android.content.Context;

import com.phonepe.intent.sdk.api.PhonePeInitException;

import java.util.HashMap;
import java.util.Map;

import analytics.EventTracker;
import config.IntentSdkConfig;
import sync.SyncScheduler;

public class ServiceContainerHolder {
    private static Container container;

    public static synchronized void init(Context context) {
        if (container == null) {
            container = new Container(context.getApplicationContext());
        }
    }

    public static synchronized Container get() throws PhonePeInitException {
        if (container == null) {
            throw new PhonePeInitException("PhonePe.init has not been called");
        }
        return container;
    }

    public static class Container {
        private final Map<Class<?>, Object> services = new HashMap<>();

        Container(Context context) {
            services.put(IntentSdkConfig.class, new IntentSdkConfig(context));
            services.put(EventTracker.class, new EventTracker());
            services.put(SyncScheduler.class, new SyncScheduler());
        }

        public Object get(Class<?> type) {
            return services.get(type);
        }
    }
}
