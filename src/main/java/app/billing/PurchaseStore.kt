package app.billing

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import androidx.core.content.edit
import app.ads.PrefsHelper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

/**
 * Purchase store implementation backed by Google Play.
 */
class PurchaseStore private constructor(
    /**
     * Application instance.
     */
    private val application: Application,
    /**
     * Coroutine scope to operate in.
     */
    private val scope: CoroutineScope,
    /**
     * List of available SKUs.
     */
    private val skuList: List<String>,
) : PurchaseApi, BillingClientStateListener {
    private val storeName = "PurchaseStore"

    /**
     * Billing client instance.
     */
    private lateinit var billingClient: BillingClient

    /**
     * Preferences caching the purchase state.
     */
    private val prefs: SharedPreferences by lazy {
        PrefsHelper.create(application, storeName)
    }

    /**
     * Registered purchases listeners.
     */
    private val listeners by lazy {
        mutableListOf<PurchaseApi.PurchaseListener>()
    }

    /**
     * Job observing the connection events.
     */
    private var refreshJob: Job? = null

    /**
     * Provides product details to make purchases.
     */
    var skuDetails: List<SkuDetails>? = null

    /**
     * Retry count.
     */
    var retryCount = 0

    private var productsLoaded: Boolean = false

    private val purchasesListener = PurchasesUpdatedListener { billingResult, purchases ->
        onPurchasesUpdated(this, billingResult, purchases)
    }

    /**
     * Connection result codes; -1 means not connected.
     */
    private val eventFlow = MutableSharedFlow<Int>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Maximum time to wait for a connection.
     */
    private val connectionTimeoutMs = 5000L

    override fun connect() {
        // Build Billing Client
        billingClient = BillingClient.newBuilder(application)
                .setListener(purchasesListener)
                .enablePendingPurchases()
                .build()

        // Seeds the replayed value with -1 so the collector below makes a first connection attempt
        // and awaitConnection waits for a fresh OK. Because replay is 1 with DROP_OLDEST, the flow
        // only ever holds the latest code.
        eventFlow.tryEmit(-1)

        // Cancel the previous job, if any
        refreshJob?.cancel()
        refreshJob = null
        retryCount = 0

        // Observe the events...
        refreshJob = scope.launch {
            eventFlow.collect {
                if (it != BillingClient.BillingResponseCode.OK) {
                    // Every non-OK code, including the seeded -1 and each disconnect, triggers
                    // another startConnection. The post-increment allows attempts while retryCount
                    // is 0 through 9, so 10 attempts per connect().
                    if (retryCount++ < 10) {
                        // Reconnect...
                        billingClient.startConnection(this@PurchaseStore)
                    }
                } else {
                    // On OK, product details are loaded so skuDetails is filled before
                    // launchPurchaseFlow looks up a SKU.
                    loadSkuDetails()
                }
            }
        }
    }

    override fun disconnect() {
        billingClient.endConnection()
        // Cancel in progress
        refreshJob?.cancel()
        refreshJob = null
        // Resets the replayed code so later awaitConnection calls wait and time out instead of
        // seeing the OK of the closed connection.
        eventFlow.tryEmit(-1)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Emit result code...
        eventFlow.tryEmit(billingResult.responseCode)
    }

    /**
     * Waits up to [connectionTimeoutMs] for the billing client to be connected.
     * @return True if connected in time.
     */
    private suspend fun awaitConnection(): Boolean {
        // Because the latest code is replayed, an already connected client returns true at once.
        // Otherwise this waits up to 5000 ms and returns false on timeout.
        return withTimeoutOrNull(connectionTimeoutMs) {
            eventFlow.first {
                it == BillingClient.BillingResponseCode.OK
            }
            true
        } ?: false
    }

    override fun launchPurchaseFlow(activity: Activity, sku: String) {
        scope.launch {
            // If no OK arrives within the wait, the purchase flow is not started and the caller
            // gets no signal.
            if (!awaitConnection()) {
                return@launch
            }

            // Nothing is launched when details are not loaded yet or no entry matches the SKU.
            skuDetails?.let {
                for (details in it) {
                    if (details.sku == sku) {
                        val flowParams =
                                BillingFlowParams.newBuilder()
                                        .setSkuDetails(details)
                                        .build()

                        billingClient.launchBillingFlow(activity, flowParams)
                    }
                }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        // Emit SERVICE_DISCONNECTED
        eventFlow.tryEmit(-1)
    }

    /**
     * Answers from the preference cache only, without contacting Google Play.
     */
    override suspend fun isPurchased(sku: String): Boolean = withContext(Dispatchers.IO) {
        isPurchaseValid(sku)
    }

    override suspend fun refreshPurchases(sku: String): Boolean = withContext(Dispatchers.IO) {
        // With no connection in time, the cached state is used instead of a query.
        if (!awaitConnection()) {
            //Will load from cache...
            return@withContext isPurchaseValid(sku)
        }
        val result = fetchInAppPurchases()
        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Iterate over response...
            for (purchase in result.purchasesList) {
                // Skip purchases not containing the SKU.
                if (sku !in purchase.skus) {
                    continue
                }
                // Only purchases not yet acknowledged go through acknowledgePurchase. The result
                // is then read back from the same Purchase object.
                var purchased: Boolean = (purchase.isAcknowledged)
                if (!purchased) {
                    acknowledgePurchase(purchase)
                    purchased = purchase.isAcknowledged
                }
                if (purchased) {
                    // The flag and the verification time are stored per SKU.
                    prefs.edit {
                        // Update preferences
                        putBoolean("hasPurchased_$sku", true)
                        putLong("lastVerified_$sku", System.currentTimeMillis())
                    }
                    return@withContext purchased
                }
            }
            // No acknowledged purchase found; clear the cache
            prefs.edit {
                // clear() removes every key in this preference file, for all SKUs, not only this
                // one.
                clear()
            }
        }
        // Transient failures fall back to the cache. Any other non-OK code clears it and returns
        // false. An OK result with no matching purchase also reaches this point, clears again and
        // returns false.
        if (result.billingResult.responseCode in listOf(
                BillingClient.BillingResponseCode.ERROR,
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
                12, // NETWORK_ERROR, a code that billing 4.0.0 does not name yet
                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            )) {

            //Will load from cache...
            return@withContext isPurchaseValid(sku)
        }
        // Failed to check for purchases...
        prefs.edit {
            // Clear cache
            clear()
        }
        return@withContext false
    }

    override fun addListener(listener: PurchaseApi.PurchaseListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: PurchaseApi.PurchaseListener) {
        listeners.remove(listener)
    }

    /**
     * Acknowledge a purchase
     * @param purchase Purchase to acknowledge.
     */
    private suspend fun acknowledgePurchase(purchase: Purchase) {
        // Acknowledge purchase...
        if ((purchase.purchaseState ==
                        Purchase.PurchaseState.PURCHASED) &&
                !purchase.isAcknowledged
        ) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            billingClient.acknowledgePurchase(acknowledgePurchaseParams)
        }
    }

    /**
     * Cache if user has purchase...
     * @return True if purchase is contained in cache.
     */
    private fun isPurchaseValid(sku: String): Boolean {
        //Purchase validity...
        return prefs.getBoolean("hasPurchased_$sku", false) &&
                ((System.currentTimeMillis() - prefs.getLong("lastVerified_$sku", 0)) < TimeUnit.DAYS.toMillis(14L))
    }

    /**
     * Notify listeners...
     */
    private fun notifyListeners() {
        listeners.forEach {
            it.onPurchasesChanged()
        }
    }

    /**
     * Query product details from Google Play.
     * @return True if product details were loaded.
     */
    private suspend fun loadSkuDetails(): Boolean {
        // Is the client connected?
        if (!billingClient.isReady) {
            println("Billing Client not ready")
            return false
        }

        // Fetch product details
        val productDetailsParams = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP).build()

        val result = billingClient.querySkuDetails(productDetailsParams)

        // An empty or null detail list counts as failure, so skuDetails keeps its previous value.
        val success = result.billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                !result.skuDetailsList.isNullOrEmpty()
        if (success) {// Process the result.
            skuDetails = result.skuDetailsList
            productsLoaded = true
        }
        return success
    }

    /**
     * Fetch in-app purchases from Google Play
     * @return Result object containing the purchases.
     */
    private suspend fun fetchInAppPurchases(): PurchasesResult = withContext(Dispatchers.IO) {
        //Query play store for purchases
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP)
    }

    /**
     * Trigged when the BillingClient has been informed of a purchase.
     * @param result Result associated with the purchase.
     * @param purchases List of purchases that have been made.
     */
    private fun onPurchasesUpdated(
            storeInstance: PurchaseStore,
            result: BillingResult,
            purchases: List<Purchase>?
    ) {
        // On success each purchase is acknowledged in its own coroutine, and listeners are
        // notified once per purchase after that acknowledgement. A cancel, an error or a null list
        // notifies listeners once.
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Acknowledge purchase...
            purchases.forEach {
                storeInstance.scope.launch {
                    storeInstance.acknowledgePurchase(it)
                    // Update listeners since we've acknowledge a purchase...
                    storeInstance.notifyListeners()
                }
            }
        } else {
            // Failed to make a purchase
            // Update listeners
            this.notifyListeners()
        }
    }

    companion object {
        /**
         * Currently running store instance.
         */
        @Volatile
        private var instance: PurchaseStore? = null

        /**
         * Tag used by the Store implementation.
         */
        private val TAG = PurchaseStore::class.java.simpleName

        /**
         * Obtain the PurchaseStore instance.
         * @param application Application instance.
         * @param coroutineScope CoroutineScope that you intend to run under.
         * @param skuList List of SKUs that are available.
         */
        fun getInstance(
                application: Application,
                coroutineScope: CoroutineScope,
                skuList: List<String>
        ): PurchaseStore {
            // Double-checked locking on the @Volatile field. Once an instance exists, the
            // arguments of later calls are ignored.
            return instance ?: synchronized(this) {
                // Double check locking
                instance ?: PurchaseStore(application, coroutineScope, skuList)
                        .also {
                            instance = it
                        }
            }
        }
    }
}
