// Stand-in for the ads SDK, which no registry here serves. There is no ad network: a load fails
// unless a test's own call to makeAdAvailable() has made an ad available.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class MobileAds {
    private static int availableAds;
    private static int shownAds;

    private MobileAds() {
    }

    /**
     * Does nothing here, unlike the SDK's initialize, which sets up the SDK before ads load.
     */
    public static void initialize(Context context) {
    }

    /** A test's own call: the next load gets an ad. */
    public static synchronized void makeAdAvailable() {
        availableAds++;
    }

    /** How many ads were shown. */
    public static synchronized int getShownAdCount() {
        return shownAds;
    }

    /** Runs the callbacks of an ad shown and closed, with what happens while it shows in between. */
    public static void show(FullScreenContentCallback callback, Runnable whileShown) {
        synchronized (MobileAds.class) {
            shownAds++;
        }
        if (callback != null) callback.onAdShowedFullScreenContent();
        whileShown.run();
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }

    /** Answers a load on the main thread: with an ad if one is available, else with "no fill". */
    public static void answerLoad(Runnable loaded, Consumer<LoadAdError> failed) {
        boolean available;
        synchronized (MobileAds.class) {
            available = availableAds > 0;
            if (available) {
                availableAds--;
            }
        }
        new Handler(Looper.getMainLooper()).post(available ? loaded : () -> failed.accept(new LoadAdError(3, "No fill.")));
    }
}
