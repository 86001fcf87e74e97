/*
 * Shows a premium screen that mirrors InAppUpdateManager's stateFlow and offers two routes: a
 * purchase flow, or a rewarded ad that grants temporary premium. onCreateView inflates the
 * binding. onActivityCreated wires the buttons, calls onResume, starts collecting state and,
 * unless the state is already Downloaded, starts waiting for the ad to load. A watch-ad click
 * waits up to 10 s behind a progress dialog, then shows the ad, and a reward calls markSuspended,
 * which the collector renders. onDestroyView releases the manager, dismisses the dialog and clears
 * the binding.
 */
package app.inappupdate

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ads.BaseAdLoader
import app.ads.BaseRewardedLoader
import app.ads.RewardedLoader
import app.ui.binding.PremiumFragmentBinding
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class PremiumFragment : Fragment() {

    private var _binding: PremiumFragmentBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView; the state collector runs on the
     * view lifecycle, so it reads only while the binding is set.
     */
    private val binding: PremiumFragmentBinding get() = _binding!!

    // Dialog data
    private var progressDialog: ProgressDialog? = null

    // Loaders
    private val adUnitId: String by lazy {
        "ca-app-pub-0000000000000000/0000000000"
    }

    /**
     * The loader is created lazily on first use, in observeAdLoader or watchAdForPremium, and
     * requireActivity throws if the fragment is not attached at that moment.
     */
    private val adLoader: BaseRewardedLoader by lazy {
        RewardedLoader(requireActivity(), adUnitId)
    }

    /**
     * Holds the pending wait for the ad to load, so a click can reuse a wait already running
     * instead of starting another.
     */
    var adJob: Deferred<Boolean>? = null


    // ------------ Logic ------------

    private val viewModel: InAppUpdateManager by lazy {
        InAppUpdateManager.getInstance(requireActivity())
    }

    /**
     * Setting the field to null lets showProgress create a fresh dialog next time, and the call
     * does nothing when no dialog exists.
     */
    private fun dismissProgress() {
        progressDialog?.cancel()
        progressDialog = null
    }

    // ------------ Observers ------------

    private fun observePurchaseState() {
        // Collection pauses while the view is below CREATED and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Downloaded hides the buttons, while Suspended and NotUpdating show them; Checking
            // and Initial change only the text and leave visibility as it was.
            viewModel.stateFlow.collect { state ->
                when (state) {
                    is InAppUpdateManager.UpdateState.Downloaded -> {
                        binding.premiumStatus.text = "Purchased"
                        binding.premiumActionableButtons.visibility = View.GONE
                    }
                    is InAppUpdateManager.UpdateState.Suspended -> {
                        binding.premiumStatus.text = "Watched Ad (Temporary)"
                        binding.premiumActionableButtons.visibility = View.VISIBLE
                    }
                    is InAppUpdateManager.UpdateState.NotUpdating -> {
                        binding.premiumStatus.text = "Not Purchased"
                        binding.premiumActionableButtons.visibility = View.VISIBLE
                    }

                    is InAppUpdateManager.UpdateState.Checking -> {
                        binding.premiumStatus.text = "Loading..."
                    }
                    
                    is InAppUpdateManager.UpdateState.Initial -> {
                        binding.premiumStatus.text = "Unknown"
                    }

                    else -> {}
                }
            }
        }
    }

    private fun observeAdLoader() {
        // Uses the fragment's lifecycleScope rather than the view's, so the wait outlives a
        // recreated view. Any earlier job reference is replaced without being cancelled.
        adJob = lifecycleScope.async { adLoader.waitUntilLoaded() }
    }

    // ------------ Triggers ------------

    private fun onPurchaseClick(v: View) {
        viewModel.launchPurchaseFlow(requireActivity())
    }

    private fun onWatchAdClick(v: View) {
        watchAdForPremium()
    }


    // ------------ Core ------------

    private suspend fun checkPremium() {
        // Suspends until the ad finishes, and the Boolean it returns says whether the reward was
        // earned.
        val earned = adLoader.showAndAwait()
        if (earned) {
            // User earned premium, update the state
            if (isAdded) {
                Toast.makeText(requireContext(), "Premium temporarily activated!", Toast.LENGTH_LONG).show()
            }
            // Runs even when the fragment is detached, so the state changes whether or not the
            // toast was shown.
            viewModel.markSuspended()
        }
    }

    // ------------ Ad ------------

    private fun showProgress() {
        // Repeated clicks during a wait reuse the one dialog instead of stacking new ones.
        if (progressDialog == null)
            progressDialog = ProgressDialog.show(activity, "", "Loading...", true, false)
    }

    private fun watchAdForPremium() = lifecycleScope.launch {
        // Example: if the ad finishes loading 3 s after the click, await returns, the dialog
        // closes and the ad is shown. If it is still loading at 10 s, the timeout yields null and
        // the toast reports failure.
        if (adLoader.state.value != BaseAdLoader.LoadState.LOADED) {
            showProgress()
            
            // Wait up to 10 seconds for the ad to finish loading
            withTimeoutOrNull(10000L) {
                // The job is created here if onActivityCreated skipped it or its wait has ended
                // without an ad; a timeout yields null, so the load state is checked again below.
                if (adJob?.isActive != true) observeAdLoader()
                // The awaited Boolean is ignored; the state check below decides the outcome.
                adJob?.await()
            }
            
            dismissProgress()
        }
        
        // Check the actual state after waiting
        if (adLoader.state.value == BaseAdLoader.LoadState.LOADED) {
            // With the job cleared, the next click that finds no loaded ad starts a fresh wait.
            adJob = null
            checkPremium()
        } else if (isAdded) {
            Toast.makeText(requireContext(), "Failed to load ad.", Toast.LENGTH_LONG).show()
        }
    }



    // ------------ Lifecycle ------------

    override fun onDestroyView() {
        viewModel.release()
        // A wait for the ad that the fragment's end cancels would not dismiss it itself.
        dismissProgress()
        _binding = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PremiumFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after onCreateView, so the binding is already set here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.premiumVersionText.text = """
            • Comet blend mode
            • JPG output quality upto 100%
            • Ability to save output as PNG
            • Remove ads
        """.trimIndent()

        // click listeners
        binding.purchaseNowButton.setOnClickListener(::onPurchaseClick)
        binding.watchRewardedAdButton.setOnClickListener(::onWatchAdClick)

        // begin observe
        viewModel.onResume()
        observePurchaseState()
        
        // Only observe ad loading if not already purchased
        if (viewModel.stateFlow.value != InAppUpdateManager.UpdateState.Downloaded) {
            // The state is checked only at this moment, so a purchase that completes later does
            // not stop the wait.
            lifecycleScope.launch(Dispatchers.Main) {
                observeAdLoader()
            }
        }
    }
    
    companion object {
        /**
         * Holds the class's simple name as a nullable String.
         */
        val TAG = PremiumFragment::class.simpleName
    }
}
