package app.ads

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class InterstitialLoader(
    val activity: Activity,
    private val adUnitId: String,
) : BaseAdLoader() {
    companion object {
        private val TAG = InterstitialLoader::class.java.simpleName

        // Returns null when the ad fails to load.
        suspend fun loadAd(activity: Activity, adUnitId: String, adRequest: AdRequest): InterstitialAd? =
            withContext(Dispatchers.Main) {
                // The SDK load call and its callbacks run on the main thread. Exactly one callback
                // resumes the continuation, with the ad or with null.
                suspendCancellableCoroutine { continuation ->
                    InterstitialAd.load(activity, adUnitId, adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                continuation.resume(null)
                            }

                            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                continuation.resume(interstitialAd)
                            }
                        })
                }
            }
    }

    private var interstitialAd: InterstitialAd? = null

    private var job: Job? = null

    /**
     * Loading starts as soon as the loader is constructed.
     */
    init {
        loadAd()
    }

    override fun onResume() {
        // A loaded ad, or one still loading, is kept.
        if (interstitialAd == null && job?.isActive != true) this.loadAd()
    }

    override fun showAd() {
        interstitialAd?.let { ad ->
            ad.show(activity)
            // The field is cleared before reloading, so an ad is shown at most once. A replacement
            // appears only when the new load succeeds.
            interstitialAd = null
            loadAd()
        }
    }

    private fun loadAd() {
        job?.cancel()
        interstitialAd = null
        // Cancelling the previous job keeps a slower earlier load from overwriting the ad that
        // this load sets.
        // On the main thread, where the ad is shown and cleared too.
        job = GlobalScope.launch(Dispatchers.Main) {
            interstitialAd = loadAd(activity, adUnitId, createRequest())
        }
    }
}
