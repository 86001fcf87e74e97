/*
 * Tests the in-app update paths of MainActivity. With no Play Store present nothing shows. With
 * UpdateFlowController in debug mode, the staleness set on its FakeAppUpdateManager decides
 * between the immediate flow, the flexible flow or no flow. debugFlow puts the controller into
 * main.updateManager, sets the staleness by reflection and requests update info. The tests then
 * move the fake through its download states and check the snackbar, whether the activity finishes,
 * and the install status that results.
 */
package com.miredor.startrails

import android.app.Activity
import android.os.Looper
import app.update.FlexibleUpdateController
import app.update.UpdateFlowController
import app.update.fake.FakeAppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.miredor.startrails.ui.main.MainActivity
import com.miredor.startrails.ui.main.MainViewModel
import com.miredor.startrails.ui.main.MainViewModel.UiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        TestApp.reset()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun snackbar() = TestApp.snackbarText(main.binding.contentBinding.fabCoordinator)

    /**
     * UpdateFlowController's debug mode, on the project's fake; Play's part, how stale the installed
     * version is, goes into the fake.
     */
    private fun debugFlow(stalenessDays: Int?): FakeAppUpdateManager {
        // The third argument true selects debug mode, in which the controller holds the
        // FakeAppUpdateManager read back below.
        val flow = UpdateFlowController(main, main, true)
        val fake = UpdateFlowController::class.java.getDeclaredField("appUpdateManager").apply { isAccessible = true }.get(flow) as FakeAppUpdateManager
        // Null leaves the staleness unknown; the tests use null, 3 and 10 days to select among the
        // flows.
        FakeAppUpdateManager::class.java.getDeclaredField("clientVersionStalenessDays").apply { isAccessible = true }.set(fake, stalenessDays)
        main.updateManager = flow
        flow.requestUpdateInfo()
        idle()
        return fake
    }

    private fun info(fake: FakeAppUpdateManager): AppUpdateInfo = fake.appUpdateInfo.result as AppUpdateInfo

    @Test
    fun withoutAPlayStoreNothingShows() {
        // With the controller the activity built itself, a cancelled result, a pause and a resume
        // leave no snackbar and keep the activity open.
        shadowOf(main).callOnActivityResult(102, Activity.RESULT_CANCELED, null)
        main.updateManager.onPause()
        main.updateManager.onResume()
        idle()
        assertNull(snackbar())
        assertFalse(main.isFinishing)
    }

    @Test
    fun anUpdateOfUnknownStalenessRunsTheImmediateFlowAndCancellingClosesTheScreen() {
        val fake = debugFlow(null)
        assertTrue(fake.isImmediateUpdateAllowed)
        assertEquals(InstallStatus.INSTALLING, info(fake).installStatus())
        // Cancelling the immediate flow finishes MainActivity.
        shadowOf(main).callOnActivityResult(102, Activity.RESULT_CANCELED, null)
        assertTrue(main.isFinishing)
    }

    @Test
    fun under7DaysOfStalenessNoFlowStarts() {
        val fake = debugFlow(3)
        // At 3 days an update is available, yet neither flow type is allowed, so cancelling leaves
        // the screen open.
        assertFalse(fake.isImmediateUpdateAllowed || fake.isFlexibleUpdateAllowed)
        assertEquals(UpdateAvailability.UPDATE_AVAILABLE, info(fake).updateAvailability())
        shadowOf(main).callOnActivityResult(102, Activity.RESULT_CANCELED, null)
        assertFalse(main.isFinishing)
    }

    @Test
    fun theFlexibleControllerRunsTheFlexibleFlow() {
        val fake = FakeAppUpdateManager(main).apply { setAvailableVersionCode(200) }
        val statuses = mutableListOf<Int>()
        fake.registerListener { statuses += it.installStatus() }
        // Calling onSuccess directly runs the flexible flow on the fake, whose listener records
        // each install status in order from PENDING to INSTALLED.
        FlexibleUpdateController(main, main, fake).flexibleUpdateListener.onSuccess(info(fake))
        assertEquals(listOf(InstallStatus.PENDING, InstallStatus.DOWNLOADING, InstallStatus.DOWNLOADED, InstallStatus.INSTALLING, InstallStatus.INSTALLED), statuses)
    }

    @Test
    fun aDownloadedUpdateOffersRestartWhichCompletesIt() {
        val fake = debugFlow(10)
        // The flexible flow ran to its end on the fake; a second update now downloads in Play.
        fake.setAvailableVersionCode(201)
        assertTrue(fake.startUpdateFlowForResult(info(fake), 0, main, 101))
        fake.startDownload()
        fake.startDownloading()
        main.updateManager.onResume()
        idle()
        // While the user picks, the restart offer waits.
        MainViewModel.getInstance().state.value = UiState.Picking
        idle()
        fake.completeDownload()
        idle()
        assertNull(snackbar())
        MainViewModel.getInstance().state.value = UiState.Idle
        idle()
        assertEquals("An update has just been downloaded.", snackbar())
        TestApp.snackbarAction(main.binding.contentBinding.fabCoordinator)!!.performClick()
        // Tapping the snackbar action completes the update, which leaves the fake's status at
        // INSTALLING.
        assertEquals(InstallStatus.INSTALLING, info(fake).installStatus())
    }
}
