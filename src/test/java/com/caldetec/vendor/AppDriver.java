package com.caldetec.vendor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.caldetec.vendor.utils.VariableBag;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Map;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * The host's part in tests: starts the backend stand-in, launches the app as Android does, lets the
 * app's own code run, and hands on to each screen the app starts. The user's part: typing, taps.
 */
public final class AppDriver {
    public static final String VENDOR_MOBILE = "9876543210";

    static {
        // A free port of this machine for each run, so that runs side by side keep apart; the
        // app's server addresses (VariableBag) hang off the vendor.backend setting.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        backend.Backend.start(port);
        System.setProperty("vendor.backend", "http://localhost:" + port + "/");
        if (!VariableBag.BACKEND.equals(System.getProperty("vendor.backend"))) {
            throw new IllegalStateException("The app read its backend address before AppDriver set it");
        }
    }

    private AppDriver() {
    }

    /** Fresh backend state, for a test that starts from the seed. */
    public static void resetBackend() {
        backend.Backend.reset();
    }

    /** Taps the app's icon: the activity that the manifest's MAIN/LAUNCHER filter names. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        forgetFileProviderRoots();
        // Each start is a fresh device: a background task that an earlier test left waiting (Razorpay's
        // advertising-id lookup, which no Play services answer here) must not hold up this test's tasks.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor());
        // Android hands the sticky connectivity state to each receiver that registers for it.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(app, launchers.get(0).activityInfo.name);
        return start(main);
    }

    /**
     * FileProvider keeps each authority's roots in a static cache, while each test gets a new
     * data directory: the cache of an earlier test would point at a directory that is gone.
     */
    private static void forgetFileProviderRoots() {
        try {
            Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The system rebuilds the screen from its saved state, as after a rotation or a process
     * restart: a new activity with the fragments it showed, then the app runs what that left queued.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T rebuilt(T screen) {
        Bundle saved = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen, saved);
        T again = (T) Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup(saved).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return again;
    }

    /** Lets the app run (its main looper and clock, its background calls) until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting until " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next screen the app starts, once it has started it. */
    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        waitUntil("the app starts an activity", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Follows the app to the next screen it starts, which must be of the given type. */
    public static <T extends Activity> T follow(Class<T> type) {
        Intent intent = nextStarted();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("Expected " + type.getName() + " but the app started " + intent.getComponent());
        }
        return type.cast(start(intent));
    }

    /** Taps the clickable span with this text in a text view. */
    public static void tapLink(TextView view, String text) {
        Spanned spanned = (Spanned) view.getText();
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().equals(text)) {
                span.onClick(view);
                return;
            }
        }
        throw new AssertionError("No link " + text);
    }

    /**
     * Whether a user sees the view inside this area (a screen, a list or a row, once laid out):
     * shown, with room of its own, and within the area's bounds.
     */
    public static boolean seenIn(View area, View view) {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        if (!view.isShown() || rect.isEmpty()) {
            return false;
        }
        ((ViewGroup) area).offsetDescendantRectToMyCoords(view, rect);
        return rect.left >= 0 && rect.top >= 0 && rect.right <= area.getWidth() && rect.bottom <= area.getHeight();
    }

    /** The texts a user sees on the screen. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
