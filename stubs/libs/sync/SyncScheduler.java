// Stand-in for the PhonePe Intent SDK's sync scheduler (used by sync.SdkConfigSync): runs each task
// on one background thread.
package sync;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SyncScheduler {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void schedule(Runnable task) {
        executor.execute(task);
    }
}
