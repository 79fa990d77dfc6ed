/*
 * Decides whether the stored SDK configuration needs refreshing by comparing the current time with
 * an expiry timestamp kept in preferences. When it has expired, it reports a start event and hands
 * a SyncConfigTask to the container's SyncScheduler. Otherwise it reports a not-required event
 * carrying the current, expiry and derived last-update times. Event errors are logged and caught,
 * so tracking problems do not stop the scheduling or the return.
 */
package sync

import com.phonepe.intent.sdk.api.PhonePeInitException
import java.util.Date
import container.ServiceContainerHolder
import analytics.AppLogger
import analytics.EventTracker
import config.IntentSdkConfig

object SdkConfigSync {
    @JvmStatic
    @Throws(PhonePeInitException::class)
    fun syncSdkConfig() {
        val container = ServiceContainerHolder.get()
        val intentSdkConfig = container.get(IntentSdkConfig::class.java) as IntentSdkConfig
        // A missing key reads as 0, so a first run counts as expired; the strict comparison means
        // now equal to the expiry (1000 vs 1000) is still valid.
        val isExpired = System.currentTimeMillis() > intentSdkConfig.storage.preferences().getLong("sdk_config_valid_till_ms", 0)
        if (isExpired) {
            try {
                val eventTracker = ServiceContainerHolder.get().get(EventTracker::class.java) as EventTracker
                eventTracker.sendEvent(eventTracker.createEvent("SDK_SYNC_CONFIG_STARTED"))
            } catch (e: Exception) {
                AppLogger.log("EventDebug", "error in send event", e)
            }
            AppLogger.log("checkAvailability", "Starting syncSDKConfig call")
            (container.get(SyncScheduler::class.java) as SyncScheduler).schedule(SyncConfigTask(container, intentSdkConfig))
            // Returning here keeps the not-required event from also being sent.
            return
        }
        AppLogger.log("PhonePe", "SDK Config refresh not required")
        // Last update time is the expiry time minus the validity window
        val extras = hashMapOf(
            "currentTimeStr" to Date(System.currentTimeMillis()),
            "expiresAtStr" to Date(intentSdkConfig.storage.preferences().getLong("sdk_config_valid_till_ms", 0)),
            "lastUpdateTimeStr" to Date(intentSdkConfig.storage.preferences().getLong("sdk_config_valid_till_ms", 0) - intentSdkConfig.storage.preferences().getLong("sdk_config_valid_for_ms", 0))
        )
        try {
            // The tracker lookup and cast sit inside the try, so a failure there is logged rather
            // than thrown.
            val eventTracker = ServiceContainerHolder.get().get(EventTracker::class.java) as EventTracker
            val event = eventTracker.createEvent("SDK_SYNC_CONFIG_NOT_REQUIRED")
            extras.forEach { (key, value) ->
                event.put(key, value)
            }
            eventTracker.sendEvent(event)
        } catch (e: Exception) {
            AppLogger.log("EventDebug", "error in send event", e)
        }
    }
}
