/*
 * Base activity that ties an UpdateFlowController to its lifecycle and shows a restart snackbar
 * when the handler reports a finished update. The controller is built in onCreate and then gets
 * the pause, resume and activity-result callbacks. restartSnackbarAllowed gates the snackbar. If
 * it is false when the update finishes, a coroutine waits for it to become true, shows the
 * snackbar once and cancels itself.
 */
package app.updateui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.update.UpdateFlowController
import app.update.UpdateHandler
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Base activity that drives the update manager and offers a restart once an update is downloaded. */
@Suppress("unused")
abstract class UpdateActivity : BaseActivity(), UpdateHandler {

  companion object {}

  /** View the restart snackbar is shown on. */
  abstract val snackbarAnchor: View

  lateinit var updateManager: UpdateFlowController

  private var collectJob: Job? = null

  val restartSnackbarAllowed = MutableStateFlow(true)

  private fun showRestartSnackbar() {
    Snackbar.make(
        snackbarAnchor, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE
    ).apply {
      setAction("RESTART") { updateManager.onStart() }
      styleSnackbar(this)
    }.show()
  }

  /** Executes [updateManager] initialization. */
  private fun initUpdateManager() {
    // Built in onCreate, so the lateinit field is set before onResume, onPause or onActivityResult
    // reads it.
    updateManager = UpdateFlowController(this, this, false).apply {
      requestUpdateInfo()
    }
  }

  private fun cancelCollection() {
    collectJob?.cancel()
    collectJob = null
  }

  private fun startCollecting() {
    // A StateFlow emits its current value first, then each change. lifecycleScope ends the wait if
    // the activity is destroyed.
    collectJob = lifecycleScope.launch {
      restartSnackbarAllowed.collect {
        if (it) {
          showRestartSnackbar()
          // Cancelling its own job right after showing means one wait shows the snackbar at most
          // once.
          cancelCollection()
        }
      }
    }
  }

  /**
   * For example, if the flag is false here, the collector starts, and a later switch to true shows
   * the snackbar and stops collecting.
   */
  override fun onUpdateFinished() {
    if (restartSnackbarAllowed.value) {
      showRestartSnackbar()
    } else {
      startCollecting()
    }
  }

  override fun onActivityResult(
      requestCode: Int,
      resultCode: Int,
      data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    updateManager.onActivityResult(requestCode, resultCode, data)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initUpdateManager()
  }

  override fun onPause() {
    super.onPause()
    updateManager.onPause()
  }

  override fun onResume() {
    super.onResume()
    updateManager.onResume()
  }
}
