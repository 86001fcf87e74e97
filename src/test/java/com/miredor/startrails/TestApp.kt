/*
 * Gathers the helpers every test here shares. reset clears state that would otherwise carry over
 * between tests, small builders write PNG pictures into a MediaStoreStandIn and wrap their URIs in
 * ClipData, and waitUntil and settle pump the main looper in real time while background work runs.
 * Tests call reset first, then seed what they need, such as a cached purchase or granted
 * permissions, before launching an activity.
 */
package com.miredor.startrails

import android.Manifest
import android.app.Application
import android.content.ClipData
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.billing.PurchaseStore
import app.inappupdate.InAppUpdateManager
import com.google.android.material.snackbar.Snackbar
import com.miredor.startrails.ui.main.MainUiController
import com.miredor.startrails.ui.main.MainViewModel
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import mediastore.MediaStoreStandIn
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the tests share: a fresh app state, the media stand-in with pictures, and waiting. */
object TestApp {
    val application: Application get() = RuntimeEnvironment.getApplication()

    /** The app's singletons outlive a test in Robolectric's sandbox: each test starts them anew. */
    fun reset() {
        // Nulling each class's static instance field lets the next instance be built afresh for
        // the new test.
        for (type in listOf(InAppUpdateManager::class.java, PurchaseStore::class.java)) {
            type.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        // isFirstRun is set back to true on the MainUiController object, so each test sees
        // first-run behaviour again.
        MainUiController::class.java.getDeclaredField("isFirstRun").apply { isAccessible = true }.setBoolean(MainUiController, true)
        MainViewModel.getInstance().apply {
            // A new flow, not a new value: the main screens of earlier tests are never destroyed and
            // still collect the old one, each showing its own "File saved" snackbar.
            MainViewModel::class.java.getDeclaredField("state").apply { isAccessible = true }
                .set(this, MutableStateFlow<MainViewModel.UiState>(MainViewModel.UiState.Idle))
            // Format and quality go back to JPG at 85, which the saved-picture checks assume when
            // they allow for JPG's error.
            progressMode = MainViewModel.ProgressMode.NORMAL
            setImageFormat(MainViewModel.ImageFormat.JPG)
            setQuality(85)
        }
    }

    /** A test's own call: the purchase cache, as PurchaseStore writes it after a verified purchase. */
    fun cachePurchase(verifiedAt: Long) {
        // commit writes synchronously, so the cached values are stored before the activity that
        // follows reads them.
        application.getSharedPreferences("PurchaseStore", 0).edit()
            .putBoolean("hasPurchased_slash_startrails_premium", true)
            .putLong("lastVerified_slash_startrails_premium", verifiedAt).commit()
    }

    fun grantPermissions() = shadowOf(application).grantPermissions(
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS,
    )

    fun mediaStore(): MediaStoreStandIn = Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")

    /** Stores each bitmap as a PNG picture of that name and gives its content URI. */
    fun pictures(media: MediaStoreStandIn, named: Map<String, Bitmap>): List<Uri> = named.map { (name, bitmap) ->
        File(media.folder.apply { mkdirs() }, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The file name becomes the URI's last segment, which is how the tests map a URI back to a
        // file in media.folder.
        Uri.parse("content://media/external/images/media/$name")
    }

    /**
     * The first URI seeds the ClipData and the rest are appended in order; an empty list throws at
     * uris[0].
     */
    fun clipOf(uris: List<Uri>): ClipData = ClipData.newRawUri("images", uris[0]).apply {
        uris.drop(1).forEach { addItem(ClipData.Item(it)) }
    }

    /** A black picture of 24 x 24 pixels with a square of [color] at the 8 x 8 block ([x], [y]). */
    fun square(x: Int, y: Int, color: Int): Bitmap =
        Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888).apply {
            eraseColor(android.graphics.Color.BLACK)
            // Block (x, y) covers pixels 8x to 8x+7 and 8y to 8y+7; e.g. square(2, 2, c) fills
            // 16..23 on both axes.
            for (i in 0 until 8) for (j in 0 until 8) setPixel(8 * x + i, 8 * y + j, color)
        }

    /** Runs the main looper until [done] holds, while other threads work. */
    fun waitUntil(seconds: Int = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Once the deadline passes, check throws IllegalStateException with "timed out", after
            // 20 seconds by default.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Sleeping 20 ms between polls gives other threads time to do their work and post
            // back.
            Thread.sleep(20)
        }
    }

    /** Runs the main looper for [millis] of real time, so that work hopping between threads ends. */
    fun settle(millis: Long = 500) {
        val end = System.currentTimeMillis() + millis
        // The condition turns true only after the deadline, so this keeps idling the looper for
        // the whole period.
        waitUntil { System.currentTimeMillis() > end }
    }

    /** The text of the snackbar shown in [parent], if any. */
    fun snackbarText(parent: ViewGroup): String? = snackbar(parent)?.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    fun snackbarAction(parent: ViewGroup): TextView? = snackbar(parent)?.findViewById(com.google.android.material.R.id.snackbar_action)

    private fun snackbar(parent: ViewGroup): View? =
        (0 until parent.childCount).map { parent.getChildAt(it) }.lastOrNull { it is Snackbar.SnackbarLayout }
}
