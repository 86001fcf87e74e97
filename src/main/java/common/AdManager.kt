/*
 * Keeps loaders keyed by activity, so repeated calls for one screen return the same loader. The
 * lock serialises access because WeakHashMap is not thread-safe.
 */
package common

import android.app.Activity
import app.ads.BaseAdLoader
import app.ads.InterstitialLoader
import java.util.WeakHashMap

/** One interstitial loader per screen; creating it starts loading its ad. */
object AdManager {
    private const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"

    private val loaders = WeakHashMap<Activity, BaseAdLoader>()

    fun loaderFor(activity: Activity): BaseAdLoader = synchronized(loaders) {
        loaders.getOrPut(activity) { InterstitialLoader(activity, AD_UNIT_ID) }
    }
}
