/*
 * Starts the Mobile Ads SDK for the main screen. On each refresh it creates or reuses the screen's
 * loader through AdManager, unless the premium state is Downloaded or Suspended. The returned
 * loader is discarded, because creating it is what starts the load.
 */
package com.miredor.startrails.ui.main

import app.inappupdate.InAppUpdateManager.UpdateState
import com.google.android.gms.ads.MobileAds
import common.AdManager

/** The main screen's ads. */
object AdsInitializer {
    fun initialize(activity: MainActivity) {
        MobileAds.initialize(activity)
    }

    /** Outside the two premium states the screen's ad loader is made, which loads its ad. */
    fun refresh(activity: MainActivity) {
        val state = activity.premiumRepository.stateFlow.value
        if (state != UpdateState.Downloaded && state != UpdateState.Suspended) {
            AdManager.loaderFor(activity)
        }
    }
}
