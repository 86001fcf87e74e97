/*
 * Robolectric tests checking that MainActivity's options section follows the premium state, and
 * that the chosen format, quality and blend mode reach both the shared MainViewModel and the saved
 * picture. launch brings InAppUpdateManager to a given state. makeStarTrail drives a whole save:
 * floating button, picker result, service, then a wait for UiStateDone. Saved pictures are checked
 * by their bytes and by sampling three coloured squares, one per channel.
 */
package com.miredor.startrails

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.BaseAdapter
import android.widget.RadioButton
import android.widget.RadioGroup
import app.inappupdate.InAppUpdateManager
import app.inappupdate.InAppUpdateManager.UpdateState
import com.miredor.startrails.TestApp.application
import com.miredor.startrails.service.ForegroundService
import com.miredor.startrails.ui.main.MainActivity
import com.miredor.startrails.ui.main.MainViewModel
import com.miredor.startrails.ui.main.MainViewModel.UiState
import java.io.File
import mediastore.MediaStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OptionsTest {
    private lateinit var media: MediaStoreStandIn
    private val viewModel get() = MainViewModel.getInstance()

    @Before
    fun setUp() {
        TestApp.reset()
        TestApp.grantPermissions()
        media = TestApp.mediaStore()
    }

    /**
     * The first wait also accepts NotUpdating, which the manager can settle on by itself.
     * Suspended is then reached only through markSuspended, and the second wait requires the exact
     * state.
     */
    private fun launch(state: UpdateState): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val premium = InAppUpdateManager.getInstance(activity)
        TestApp.waitUntil { premium.stateFlow.value == state || premium.stateFlow.value == UpdateState.NotUpdating }
        if (state == UpdateState.Suspended) premium.markSuspended()
        TestApp.waitUntil { premium.stateFlow.value == state }
        return activity
    }

    /**
     * single fails unless exactly one button carries the label, and every child must be a
     * RadioButton.
     */
    private fun RadioGroup.button(label: String) =
        (0 until childCount).map { getChildAt(it) as RadioButton }.single { it.text == label }

    private fun enabled(group: RadioGroup) = (0 until group.childCount).map { group.getChildAt(it).isEnabled }

    /**
     * Returns one flag per quality position. The positions map 0 to 80, 1 to 85, 3 to 95 and 4 to
     * 100.
     */
    private fun qualities(activity: MainActivity): List<Boolean> {
        val adapter = activity.binding.contentBinding.saveQualityPercent.adapter as BaseAdapter
        return (0 until adapter.count).map { adapter.isEnabled(it) }
    }

    /** Picks a (red), b (green) and c (blue), out of name order, and runs the service until it saved. */
    private fun makeStarTrail(activity: MainActivity): File {
        // linkedMapOf keeps the insertion order b, c, a, so the picks arrive out of name order.
        // The colours match what assertWeights reads: red in block 0, green in block 1, blue in
        // block 2.
        val uris = TestApp.pictures(media, linkedMapOf(
            "b.png" to TestApp.square(1, 1, Color.rgb(0, 240, 0)),
            "c.png" to TestApp.square(2, 2, Color.rgb(0, 0, 240)),
            "a.png" to TestApp.square(0, 0, Color.rgb(240, 0, 0)),
        ))
        activity.binding.contentBinding.floatingButton.performClick()
        // The intent started for a result is answered as a picker would answer it: RESULT_OK, with
        // the URIs as clip data.
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent().apply { clipData = TestApp.clipOf(uris) })
        // Robolectric starts no service by itself. The intent the activity started is taken, and
        // the service is created and given one start command.
        Robolectric.buildService(ForegroundService::class.java, shadowOf(application).nextStartedService).create().startCommand(0, 1)
        TestApp.waitUntil { viewModel.state.value is UiState.UiStateDone }
        // The done message is the saved picture's URI, and its last segment names the file in
        // MainViewModel's media folder.
        return File(media.folder, Uri.parse((viewModel.state.value as UiState.UiStateDone).message).lastPathSegment!!)
    }

    /** The red, green and blue squares of the saved picture are [expected], within [error]. */
    private fun assertWeights(file: File, expected: List<Int>, error: Int) {
        val saved = BitmapFactory.decodeFile(file.path)
        // Each pair is a block and its channel's bit shift: block 0 red at 16, block 1 green at 8,
        // block 2 blue at 0. The pixel sampled is the block's middle, for example (12, 12) for
        // block 1.
        listOf(0 to 16, 1 to 8, 2 to 0).zip(expected).forEach { (square, value) ->
            val (block, channel) = square
            assertEquals(value.toDouble(), (saved.getPixel(8 * block + 4, 8 * block + 4) shr channel and 0xff).toDouble(), error.toDouble())
        }
    }

    @Test
    fun chosenOptionsReachTheSavedFile() {
        // Suspended counts as premium here, so PNG and Comet can be chosen.
        val activity = launch(UpdateState.Suspended)
        val content = activity.binding.contentBinding
        content.expandButton.performClick()
        assertEquals(View.VISIBLE, content.expandableSection.visibility)
        content.saveOptionsGroup.button("PNG").performClick()
        assertEquals(View.GONE, content.saveQualityPercent.visibility)
        assertEquals(View.GONE, content.saveQualityPercentTitle.visibility)
        content.blendModeGroup.button("Comet").performClick()

        val saved = makeStarTrail(activity)
        assertTrue(saved.name.endsWith(".png"))
        // The first two bytes are those of the PNG signature, 0x89 and 'P', so the content is PNG
        // and not only the file name.
        assertEquals(listOf(0x89, 'P'.code), saved.readBytes().take(2).map { it.toInt() and 0xff })
        // Rising weights in file-name order: a 1/3, b 2/3, c 1.
        assertWeights(saved, listOf(80, 160, 240), 3)
    }

    @Test
    fun jpgQualityAndReverseCometReachTheSavedFile() {
        val activity = launch(UpdateState.Suspended)
        val content = activity.binding.contentBinding
        content.saveQualityPercent.setSelection(4)
        content.blendModeGroup.button("Comet reverse").performClick()
        // Spinner selections reach their listener through the main looper, so the looper is idled
        // before the save reads the options.
        shadowOf(Looper.getMainLooper()).idle()

        val saved = makeStarTrail(activity)
        assertTrue(saved.name.endsWith(".jpg"))
        // At quality 100 every step of JPG's quantization table is 1.
        val bytes = saved.readBytes().map { it.toInt() and 0xff }
        // The bytes 0xFF 0xDB open JPG's quantization table segment. After two marker bytes, two
        // length bytes and one precision-and-id byte come its 64 steps.
        val table = (0 until bytes.size - 1).first { bytes[it] == 0xff && bytes[it + 1] == 0xdb } + 5
        assertEquals(List(64) { 1 }, bytes.subList(table, table + 64))
        // Falling weights in file-name order: a 1, b 2/3, c 1/3.
        assertWeights(saved, listOf(240, 160, 80), 10)
    }

    @Test
    fun sectionFoldsAndUnfoldsButNotWhileBusy() {
        val activity = launch(UpdateState.NotUpdating)
        val content = activity.binding.contentBinding
        // expandButton and expandHeader toggle the same section, and the steps below check each of
        // them in both directions.
        content.expandButton.performClick()
        assertEquals(View.VISIBLE, content.expandableSection.visibility)
        content.expandHeader.performClick()
        assertEquals(View.GONE, content.expandableSection.visibility)
        content.expandHeader.performClick()
        assertEquals(View.VISIBLE, content.expandableSection.visibility)
        content.expandButton.performClick()
        assertEquals(View.GONE, content.expandableSection.visibility)

        // The state is set directly and the looper idled so that the screen sees Processing. While
        // the app is busy, a header click leaves the section folded.
        viewModel.state.value = UiState.Processing
        shadowOf(Looper.getMainLooper()).idle()
        content.expandHeader.performClick()
        assertEquals(View.GONE, content.expandableSection.visibility)
    }

    @Test
    fun withoutPremiumOnlyJpgUpTo85AndPlainBlendingWork() {
        val activity = launch(UpdateState.NotUpdating)
        val content = activity.binding.contentBinding
        // Without premium, only JPG, only Normal, and only the first two qualities, 80 and 85, are
        // enabled.
        assertEquals(listOf(true, false), enabled(content.saveOptionsGroup))
        assertEquals(listOf(true, false, false), enabled(content.blendModeGroup))
        assertEquals(listOf(true, true, false, false, false), qualities(activity))
        assertEquals(1, content.saveQualityPercent.selectedItemPosition)
        content.saveQualityPercent.setSelection(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(80, viewModel.outputQuality)
    }

    @Test
    fun premiumUnlocksAllAndLeavingItFallsBackToJpgAt85() {
        // A purchase is cached at the current time, and launch then waits for Downloaded.
        TestApp.cachePurchase(System.currentTimeMillis())
        val activity = launch(UpdateState.Downloaded)
        val content = activity.binding.contentBinding
        assertEquals(listOf(true, true), enabled(content.saveOptionsGroup))
        assertEquals(listOf(true, true, true), enabled(content.blendModeGroup))
        assertEquals(List(5) { true }, qualities(activity))
        content.saveOptionsGroup.button("PNG").performClick()
        content.blendModeGroup.button("Comet").performClick()
        content.saveQualityPercent.setSelection(3)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(95, viewModel.outputQuality)

        // Clearing the purchase store drops the cached purchase. commit writes the change at once,
        // before onPurchasesChanged makes the manager check again.
        application.getSharedPreferences("PurchaseStore", 0).edit().clear().commit()
        val premium = InAppUpdateManager.getInstance(activity)
        premium.onPurchasesChanged()
        TestApp.waitUntil { premium.stateFlow.value == UpdateState.NotUpdating }
        // Leaving premium puts every option back to its free default, in both the views and
        // MainViewModel: JPG, Normal, and position 1 at quality 85.
        assertEquals(listOf(true, false), enabled(content.saveOptionsGroup))
        assertTrue(content.saveOptionsGroup.button("JPG").isChecked)
        assertEquals(MainViewModel.ImageFormat.JPG, viewModel.outputFormat)
        assertTrue(content.blendModeGroup.button("Normal").isChecked)
        assertEquals(MainViewModel.ProgressMode.NORMAL, viewModel.progressMode)
        assertEquals(1, content.saveQualityPercent.selectedItemPosition)
        assertEquals(85, viewModel.outputQuality)
    }
}
