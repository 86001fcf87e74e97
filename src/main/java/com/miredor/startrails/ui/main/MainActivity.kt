/*
 * Runs the main screen of an app that takes several images at once, either shared into the
 * activity with ACTION_SEND_MULTIPLE or picked through a chooser, and hands them to
 * ForegroundService for processing. Incoming intents pass a busy check, a more-than-one-image
 * check and, on Android 13 and later, a notification permission check before
 * startForegroundProcessing sends them on. The screen is driven by MainViewModel.state: this
 * activity writes Idle, Picking and Processing into it, and observeState turns every value into
 * view visibility, progress and snackbars. A second collector watches
 * InAppUpdateManager.stateFlow, refreshing the ad and UI helpers and suppressing interstitials
 * once the state is Downloaded.
 */
package com.miredor.startrails.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import app.ui.binding.MainActivityBinding
import com.google.android.material.snackbar.Snackbar
import com.miredor.startrails.MyApplication
import com.miredor.startrails.R
import com.miredor.startrails.service.ForegroundService
import com.miredor.startrails.ui.AboutActivity
import com.miredor.startrails.ui.PremiumActivity
import com.miredor.startrails.ui.SettingsActivity
import com.miredor.startrails.ui.main.MainViewModel.UiState
import common.AdManager
import common.AppNavigator
import app.ads.BaseAdLoader
import app.ads.InterstitialLoader
import common.ServiceStarter
import app.inappupdate.InAppUpdateManager
import app.inappupdate.InAppUpdateManager.UpdateState
import app.inappupdate.InAppUpdateManager.UpdateState.Downloaded
import app.inappupdate.InAppUpdateManager.UpdateState.NotUpdating
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.PermissionHelper
import app.updateui.UpdateActivity

class MainActivity : UpdateActivity() {

    /**
     * Set in onCreate before anything reads it; every lazy view below goes through it, so touching
     * one earlier throws because the property is not initialized.
     */
    lateinit var binding: MainActivityBinding

    private val statusText by lazy { binding.contentBinding.statusText }
    private val previewImage by lazy { binding.contentBinding.previewImage }
    private val progressBar by lazy { binding.contentBinding.progressBar }
    private val countText by lazy { binding.contentBinding.countText }
    private val fab by lazy { binding.contentBinding.floatingButton }
    private val fabCoordinator by lazy { binding.contentBinding.fabCoordinator }

    /**
     * Built on first use with adUnitId; startForegroundProcessing calls onResume on it before the
     * delayed showAd.
     */
    private val interstitialLoader: BaseAdLoader by lazy { InterstitialLoader(this, adUnitId) }
    val premiumRepository: InAppUpdateManager by lazy { InAppUpdateManager.getInstance(this) }
    val viewModel: MainViewModel by lazy { MainViewModel.getInstance() }
    /**
     * Holds a multi-image intent while the notification permission request is open;
     * onRequestPermissionsResult consumes and clears it.
     */
    private var pendingIntent: Intent? = null

    /**
     * Compared against the path in showSavedSnackbar, which skips the snackbar when the two match.
     */
    private var savedPath: String? = null

    override val snackbarAnchor: View
        get() = fabCoordinator

    /**
     * The delayed help snackbar from showNotEnoughImages; it is kept so a newer failure or onStop
     * can cancel it.
     */
    private var helpSnackbarJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the binding and lazies exist, so nothing here may touch views yet.
        MyApplication.appComponent().inject(this)

        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupActionBar(true)
        // With forceHandle false, only an ACTION_SEND_MULTIPLE launch intent starts processing; an
        // ordinary launcher intent is ignored.
        handleIntent(intent, false)

        binding.contentBinding.expandButton.setOnClickListener { onToggleButtonClick() }
        binding.contentBinding.expandHeader.setOnClickListener { onToggleButtonClick() }
        binding.contentBinding.premiumText.setOnClickListener { openPremium() }

        AdsInitializer.initialize(this)
        MainUiController.setup(this)
        MainUiController.update(this)

        // Both collectors run only while the activity is at least started and are suspended when
        // it stops.
        lifecycleScope.launchWhenStarted {
            premiumRepository.stateFlow
                .collect(PremiumStateCollector(this@MainActivity))
        }

