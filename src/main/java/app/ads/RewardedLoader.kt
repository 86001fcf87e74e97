/*
 * Loads one rewarded ad at a time and shows it, turning both the load and the show into suspending
 * calls. Each load cancels the previous job and starts a new one on the main thread. Callers of
 * waitUntilLoaded are queued in waiters and all resumed with whether an ad arrived. Showing clears
 * the held ad, and dismissing it starts a fresh load through RewardedShowCallback. The inherited
 * state moves from NOT_LOADED to LOADING, then to LOADED or FAILED.
 */
package app.ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class RewardedLoader(
    val activity: Activity,
    private val adUnitId: String,
) : BaseRewardedLoader() {
    companion object {
        private val TAG = RewardedLoader::class.java.simpleName

        // Returns null when the ad fails to load.
        suspend fun loadAd(activity: Activity, adUnitId: String, adRequest: AdRequest): RewardedAd? =
            withContext(Dispatchers.Main) {
                // The SDK callback resumes exactly once; if the caller is cancelled first, that
                // later resume is dropped by the cancellable continuation.
                suspendCancellableCoroutine { continuation ->
                    RewardedAd.load(activity, adUnitId, adRequest,
                        object : RewardedAdLoadCallback() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                continuation.resume(null)
                            }

                            override fun onAdLoaded(rewardedAd: RewardedAd) {
                                continuation.resume(rewardedAd)
                            }
                        })
                }
            }
    }

    private var rewardedAd: RewardedAd? = null

    private var job: Job? = null

    /** Who waits for a load. The load that ends answers them all, also those whose own load it replaced. */
    private val waiters = ArrayList<Continuation<Boolean>>()

    private val tag = "${TAG}.${activity.javaClass.simpleName}"

    init {
        initialize()
    }

    override fun onResume() {
        // Loads only from NOT_LOADED, so a resume while LOADING, LOADED or FAILED starts nothing.
        if (state.value == BaseAdLoader.LoadState.NOT_LOADED) {
            state.value = BaseAdLoader.LoadState.LOADING
            this.loadAd()
        }
    }

    override fun showAd() {
        showAd(null)
    }

    override suspend fun waitUntilLoaded(): Boolean {
        // Restarts the load, which cancels any running one, and suspends until a load finishes;
        // the result is true only if that load produced an ad.
        val result = suspendCancellableCoroutine<Boolean> { continuation ->
            loadAd(continuation)
        }
        state.value = if (result) {
            BaseAdLoader.LoadState.LOADED
        } else {
            BaseAdLoader.LoadState.FAILED
        }
        return result
    }

    override suspend fun showAndAwait(): Boolean {
        // Resumes with true only if the reward listener fired before dismissal; false when no ad
        // is held or the ad fails to show.
        return suspendCoroutine { showAd(it) }
    }

    private inner class RewardedShowCallback(
        private val continuation: Continuation<Boolean>?,
        private val loader: RewardedLoader,
        private val watched: Ref.BooleanRef,
    ) : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            loader.onDismissed()
            // onDismissed runs first, so a new load is already running when the caller resumes.
            continuation?.resume(watched.element)
        }

        override fun onAdFailedToShowFullScreenContent(error: AdError) {
            continuation?.resume(false)
        }

        override fun onAdShowedFullScreenContent() {
        }
    }

    private fun onDismissed() {
        initialize()
    }

    private fun initialize() {
        state.value = BaseAdLoader.LoadState.NOT_LOADED
        job?.cancel()
        loadAd()
    }

    private fun showAd(continuation: Continuation<Boolean>?) {
        // Shared by the reward listener and the show callback, so the dismiss handler can read
        // whether the reward fired.
        val watched = Ref.BooleanRef()
        rewardedAd?.let { ad ->
            // A shown ad is used up: cleared, so that it is not shown again.
            rewardedAd = null
            ad.fullScreenContentCallback = RewardedShowCallback(continuation, this, watched)
            ad.show(activity,
                OnUserEarnedRewardListener {
                    watched.element = true
                })
        } ?: continuation?.resume(false)
    }

    private fun loadAd(continuation: Continuation<Boolean>? = null) {
        job?.cancel()
        // Waiters of a cancelled job stay in the list and are answered by this new job.
        continuation?.let { waiters.add(it) }
        // On the main thread, where the ad is shown and cleared too.
        job = GlobalScope.launch(Dispatchers.Main) {
            rewardedAd = loadAd(activity, adUnitId, createRequest())
            // The list is cleared before resuming, so each waiter is answered once; for example,
            // two waiters and a failed load both get false.
            waiters.toList().also { waiters.clear() }.forEach { it.resume(rewardedAd != null) }
        }
    }
}
