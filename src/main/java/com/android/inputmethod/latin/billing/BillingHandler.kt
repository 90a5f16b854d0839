/*
 * Tracks whether the user holds the keyboard subscription by driving a Play Billing client and
 * storing the result in SubscriptionPreferences. Construction starts a connection. A successful
 * setup queries the subscription's product details, and that response triggers a query of owned
 * subscriptions, so the stored status is refreshed on each successful connect. Purchases from that
 * query and from the purchase flow's update callback both go through handleSubscription, which
 * acknowledges new ones and sets the status flag. The purchase flow and the price getter depend on
 * productDetails having been loaded by this chain first.
 */
package com.android.inputmethod.latin.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.inputmethod.latin.preference.SubscriptionPreferences
import com.google.common.collect.ImmutableList

class BillingHandler(private val context: Context) : BillingClientStateListener,
    PurchasesUpdatedListener,
    ProductDetailsResponseListener, AcknowledgePurchaseResponseListener {
    /**
     * Readable from outside but replaced only here; callers read the subscription flag through
     * this instance.
     */
    var subscriptionPreferences: SubscriptionPreferences = SubscriptionPreferences(context)
        private set
    /**
     * Null until a successful product details response arrives; the purchase flow and the price
     * getter both read it.
     */
    private var productDetails: ProductDetails? = null
    private var billingClient: BillingClient? = null
    /**
     * Built once and reused on every setup; it asks for the single subscription product only.
     */
    private val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
        .setProductList(
            ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("bangla_keyboard_subscription")
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        ).build()

    init {
        initializeBillingClient()
    }

    /**
     * Creates the client on the first call. Later calls restart only a client reporting
     * DISCONNECTED, so a client that is connecting or connected is left untouched.
     */
    private fun initializeBillingClient() {
        val client = billingClient
        if (client == null) {
            BillingClient.newBuilder(context).setListener(this)
                .enablePendingPurchases(
                    PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
                ).build().also {
                    billingClient = it
                    it.startConnection(this)
                }
        } else if (client.connectionState == BillingClient.ConnectionState.DISCONNECTED) {
            client.startConnection(this)
        }
    }

    /**
     * A failed setup ends the chain here, so product details and the stored subscription status
     * keep their previous values.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            billingClient?.queryProductDetailsAsync(queryProductDetailsParams, this)
        }
    }

    override fun onBillingServiceDisconnected() {
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            for (purchase in list) {
                handleSubscription(purchase)
            }
        }
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        list: MutableList<ProductDetails>
    ) {
        // The loop leaves productDetails holding the last entry of the list. An empty list keeps
        // the earlier value but still leads on to the purchase query.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for (productDetail in list) {
                productDetails = productDetail
            }
            queryActiveSubscriptions()
        }
    }

    /**
     * The flag is written on every response, so a failed acknowledgement sets it to false rather
     * than leaving it as it was.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        subscriptionPreferences.subscriptionStatus =
            (billingResult.responseCode == BillingClient.BillingResponseCode.OK)
    }

    /**
     * An unsupported subscriptions feature is reported through the first callback, yet the method
     * goes on. Missing details are reported as 0 and start a reconnect before the method
     * continues. Any exception, such as the !! on a null productDetails, is also reported as 0.
     * When connected, it starts the purchase with the first offer's token; otherwise the callback
     * receives the client's connection state value.
     */
    fun launchPurchaseFlow(
        activity: Activity, isFeatureSupportedCallback: () -> Unit,
        connectivityCallback: (Int) -> Unit
    ) {
        billingClient?.let { client ->
            client.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)?.let {
                if (it.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
                    isFeatureSupportedCallback()
                }
            }
        }
        if (productDetails == null) {
            connectivityCallback(0)
            reconnect()
        }
        try {
            if (billingClient?.let {
                    it.connectionState
                } == BillingClient.ConnectionState.CONNECTED) {
                val productDetailsParamsList =
                    ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails!!)
                            .setOfferToken(
                                productDetails!!.subscriptionOfferDetails?.let {
                                    // Always the first subscription offer; a null offer list
                                    // throws at the !! and ends in the catch.
                                    it[0].offerToken
                                }!!
                            )
                            .build()
                    )
                val billingFlowParams =
                    BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()
                billingClient?.launchBillingFlow(activity, billingFlowParams)
            } else {
                // Passes the raw ConnectionState value so the caller can tell the states apart; a
                // null client throws here and is reported as 0.
                connectivityCallback(billingClient!!.connectionState)
            }
        } catch (_: Exception) {
            connectivityCallback(0)
        }
    }

    /**
     * Only purchases in the PURCHASED state change anything, so pending ones are ignored.
     * Unacknowledged purchases are acknowledged, and the flag is then set in
     * onAcknowledgePurchaseResponse. Purchases that are already acknowledged set the flag
     * directly.
     */
    private fun handleSubscription(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                billingClient?.acknowledgePurchase(acknowledgePurchaseParams, this)
            } else {
                if (!subscriptionPreferences.subscriptionStatus) {
                    subscriptionPreferences.subscriptionStatus = true
                }
            }
        }
    }

    /**
     * Only the first returned purchase is examined. An empty result clears the flag, and a failed
     * query leaves it unchanged.
     */
    fun queryActiveSubscriptions() {
        val queryPurchaseParams =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient?.queryPurchasesAsync(queryPurchaseParams) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (purchases.isNotEmpty()) {
                    handleSubscription(purchases[0])
                } else {
                    if (subscriptionPreferences.subscriptionStatus) {
                        subscriptionPreferences.subscriptionStatus = false
                    }
                }
            }
        }
    }

    /**
     * Unlike initializeBillingClient, this restarts the connection of an existing client whatever
     * its current state.
     */
    fun reconnect() {
        if (billingClient != null)
            billingClient?.startConnection(this)
        else
            initializeBillingClient()
    }

    /**
     * The formatted price of the first pricing phase of the first offer. It is an empty string
     * before details load, and the !! throws if the loaded details have no offers.
     */
    val subscriptionPrice: String
        get() = productDetails?.let {
            it.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
        } ?: ""
}
