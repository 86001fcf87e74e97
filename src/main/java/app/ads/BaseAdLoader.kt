/*
 * Gives every ad loader a LoadState flow for observers to collect and a default AdRequest.
 * Rewarded loaders add suspending calls that load and show an ad and report the outcome.
 */
package app.ads

import com.google.android.gms.ads.AdRequest
import kotlinx.coroutines.flow.MutableStateFlow

abstract class BaseAdLoader {
    enum class LoadState { NOT_LOADED, LOADING, LOADED, FAILED }

    val state = MutableStateFlow(LoadState.NOT_LOADED)

    fun createRequest(): AdRequest = AdRequest.Builder().build()

    /** Starts loading an ad. */
    abstract fun onResume()

    /** Shows the loaded ad, if there is one. */
    abstract fun showAd()
}

abstract class BaseRewardedLoader : BaseAdLoader() {
    /** Loads an ad; true when one arrived. */
    abstract suspend fun waitUntilLoaded(): Boolean

    /** Shows the ad; true when its reward was earned. */
    abstract suspend fun showAndAwait(): Boolean
}
