/*
 * Both purchase checks suspend, so callers need a coroutine. A listener is removed with the same
 * instance that was added, and onPurchasesChanged carries no data, so a listener has to ask
 * isPurchased or refreshPurchases itself.
 */
package app.billing

import android.app.Activity

/** The purchase store as InAppUpdateManager uses it. */
interface PurchaseApi {
    fun connect()

    fun disconnect()

    fun launchPurchaseFlow(activity: Activity, sku: String)

    /** From the cache alone. */
    suspend fun isPurchased(sku: String): Boolean

    /** Asks the store, falling back to the cache. */
    suspend fun refreshPurchases(sku: String): Boolean

    fun addListener(listener: PurchaseListener)

    fun removeListener(listener: PurchaseListener)

    interface PurchaseListener {
        fun onPurchasesChanged()
    }
}
