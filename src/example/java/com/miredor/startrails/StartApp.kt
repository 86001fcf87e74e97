/*
 * Runs the whole app inside Robolectric, with no device. MediaStoreStandIn is registered first and
 * pointed at target/media, so the shared images and the saved picture both live there. The intent
 * is then either the launcher one or a multi-image share of copied files. After MainActivity is
 * set up, any service it started is created and run by hand. The main looper is then pumped until
 * the shared MainViewModel's state leaves Processing and UiStateProgress, and only after that are
 * the shown texts printed and the decor view drawn.
 */
package com.miredor.startrails

import android.Manifest
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.miredor.startrails.service.ForegroundService
import com.miredor.startrails.ui.main.MainActivity
import com.miredor.startrails.ui.main.MainViewModel
import com.miredor.startrails.ui.main.MainViewModel.UiState
import java.io.File
import mediastore.MediaStoreStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Starts the app on Robolectric, doing Android's part and no more: the media store (the stand-in over
 * target/media), the launcher intent, or with -Dimages=DIR a share of DIR's images (the user grants the
 * permissions, and the started ForegroundService runs). Prints what the screen shows and writes the
 * window to target/screen.png; a saved picture lands in target/media.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xxhdpi")
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The second argument is the provider's authority, and it matches the authority of the
        // content URIs built below, so the app's queries on them reach MainViewModel's media
        // provider here.
        val media = Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        // mkdirs makes sure the folder exists before files are copied in and before folder.list()
        // at the end, which gives null for a missing folder and would fail its !!.
        media.folder = File("target/media").absoluteFile.apply { mkdirs() }
        val images = System.getProperty("images").orEmpty()
        val intent = if (images.isEmpty()) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        } else {
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS)
            val uris = File(images).listFiles()!!.filter { it.isFile }.map {
                it.copyTo(File(media.folder, it.name), true)
                Uri.parse("content://media/external/images/media/${it.name}")
            }
            Intent(Intent.ACTION_SEND_MULTIPLE).setClass(app, MainActivity::class.java).setType("image/*").apply {
                clipData = ClipData.newRawUri("images", uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
            }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(app).nextStartedService?.let {
            Robolectric.buildService(ForegroundService::class.java, it).create().startCommand(0, 1)
        }
        val looper = shadowOf(Looper.getMainLooper())
        // The loop runs at least once. idle runs posted main-thread work, and the sleep lets
        // background work advance; a state still at its initial Idle stops the loop after one
        // pass.
        do {
            looper.idle()
            Thread.sleep(50)
            val state = MainViewModel.getInstance().state.value
        } while (state is UiState.Processing || state is UiState.UiStateProgress)
        looper.idle()

        val window = activity.window.decorView
        println("The screen shows:")
        printTexts(window)
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Window written to target/screen.png; pictures in ${media.folder}: ${media.folder.list()!!.sorted()}")
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.javaClass.simpleName}: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
