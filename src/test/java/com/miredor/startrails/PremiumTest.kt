/*
 * Exercises the premium and ad paths of the app under Robolectric, driving real activities by
 * clicks and reading what their views show. Each test resets shared singletons, may seed the
 * purchase cache through TestApp.cachePurchase, and launches MainActivity through launchMain. It
 * then reaches the premium screen through openPremium, which follows the intent the main screen
 * actually starts. Waiting goes through TestApp.waitUntil and settle, which pump the main looper
 * in real time so that work on other threads and coroutines can finish before the assertions run.
 * MobileAds.makeAdAvailable decides whether ads can load, and getShownAdCount counts the ones
 * shown.
 */
package com.miredor.startrails

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.lifecycleScope
import app.ads.InterstitialLoader
import app.ads.RewardedLoader
import app.inappupdate.InAppUpdateManager
import app.inappupdate.InAppUpdateManager.UpdateState
import app.ui.binding.PremiumFragmentBinding
import com.google.android.gms.ads.MobileAds
import com.miredor.startrails.TestApp.application
import com.miredor.startrails.ui.PremiumActivity
import com.miredor.startrails.ui.main.MainActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    @Before
    fun setUp() = TestApp.reset()

    /**
     * Returns only once the InAppUpdateManager's state has reached NotUpdating or Downloaded, so
     * no test asserts on a screen that has no settled state yet. settle then lets follow-up work
     * queued on the looper run.
     */
    private fun launchMain(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val premium = InAppUpdateManager.getInstance(activity)
        TestApp.waitUntil { premium.stateFlow.value == UpdateState.NotUpdating || premium.stateFlow.value == UpdateState.Downloaded }
        TestApp.settle()
        return activity
    }

    /** Opens the premium screen as the main screen's "unlock all options" button does. */
    private fun openPremium(main: MainActivity): PremiumFragmentBinding {
        main.binding.contentBinding.premiumText.performClick()
        // nextStartedActivity consumes the queued intent, and PremiumActivity is built from that
        // same intent, so it receives whatever the click put in it.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, intent.component!!.className)
        val premium = Robolectric.buildActivity(PremiumActivity::class.java, intent).setup().get()
        // single() below throws unless exactly one fragment is attached, so this waits until the
        // fragment manager holds at least one.
        TestApp.waitUntil { premium.supportFragmentManager.fragments.isNotEmpty() }
        return PremiumFragmentBinding.bind(premium.supportFragmentManager.fragments.single().requireView())
    }

    /**
     * Child 1 of saveOptionsGroup is taken as the PNG choice; whether it is enabled is how these
     * tests observe premium on the main screen.
     */
    private fun pngEnabled(main: MainActivity) =
        (main.binding.contentBinding.saveOptionsGroup.getChildAt(1) as RadioButton).isEnabled

    @Test
    fun premiumScreenWithoutPlayStoreSaysNotPurchased() {
        val screen = openPremium(launchMain())
        assertEquals("Not Purchased", screen.premiumStatus.text.toString())
        assertEquals(View.VISIBLE, screen.premiumActionableButtons.visibility)
        // With no Play Store billing behind it, the purchase click leaves the status unchanged.
        screen.purchaseNowButton.performClick()
        assertEquals("Not Purchased", screen.premiumStatus.text.toString())
    }

    @Test
    fun aValidCachedPurchaseIsPremiumEverywhere() {
        // A purchase verified 13 days back falls inside the window that the next test crosses with
        // 15 days, so it counts as premium on both screens.
        TestApp.cachePurchase(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(13))
        val main = launchMain()
        assertEquals(main.getString(R.string.premium_info), main.binding.contentBinding.premiumText.text.toString())
        assertTrue(pngEnabled(main))
        val screen = openPremium(main)
        assertEquals("Purchased", screen.premiumStatus.text.toString())
        assertEquals(View.GONE, screen.premiumActionableButtons.visibility)
    }

    @Test
    fun aCacheOlderThan14DaysIsNotPremium() {
        TestApp.cachePurchase(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(15))
        val main = launchMain()
        assertEquals(UpdateState.NotUpdating, main.premiumRepository.stateFlow.value)
        assertTrue(!pngEnabled(main))
        assertEquals("Not Purchased", openPremium(main).premiumStatus.text.toString())
    }

    @Test
    fun watchingAnAdWithoutOneFailsAndALaterTapTriesAgain() {
        val main = launchMain()
        val screen = openPremium(main)
        screen.watchRewardedAdButton.performClick()
        // The first tap finds no ad loaded, and the toast comes only after the load attempt fails,
        // so the test polls for any toast instead of asserting at once.
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Failed to load ad.", ShadowToast.getTextOfLatestToast())
        assertEquals("Not Purchased", screen.premiumStatus.text.toString())

        // After makeAdAvailable the same button loads again, and reaching Suspended is the same
        // state that anAdWatchedToTheEndUnlocksTheOptionsForNow pairs with the temporary unlock.
        MobileAds.makeAdAvailable()
        screen.watchRewardedAdButton.performClick()
        TestApp.waitUntil { main.premiumRepository.stateFlow.value == UpdateState.Suspended }
    }

    @Test
    fun everyWaitForARewardedAdEnds() {
        val main = launchMain()
        // No makeAdAvailable call precedes this loader, so its loads are expected to fail and
        // every wait to return false.
        val loader = RewardedLoader(main, "unit")
        // A second wait for a load, which replaces the first one's load.
        val waits = List(2) { main.lifecycleScope.async { loader.waitUntilLoaded() } }
        // A show with no ad loaded.
        val show = main.lifecycleScope.async { loader.showAndAwait() }
        // After settling, all three deferreds must already be complete, so the awaitAll under
        // runBlocking only collects their results and cannot block the test.
        TestApp.settle()
        assertTrue((waits + show).all { it.isCompleted })
        assertEquals(listOf(false, false, false), runBlocking { (waits + show).awaitAll() })
    }

    @Test
    fun aLoadedInterstitialIsKeptWhenLoadingIsAskedAgain() {
        val main = launchMain()
        // Making an ad available before the loader is built lets its first load succeed. onResume
        // then asks for a load again, and showAd must still show exactly one ad.
        MobileAds.makeAdAvailable()
        val loader = InterstitialLoader(main, "unit")
        TestApp.settle()
        loader.onResume()
        TestApp.settle()
        val shown = MobileAds.getShownAdCount()
        loader.showAd()
        assertEquals(shown + 1, MobileAds.getShownAdCount())
    }

    @Test
    fun anAdWatchedToTheEndUnlocksTheOptionsForNow() {
        val main = launchMain()
        MobileAds.makeAdAvailable()
        val screen = openPremium(main)
        screen.watchRewardedAdButton.performClick()
        TestApp.waitUntil { main.premiumRepository.stateFlow.value == UpdateState.Suspended }
        // The status text is polled as well rather than read once, since the screen may only show
        // it after later looper work.
        TestApp.waitUntil { screen.premiumStatus.text == "Watched Ad (Temporary)" }
        assertEquals("Premium temporarily activated!", ShadowToast.getTextOfLatestToast())
        assertTrue(pngEnabled(main))
    }

    /** Picks two pictures, which starts processing: the interstitial loads now and shows 5 s later. */
    private fun process(main: MainActivity) {
        // Permissions plus a media store holding two 24 x 24 PNGs, a red square and a green one,
        // give the picker result two decodable frames.
        TestApp.grantPermissions()
        val media = TestApp.mediaStore()
        val uris = TestApp.pictures(media, mapOf("a.png" to TestApp.square(0, 0, Color.RED), "b.png" to TestApp.square(1, 1, Color.GREEN)))
        main.binding.contentBinding.floatingButton.performClick()
        val chooser = shadowOf(main).nextStartedActivityForResult.intent
        // The result is delivered for the chooser intent that the floating button started, and the
        // final idle runs the work that handling it posts.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, Intent().apply { clipData = TestApp.clipOf(uris) })
        shadowOf(Looper.getMainLooper()).idle()
    }

    // The 5 s wait runs in launchWhenResumed, whose dispatcher delays in real time.
    @Test
    fun processingShowsTheInterstitial5SecondsLaterUnlessPremium() {
        val main = launchMain()
        MobileAds.makeAdAvailable()
        val shown = MobileAds.getShownAdCount()
        val start = System.currentTimeMillis()
        process(main)
        TestApp.waitUntil { MobileAds.getShownAdCount() > shown }
        // The elapsed time is measured from just before picking, so it bounds the whole path from
        // pick to shown ad.
        assertTrue(System.currentTimeMillis() - start >= 5000)
        assertEquals(shown + 1, MobileAds.getShownAdCount())
    }

    @Test
    fun premiumShowsNoInterstitial() {
        // A purchase verified at this moment stays premium for the whole test.
        TestApp.cachePurchase(System.currentTimeMillis())
        val main = launchMain()
        MobileAds.makeAdAvailable()
        val shown = MobileAds.getShownAdCount()
        process(main)
        // 6000 ms covers the 5 s delay with a second to spare, so an interstitial shown after
        // processing would already be counted.
        TestApp.settle(6000)
        assertEquals(shown, MobileAds.getShownAdCount())
    }
}
