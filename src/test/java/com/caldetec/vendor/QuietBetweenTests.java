package com.caldetec.vendor;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric sets each test up by running what the main looper holds before the test's application
 * exists. An answer that the last test's app was still waiting for would reach the main looper then,
 * and its code would run without an application. So each setup first waits until the backend
 * stand-in has answered every call and the app has had a moment to take the answers; what they left
 * queued is dropped with the rest of the last test's main looper.
 */
public final class QuietBetweenTests implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        long end = System.currentTimeMillis() + 10_000;
        while (!backend.Backend.quietFor(300) && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
