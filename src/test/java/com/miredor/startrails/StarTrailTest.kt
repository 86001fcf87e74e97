/*
 * Runs the star-trail pipeline end to end. Pictures written through TestApp into a
 * MediaStoreStandIn are picked or shared into MainActivity, which starts ForegroundService, and
 * the saved result is checked pixel by pixel. Robolectric does not run started services by itself,
 * so runService takes the service intent that MainActivity queued, drives it through create and
 * startCommand, and waits on MainViewModel's state until UiStateDone. Other tests cover frames
 * that do not decode, a write that fails on an older SDK, a single picture, a pick while busy, and
 * the order of the permission prompts.
 */
package com.miredor.startrails

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.miredor.startrails.TestApp.application
import com.miredor.startrails.service.ForegroundService
import com.miredor.startrails.ui.main.MainActivity
import com.miredor.startrails.ui.main.MainViewModel
import com.miredor.startrails.ui.main.MainViewModel.UiState
import java.io.File
import java.time.Duration
import mediastore.MediaStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class StarTrailTest {
    private lateinit var media: MediaStoreStandIn

    /** Three pictures, given out of name order, each with one bright square. */
    private lateinit var uris: List<Uri>

    @Before
    fun setUp() {
        TestApp.reset()
        TestApp.grantPermissions()
        media = TestApp.mediaStore()
        // linkedMapOf keeps insertion order, so the URIs reach the app as c, a, b. Each picture
        // has its bright square in a different 8 x 8 block and a different channel: red in block
        // 0, green in block 1, blue in block 2.
        uris = TestApp.pictures(media, linkedMapOf(
            "c.png" to TestApp.square(2, 2, Color.rgb(0, 0, 250)),
            "a.png" to TestApp.square(0, 0, Color.rgb(250, 0, 0)),
            "b.png" to TestApp.square(1, 1, Color.rgb(0, 250, 0)),
        ))
    }

    private fun launch(intent: Intent? = null): MainActivity {
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        // Idling runs work posted during creation, such as handling a shared intent, before the
        // caller inspects the screen.
        return controller.setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun pick(activity: MainActivity, picked: List<Uri>) {
        activity.binding.contentBinding.floatingButton.performClick()
        pickFromChooser(activity, picked)
    }

    private fun pickFromChooser(activity: MainActivity, picked: List<Uri>) {
        // Consumes the next activity started for result and requires it to be a chooser, so a
        // permission request still waiting in its place fails here.
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().apply { clipData = TestApp.clipOf(picked) })
    }

    /** Does Android's part: runs the ForegroundService that MainActivity started, until it saved. */
    private fun runService(): UiState.UiStateDone {
        val started = shadowOf(application).nextStartedService
        assertEquals(ForegroundService::class.java.name, started.component!!.className)
        // 0 and 1 are the flags and the start id passed to onStartCommand.
        Robolectric.buildService(ForegroundService::class.java, started).create().startCommand(0, 1)
        // The service may finish its work off the looper, so the state is polled until UiStateDone
        // rather than read once.
        TestApp.waitUntil { MainViewModel.getInstance().state.value is UiState.UiStateDone }
        return MainViewModel.getInstance().state.value as UiState.UiStateDone
    }

    private fun assertSavedMaximum(activity: MainActivity, done: UiState.UiStateDone, frames: Int = 3) {
        val content = activity.binding.contentBinding
        // The count reads frames over frames with a check mark when done, e.g. "3/3 • ✓" for the
        // three pictures.
        assertEquals("$frames/$frames • ✓", content.countText.text.toString())
        assertEquals(View.VISIBLE, content.previewImage.visibility)
        val notification = shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(111)
        // The notification with id 111 carries the same count in its text extra.
        assertEquals("$frames/$frames", notification.extras.getString("android.text"))
        assertEquals("File saved in Pictures", TestApp.snackbarText(content.fabCoordinator))
        // The snackbar action opens the saved picture, so the ACTION_VIEW intent's data must equal
        // the UiStateDone message, which holds the saved URI.
        TestApp.snackbarAction(content.fabCoordinator)!!.performClick()
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(done.message, view.data.toString())

        // The URI's last path segment is the file name in the media folder, where the saved
        // picture is decoded from.
        val saved = BitmapFactory.decodeFile(File(media.folder, Uri.parse(done.message).lastPathSegment!!).path)
        // The per-pixel maximum of the three pictures, within JPG's error.
        for ((block, channel) in listOf(0 to 16, 1 to 8, 2 to 0)) {
            // Block 0 is read at bit shift 16 (red), block 1 at 8 (green) and block 2 at 0 (blue),
            // each at its centre pixel, e.g. (4, 4) for block 0 and (20, 20) for block 2. Each
            // channel must be 250 within 12, since the maximum keeps every picture's bright
            // square.
            assertEquals(250.0, (saved.getPixel(8 * block + 4, 8 * block + 4) shr channel and 0xff).toDouble(), 12.0)
        }
        // Pixel (20, 4) lies in block (2, 0), which is bright in no picture, so its blue channel
        // stays near 0.
        assertEquals(0.0, (saved.getPixel(20, 4) and 0xff).toDouble(), 12.0)
    }

    @Test
    fun pickedImagesMakeAStarTrail() {
        val activity = launch()
        pick(activity, uris)
        assertEquals(UiState.Processing, MainViewModel.getInstance().state.value)
        assertSavedMaximum(activity, runService())
    }

    @Test
    fun sharedImagesMakeAStarTrail() {
        val activity = launch(Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*").apply { clipData = TestApp.clipOf(uris) })
        assertSavedMaximum(activity, runService())
    }

    /** Files that are no pictures, named to come first; their URIs as the media store gives them. */
    private fun notPictures(vararg names: String): List<Uri> = names.map {
        // The text content gives the media store a file of that name that BitmapFactory cannot
        // decode.
        File(media.folder, it).writeText("not a picture")
        Uri.parse("content://media/external/images/media/$it")
    }

    @Test
    fun framesThatDoNotDecodeAreSkippedAndWithNoneNothingIsSaved() {
        val activity = launch()
        // One undecodable file and three good pictures still make four counted frames, while the
        // saved result equals the maximum of the three pictures.
        pick(activity, notPictures("0.png") + uris)
        assertSavedMaximum(activity, runService(), frames = 4)

        TestApp.reset() // a new screen, which no longer shows that saved state
        val failing = launch()
        pick(failing, notPictures("0.png", "1.png"))
        // With no frame decoded, UiStateDone carries a null message; after settling, the floating
        // button is back and no snackbar reports a save.
        assertNull(runService().message)
        TestApp.settle()
        assertEquals(View.VISIBLE, failing.binding.contentBinding.floatingButton.visibility)
        assertNull(TestApp.snackbarText(failing.binding.contentBinding.fabCoordinator))
    }

    @Test
    fun aPictureThatCannotBeWrittenIsNotReportedSaved() {
        // Before Android 10 the picture is written to the StarTrails folder, here blocked by a file.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            // An empty regular file named StarTrails occupies the folder's path, so no directory
            // can be created there.
            File(Environment.getExternalStorageDirectory(), "StarTrails").writeText("")
            val activity = launch(Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*").apply { clipData = TestApp.clipOf(uris) })
            assertNull(runService().message)
            TestApp.settle()
            assertNull(TestApp.snackbarText(activity.binding.contentBinding.fabCoordinator))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM)
        }
    }

    @Test
    fun oneImageIsNotEnough() {
        val activity = launch()
        pick(activity, uris.take(1))
        // A single picture gets a toast and starts no service; the help snackbar appears only
        // after the looper's clock moves 2 seconds on.
        assertEquals("Couldn't find enough images to process", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(application).nextStartedService)
        assertNull(TestApp.snackbarText(activity.binding.contentBinding.fabCoordinator))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("How to pick multiple images?", TestApp.snackbarText(activity.binding.contentBinding.fabCoordinator))
    }

    @Test
    fun aNewPickIsRefusedWhileBusy() {
        val activity = launch()
        pick(activity, uris)
        shadowOf(application).clearStartedServices()
        // Clearing the started services first means any service found afterwards would have come
        // from this second result, which arrives while processing and is refused with a toast.
        shadowOf(activity).receiveResult(Intent.createChooser(Intent(), null), Activity.RESULT_OK, Intent().apply { clipData = TestApp.clipOf(uris) })
        assertEquals("Please wait until current processing completes", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(application).nextStartedService)
    }

    /** Answers the app's permission request as the system's dialog does, and names the permission. */
    private fun answerPermission(activity: MainActivity, granted: Boolean): String {
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.action)
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        // Granting also records the permissions on the application's shadow, so the app's later
        // permission checks see them.
        if (granted) shadowOf(application).grantPermissions(*names)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(result)))
        // single() requires each request to ask for exactly one permission.
        return names.single()
    }

    @Test
    fun permissionsAreAskedBeforePickingAndProcessing() {
        // Both permissions start denied, so the first tap asks for READ_MEDIA_IMAGES, and a denial
        // leads to the app's details settings.
        shadowOf(application).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS)
        val activity = launch()
        activity.binding.contentBinding.floatingButton.performClick()
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, answerPermission(activity, false))
        assertEquals("Please grant storage permission", ShadowToast.getTextOfLatestToast())
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        activity.binding.contentBinding.floatingButton.performClick()
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, answerPermission(activity, true))
        pickFromChooser(activity, uris)
        // No service yet: the notification permission is asked after the pick and before the
        // service starts.
        assertNull(shadowOf(application).nextStartedService)
        // Processing starts whatever the answer.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, answerPermission(activity, false))
        assertEquals(ForegroundService::class.java.name, shadowOf(application).nextStartedService.component!!.className)
    }
}
