/*
 * Tracks whether one product is purchased through a shared PurchaseStore and publishes the result
 * as an UpdateState on a StateFlow. A single process-wide instance is built by getInstance, which
 * launches a first check straight away on GlobalScope. checkAndRequest moves the state from
 * Initial to Checking, publishes the stored purchase result, then refreshes it from the store;
 * onPurchasesChanged repeats the refresh whenever the store notifies. onResume and release count
 * active callers, so the store is connected and listened to only while at least one is active.
 */
package app.inappupdate

import android.app.Activity
import android.app.Application
import android.content.Context
import app.billing.PurchaseApi
import app.billing.PurchaseStore
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@Suppress("MemberVisibilityCanBePrivate")
class InAppUpdateManager private constructor(context: Context) : PurchaseApi.PurchaseListener {

  companion object {
    private val TAG = InAppUpdateManager::class.simpleName

    private val productIdLazy = lazy {
      "slash_startrails_premium"
    }
    private val productId: String by productIdLazy

    @Volatile
    private var instance: InAppUpdateManager? = null

    /**
     * Double-checked locking: the volatile read skips the lock once set, and the second null check
     * inside the lock stops two threads from building two instances.
     */
    fun getInstance(context: Context): InAppUpdateManager {
      return instance ?: synchronized(this) {
        instance ?: InAppUpdateManager(context.applicationContext)
            .apply {
              instance = this
              startCheck()
            }
      }
    }
  }

  sealed class UpdateState {
    object Checking : UpdateState()

    object NotUpdating : UpdateState()

    object Suspended : UpdateState()

    object Downloaded : UpdateState()

    /** No check has been started yet. */
    object Initial : UpdateState()
  }

  private val dispatcherLazy = lazy { GlobalScope }
  private val dispatcher by dispatcherLazy

  private val purchaseStoreLazy = lazy {
    PurchaseStore.getInstance(
        context.applicationContext as Application,
        GlobalScope,
        listOf(productId)
    )
  }
  private val purchaseStore by purchaseStoreLazy

  private val _updateStateFlow: MutableStateFlow<UpdateState> =
      MutableStateFlow(UpdateState.Initial)
  val stateFlow: StateFlow<UpdateState> = _updateStateFlow

  /**
   * Number of onResume calls not yet matched by release.
   */
  private val activeCount = AtomicInteger(0)

  /**
   * Every coroutine here runs in GlobalScope, so none is cancelled by any Android lifecycle.
   */
  private val scope: CoroutineScope
    get() = dispatcher

  /**
   * Unless forced, this runs only from Initial, so every startCheck after the first returns at
   * once. A forced run from a later state skips the stored read and only refreshes.
   */
  private suspend fun checkAndRequest(forceDownload: Boolean) {
    if (!forceDownload && _updateStateFlow.value != UpdateState.Initial) {
      return
    }
    // Publishing the stored result first gives collectors an answer before the slower refresh,
    // which then overwrites it.
    if (_updateStateFlow.value == UpdateState.Initial) {
      _updateStateFlow.value = UpdateState.Checking
      updateState(purchaseStore.isPurchased(productId))
    }
    val isPurchased = purchaseStore.refreshPurchases(productId)
    updateState(isPurchased)
  }

  /**
   * Suspended survives a not-purchased result: Suspended plus false stays Suspended, while
   * Suspended plus true becomes Downloaded.
   */
  private fun updateState(isPurchased: Boolean) {
    if (isPurchased) {
      _updateStateFlow.value = UpdateState.Downloaded
    } else if (_updateStateFlow.value != UpdateState.Suspended) {
      _updateStateFlow.value = UpdateState.NotUpdating
    }
  }

  override fun onPurchasesChanged() {
    scope.launch {
      val isPurchased = purchaseStore.refreshPurchases(productId)
      if (isPurchased) {
        _updateStateFlow.value = UpdateState.Downloaded
      } else if (_updateStateFlow.value != UpdateState.Suspended) {
        _updateStateFlow.value = UpdateState.NotUpdating
      }
    }
  }

  /**
   * Downloaded is never replaced by this call, so a purchase seen earlier stays visible.
   */
  fun markSuspended() {
    if (_updateStateFlow.value != UpdateState.Downloaded) {
      _updateStateFlow.value = UpdateState.Suspended
    }
  }

  /**
   * Only the step from 0 to 1 connects and listens. For example, two resumes and then one release
   * leave the count at 1 and the store still connected.
   */
  fun onResume() {
    if (activeCount.incrementAndGet() == 1) {
      purchaseStore.connect()
      purchaseStore.addListener(this)
      startCheck()
    }
  }

  fun startCheck(): Job = scope.launch {
    checkAndRequest(false)
  }

  fun launchPurchaseFlow(activity: Activity) {
    purchaseStore.launchPurchaseFlow(activity, productId)
  }

  fun release() {
    if (activeCount.decrementAndGet() <= 0) {
      purchaseStore.removeListener(this)
      purchaseStore.disconnect()
    }
  }
}
