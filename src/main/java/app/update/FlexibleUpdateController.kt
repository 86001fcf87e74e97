/*
 * Drives a flexible in-app update through an AppUpdateManager for one activity. The flexible
 * listener takes fresh update info and starts the flow with request code 101, which
 * onActivityResult checks. The listener from getUpdateListener handles an update already in
 * progress by registering the install-state listener, and reports an already finished download at
 * once. Install states reach updateHandler.onUpdateFinished only as DOWNLOADED. The install
 * listener is registered at most once at a time and is dropped on every pause, so a new
 * resume-time check is needed to hear install states again.
 */
package app.update

import android.app.Activity
import android.content.IntentSender
import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import app.update.fake.FakeAppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class FlexibleUpdateController(
    private val activity: Activity,
    private val updateHandler: UpdateHandler,
    private val appUpdateManager: AppUpdateManager
) : UpdateController {

    /**
     * Guards against registering the install listener twice or unregistering it when it is not
     * registered. It is read and written only under the lock on appUpdateManager.
     */
    private var installListenerRegistered = false

    /**
     * Calls completeUpdate on every start, whatever the update state; that is all this method
     * does.
     */
    override fun onStart() {
        appUpdateManager.apply {
            completeUpdate()
        }
    }

    override fun onResume() {
        // Keeps UpdateController's default resume behaviour; no listener is registered here.
        UpdateController.DefaultImpls.onResume(this)
    }

    override fun onPause() {
        UpdateController.DefaultImpls.onPause(this)
        // Pausing drops the install listener. It is registered again only when the immediate
        // listener sees an update already in progress.
        unregisterInstallListener()
    }

    /**
     * Given update info, starts the flexible flow only when an update is available and the
     * FLEXIBLE type is allowed; every other case is only logged.
     */
    private val flexibleListenerLazy =
        lazy {
            OnSuccessListener<AppUpdateInfo> { info ->
                when (info.updateAvailability()) {
                    UpdateAvailability.UPDATE_AVAILABLE -> {
                        when (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            true -> {
                                Log.i(TAG, "Starting flexible update")
                                startFlexibleUpdate(info)
                            }
                            else -> Log.i(TAG, "Flexible update not allowed")
                        }
                    }
                    else -> Log.i(TAG, "Update not available!")
                }
            }
        }
    private val flexibleListener by flexibleListenerLazy

    /**
     * Reading the lazy delegate here forces it during construction, so this property and
     * flexibleListener are the same instance.
     */
    val flexibleUpdateListener: OnSuccessListener<AppUpdateInfo> = flexibleListener

    /**
     * Created on the first getUpdateListener call. An update in progress takes precedence: the
     * DOWNLOADED check runs only when no developer-triggered update is in progress.
     */
    private val immediateListenerLazy =
        lazy {
            OnSuccessListener<AppUpdateInfo> { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability()
                    == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                ) {
                    // If an in-app update is already running, listen for its install state.
                    registerInstallListener()
                } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    // A download that has already finished is reported at once, without
                    // registering the install listener.
                    updateHandler.onUpdateFinished()
                }
            }
        }
    private val immediateListener by immediateListenerLazy

    /**
     * Returns the same lazily made listener on every call, so callers can add and remove it by
     * identity.
     */
    override fun getUpdateListener(): OnSuccessListener<AppUpdateInfo> {
        return immediateListener
    }

    //install state listener
    private val installStateListener = InstallStateUpdatedListener { state ->
        handleInstallState(state)
    }

    /**
     * Other statuses, such as downloading or failed, are ignored, so the handler hears only a
     * finished download. The listener stays registered afterwards until the next pause.
     */
    private fun handleInstallState(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED)
            updateHandler.onUpdateFinished()
    }

    //register & unregister install state listener
    private fun registerInstallListener() {
        // The lock on the manager makes the flag check and the register call one step, so
        // concurrent callers register at most once.
        synchronized(appUpdateManager) {
            if (!installListenerRegistered) {
                installListenerRegistered = true
                appUpdateManager.registerListener(installStateListener)
            }
        }
    }

    /**
     * Uses the same lock and flag as registerInstallListener, so the manager is never asked to
     * drop a listener it was not given, and a second pause does nothing.
     */
    private fun unregisterInstallListener() {
        synchronized(appUpdateManager) {
            if (installListenerRegistered) {
                installListenerRegistered = false
                appUpdateManager.unregisterListener(installStateListener)
            }
        }
    }

    //start update flow; a fake manager is also driven through the rest of the update
    fun startFlexibleUpdate(
        info: AppUpdateInfo
    ) {
        try {
            startUpdateFlow(info)

            // The extra steps run only when the manager is a FakeAppUpdateManager that allows a
            // flexible update. Any other manager stops after starting the flow.
            appUpdateManager.let { appUpdateManager ->
                if (appUpdateManager is FakeAppUpdateManager && appUpdateManager.isFlexibleUpdateAllowed()) {
                    appUpdateManager.apply {
                        startDownload()
                        startDownloading()
                        completeDownload()
                        completeUpdate()
                        reset()
                    }
                }
            }

        } catch (e: IntentSender.SendIntentException) {
            // If the flow fails to start, the fake-manager steps are skipped. Exceptions other
            // than SendIntentException propagate to the caller.
            Log.e(TAG, "Failed immediate update", e)
        }
    }

    //start update flow
    private fun startUpdateFlow(
        info: AppUpdateInfo
    ) {
        // Request code 101 must match the case in onActivityResult, or the result goes unchecked.
        appUpdateManager.startUpdateFlowForResult(
            info, AppUpdateType.FLEXIBLE, activity, 101
        )

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int) {
        // Other request codes fall through the when and do nothing, so results meant for other
        // flows pass untouched.
        when (requestCode) {
            // Only request code 101, which starts the flexible flow, is inspected. RESULT_OK needs
            // no action, and any other result code is only logged.
            101 -> when (resultCode) {
                Activity.RESULT_OK -> {
                }
                else -> Log.e(TAG, "Flexible update flow failed! Result code: $resultCode")
            }
        }

    }

    companion object {
        private val TAG = FlexibleUpdateController::class.simpleName
    }


}