        lifecycleScope.launchWhenStarted {
            observeState()
        }

        premiumRepository.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker results are the only activity results handled; failures inside them are caught by
        // handlePickResultSafely.
        if (requestCode == PICK_REQUEST_CODE) {
            handlePickResultSafely(resultCode, data)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onDestroy() {
        // Released before super.onDestroy, while the activity is still alive.
        premiumRepository.release()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val activityClass: Class<*>
        when (item.itemId) {
            R.id.action_settings -> activityClass = SettingsActivity::class.java
            R.id.action_about -> activityClass = AboutActivity::class.java
            else -> return false
        }

        AppNavigator.openActivity(this, activityClass)
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_READ_EXTERNAL_STORAGE) {
            // When granted, selectImages checks the permission again and then opens the picker.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectImages()
            } else if (!shouldShowRequestPermissionRationale(storagePermission)) {
                Toast.makeText(this, "Please grant storage permission", Toast.LENGTH_LONG).show()
                PermissionHelper.openAppSettings(this)
            } else {
                Toast.makeText(this, "Storage permission denied", Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode == REQUEST_CODE_POST_NOTIFICATIONS) {
            // Processing starts whether or not notifications were granted; the stored intent is
            // dropped afterwards so a later result cannot start it twice.
            pendingIntent?.let { startForegroundProcessing(it) }
            pendingIntent = null
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping drops the delayed help snackbar instead of showing it later.
        helpSnackbarJob?.cancel()
    }

    private fun showPickPrompt() {
        // Also set in the Idle branch of observeState, so the flag is true whenever the prompt is
        // shown.
        restartSnackbarAllowed.value = true
        showFab()
        statusText.text = resources.getText(R.string.pick_images_desc)
        statusText.visibility = View.VISIBLE
        previewImage.visibility = View.GONE
        progressBar.visibility = View.GONE
        countText.visibility = View.GONE
    }

    private fun showPreview(bitmap: Bitmap) {
        // Bitmaps wider than 1080 px are scaled down before display; see scaleBitmap.
        val scaled = scaleBitmap(bitmap)
        previewImage.setImageBitmap(scaled)
    }

    private fun showResultViews() {
        hideFab()
        statusText.visibility = View.GONE
        previewImage.visibility = View.VISIBLE
        progressBar.visibility = View.VISIBLE
        countText.visibility = View.VISIBLE
    }

    private fun showReadingState() {
        hideFab()
        statusText.text = resources.getText(R.string.reading_image_files)
        statusText.visibility = View.VISIBLE
        previewImage.visibility = View.GONE
        progressBar.visibility = View.GONE
        countText.visibility = View.GONE
    }

    private fun showHelpSnackbar() {
        // Shown for 5000 ms, and its action opens an external video page in a viewer.
        showSnackbar("How to pick multiple images?", 5000, View.OnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, "https://youtube.com/playlist?list=EXAMPLE_PLAYLIST".toUri()))
        })
    }

    private fun showSavedSnackbar(path: String) {
        if (path == savedPath) return
        // On Android 10 and later a fixed text names the Pictures folder; older versions show the
        // full path.
        val action =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) "File saved in Pictures" else "File saved at $path"
        showSnackbar(action, 10000, View.OnClickListener {
            try {
                // A failure to open the image, for example when no viewer app exists, is logged
                // and not rethrown.
                startActivity(AppNavigator.createViewImageIntent(path))
            } catch (e: Exception) {
                Log.e(TAG, "Exception while opening image", e)
            }
        })
    }

    private fun expandSection() {
        // Expanding is refused while a run is in progress so the section cannot reset the state
        // mid-run.
        if (isBusy) return
        if (binding.contentBinding.expandableSection.visibility == View.GONE) {
            // Opening the section resets the screen to the Idle pick prompt through observeState.
            viewModel.state.value = UiState.Idle
            binding.contentBinding.expandableSection.visibility = View.VISIBLE
            binding.contentBinding.expandButton.setImageResource(R.drawable.expanding_arrow)
            val drawable = binding.contentBinding.expandButton.drawable
            if (drawable is Animatable) {
                drawable.start()
            }
        }
    }

    private fun showSnackbar(
        message: String,
        duration: Int,
        onClickListener: View.OnClickListener?,
    ) {
        // LENGTH_LONG is only the initial value; setDuration replaces it with the caller's
        // milliseconds, such as 5000 or 10000.
        val snackbar = Snackbar.make(fabCoordinator, message, Snackbar.LENGTH_LONG)
        snackbar.setDuration(duration)
        styleSnackbar(snackbar)
        if (onClickListener != null) {
            // The "view" action is added only when a listener is given; otherwise the snackbar has
            // no button.
            snackbar.setAction(applicationContext.resources.getText(R.string.view), onClickListener)
        }
        snackbar.show()
    }

    private fun startForegroundProcessing(intent: Intent) {
        // Setting Processing first makes isBusy true, so a second share or pick that arrives
        // before the service reports progress is turned away.
        viewModel.state.value = UiState.Processing
        // The incoming intent itself is retargeted and reused, so its clipData and extras reach
        // the service unchanged.
        val serviceIntent = buildForegroundIntent(intent)
        ServiceStarter.start(this, serviceIntent)
        // Ads are skipped when the update state is already Downloaded; it is checked again after
        // the 5 s delay because it may change meanwhile.
        if (premiumRepository.stateFlow.value != Downloaded) {
            interstitialLoader.onResume()
            // The delay runs only while resumed, so the ad never appears over another screen; it
            // resumes counting on return.
            lifecycleScope.launchWhenResumed {
                delay(5000)
                if (premiumRepository.stateFlow.value != Downloaded) {
                    interstitialLoader.showAd()
                }
            }
        }
    }

    private fun handlePickResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // forceHandle is true because a picker result does not carry ACTION_SEND_MULTIPLE and
            // would otherwise be dropped.
            handleIntent(data, true)
        } else {
            // A cancelled or failed pick falls back to Idle and schedules the help snackbar.
            showNotEnoughImages()
        }
    }

    private fun renderPreview(state: UiState.UiStateProgress) {
        showPreview(state.preview)
    }

    private fun renderProgress(state: UiState.UiStateProgress) {
        // The max is set before the progress value so that current is never larger than the range
        // being set.
        progressBar.max = state.total
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // API 24 and later animate the change; older versions jump straight to the value.
            progressBar.setProgress(state.current, true)
        } else {
            progressBar.progress = state.current
        }
    }

    private fun renderStatusText(state: UiState.UiStateProgress) {
        val statusSuffix = state.status
        // With no status, 12 of 40 reads "12/40"; at 40 of 40 the bullet and tick mark strings are
        // appended. With a status, 12 of 40 reads "12/40", the bullet string, then the status.
        val countText =
            if (statusSuffix == null) ("${state.current}/${state.total}" + if (state.current == state.total) " ${getString(
                    R.string.bullet
                )} ${getString(R.string.tick_mark)}" else "")
            else "${state.current}/${state.total} ${getString(R.string.bullet)} $statusSuffix"
        this.countText.text = countText
    }

    private fun renderState(state: UiState.UiStateProgress) {
        renderPreview(state)
        renderProgress(state)
        renderStatusText(state)
    }

    private fun isMultiSelection(intent: Intent): Boolean {
        // A new request during a run only shows a toast; processing is not restarted.
        if (isBusy) {
            Toast.makeText(
                this,
                "Please wait until current processing completes", Toast.LENGTH_LONG
            ).show()
            return false
        }
        // Fewer than two clip items count as too few: no clipData gives 0 and a single image gives
        // 1, and both lead to showNotEnoughImages.
        val result = (intent.clipData?.itemCount ?: 0) > 1
        if (!result) {
            showNotEnoughImages()
        }
        return result
    }

    private fun hideFab() {
        fab.visibility = View.GONE
    }

    private fun disableExpandButton() {
        binding.contentBinding.expandButton.isEnabled = false
    }

    private fun scaleBitmap(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val maxWidth = 1080
        // Images 1080 px wide or narrower are returned as they are; no copy is made.
        if (maxWidth >= width) return bitmap
        // The aspect ratio is kept: a 4000 x 3000 bitmap gives a scale of 0.27, and truncation
        // yields 1080 x 810.
        val widthScale = maxWidth.toDouble() / width.toDouble()
        val widthMultiplier = widthScale.coerceAtMost(1.0)
        val newWidth = (width * widthMultiplier).toInt()
        val newHeight = (height * widthMultiplier).toInt()
        // The last argument turns filtering off, so the downscale is nearest-neighbour.
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false)
    }

    private fun showFab() {
        fab.visibility = View.VISIBLE
    }

    private fun enableExpandButton() {
        binding.contentBinding.expandButton.isEnabled = true
    }

    private fun showPickError(e: Exception) {
        // Resets the screen first so the pick prompt and FAB come back after the error.
        viewModel.state.value = UiState.Idle
        Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show()
        Log.e(TAG, "Failed to pick images", e)
        showHelpSnackbar()
    }

    /**
     * True from the moment processing is requested until a Done or Idle state replaces it; Picking
     * does not count as busy.
     */
    private val isBusy: Boolean
        get() = viewModel.state.value is UiState.Processing || viewModel.state.value is UiState.UiStateProgress

    private fun buildForegroundIntent(source: Intent): Intent {
        source.setClass(this, ForegroundService::class.java)
        // The service matches this exact action string; changing it here alone would break the
        // start.
        source.setAction("com.miredor.startrails.action.startForeground")
        return source
    }

    private fun handleIntent(intent: Intent?, forceHandle: Boolean) {
        if (intent == null) return
        if (!forceHandle) {
            if (intent.action != Intent.ACTION_SEND_MULTIPLE) return
        }
        if (!isMultiSelection(intent)) return
        // Android 13 and later need the runtime POST_NOTIFICATIONS permission, presumably for the
        // service's notification; older versions go straight to processing.
        val requiresAdditionalPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        if (requiresAdditionalPermission) {
            val postNotificationGranted =
                PermissionHelper.isPermissionGranted(this, Manifest.permission.POST_NOTIFICATIONS)
            if (!postNotificationGranted) {
                // The intent is parked and processing resumes in onRequestPermissionsResult under
                // REQUEST_CODE_POST_NOTIFICATIONS.
                pendingIntent = intent
                PermissionHelper.requestPermission(this, Manifest.permission.POST_NOTIFICATIONS, REQUEST_CODE_POST_NOTIFICATIONS)
                return
            }
        }
        startForegroundProcessing(intent)
    }

    private fun collapseSection() {
        if (binding.contentBinding.expandableSection.visibility == View.VISIBLE) {
            binding.contentBinding.expandableSection.visibility = View.GONE
            binding.contentBinding.expandButton.setImageResource(R.drawable.collapsing_arrow)
            // The arrow drawable is swapped before the animation starts so the collapse animation
            // plays, not the expand one.
            val drawable = binding.contentBinding.expandButton.drawable
            if (drawable is Animatable) {
                drawable.start()
            }
        }
    }

    private fun showNotEnoughImages() {
        viewModel.state.value = UiState.Idle
        Toast.makeText(
            this,
            "Couldn't find enough images to process", Toast.LENGTH_SHORT
        ).show()
        // Cancelling first means repeated failures leave only one pending help snackbar, shown 2 s
        // after the last one.
        helpSnackbarJob?.cancel()
        helpSnackbarJob = lifecycleScope.launch {
            delay(2000)
            showHelpSnackbar()
        }
    }

    private suspend fun observeState() {
        // The view model's state decides every visibility change, so views should be changed by
        // writing a state, not by direct calls.
        viewModel.state.collect { state ->
            when (state) {
                UiState.Idle -> {
                    restartSnackbarAllowed.value = true
                    showPickPrompt()
                }

                UiState.Picking -> {
                    // Blocks the restart snackbar while the chooser is open.
                    restartSnackbarAllowed.value = false
                    hideFab()
                }

                UiState.Processing -> {
                    // The section is collapsed and its button disabled, so expandSection cannot
                    // run during a run; the Done branch enables the button again.
                    disableExpandButton()
                    collapseSection()
                    showReadingState()
                }

                is UiState.UiStateProgress -> {
                    showResultViews()
                    renderState(state)
                }

                is UiState.UiStateDone -> {
                    // Only a Done that wraps a progress state redraws results; a Done without one
                    // just restores the FAB and the expand button.
                    if (state.state is UiState.UiStateProgress) {
                        // The flow keeps only the latest state, so the progress views may not
                        // have been shown yet.
                        showResultViews()
                        renderState(state.state)
                        // The message is passed on as a file path for the saved-file snackbar.
                        state.message?.let { showSavedSnackbar(it) }
                        lifecycleScope.launchWhenResumed {
                            // The 11 s delay outlasts the 10 s saved snackbar before the flag is
                            // set again.
                            delay(11000)
                            restartSnackbarAllowed.value = true
                        }
                    }
                    enableExpandButton()
                    showFab()
                }
            }
        }
    }

    private fun onToggleButtonClick() {
        // The expandable section's current visibility decides which way a toggle goes.
        if (binding.contentBinding.expandableSection.visibility == View.VISIBLE) collapseSection()
        else expandSection()
    }

    private fun openPremium() {
        AppNavigator.openActivity(this, PremiumActivity::class.java)
    }

    /**
     * Used as the storage permission entry point; it also runs again after the permission is
     * granted.
     */
    fun selectImages(view: View? = null) {
        val hasPermission = PermissionHelper.isPermissionGranted(
            this, storagePermission
        )
        if (hasPermission) {
            launchImagePicker()
        } else {
            PermissionHelper.requestPermission(
                this,
                storagePermission,
                REQUEST_CODE_READ_EXTERNAL_STORAGE
            )
        }
    }

    private fun launchImagePicker() {
        // Picking is set before the chooser opens, so observeState hides the FAB while the user
        // chooses.
        viewModel.state.value = UiState.Picking
        startActivityForResult(
            Intent.createChooser(AppNavigator.createPickIntent(), "Select Images"),
            PICK_REQUEST_CODE
        )
    }

    private fun handlePickResultSafely(resultCode: Int, data: Intent?) {
        try {
            // Any exception from handling the result, including one during service start, becomes
            // a toast, a log entry and the help snackbar instead of a crash.
            handlePickResult(resultCode, data)
        } catch (e: Exception) {
            showPickError(e)
        }
    }

    /**
     * Every update state, not just Downloaded or NotUpdating, refreshes the ad setup and the main
     * UI controller before the branch below.
     */
    private inner class PremiumStateCollector(
        private val activity: MainActivity,
    ) : FlowCollector<UpdateState> {
        override suspend fun emit(value: UpdateState) {
            AdsInitializer.refresh(activity)
            MainUiController.refresh(activity)
            MainUiController.update(activity)
            when (value) {
                NotUpdating -> {
                    // The ad is requested off the main thread once the activity has been created.
                    activity.lifecycleScope.launchWhenCreated {
                        withContext(Dispatchers.IO) {
                            AdManager.loaderFor(activity).showAd()
                        }
                    }

                }

                Downloaded -> {
                    // Once the update state is Downloaded, the premium link text changes to the
                    // premium info string.
                    activity.binding.contentBinding.premiumText.text =
                        activity.getString(R.string.premium_info)
                }

                else -> {}
            }
        }
    }

    companion object {

        private val TAG: String = MainActivity::class.java.simpleName

        /**
         * Sharing the value 1 with PICK_REQUEST_CODE causes no clash, because permission results
         * and activity results arrive through separate callbacks.
         */
        private const val REQUEST_CODE_READ_EXTERNAL_STORAGE = 1
        private const val REQUEST_CODE_POST_NOTIFICATIONS = 2
        private const val PICK_REQUEST_CODE = 1
    }

    /**
     * Read when the activity is constructed; the branch order matters because API 33 also
     * satisfies the Q check.
     */
    private val storagePermission: String =
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                Manifest.permission.READ_MEDIA_IMAGES
            }

            // Permission to access the external device's photos
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }

            // Permission to save photo in the external device
            else -> Manifest.permission.WRITE_EXTERNAL_STORAGE
        }

    /**
     * Passed only to InterstitialLoader when it is created.
     */
    private val adUnitId: String by lazy {
        "ca-app-pub-0000000000000000/0000000000"
    }
}
