/*
 * Builds a Google Pay API 2.0 payment data request as JSON and launches the Wallet payment sheet
 * for it. loadPaymentData assembles the request from a shared card payment method with gateway
 * tokenization added, transaction info in roubles and merchant info. On subscription it passes the
 * client's task to AutoResolveHelper with request code 911, so the outcome reaches the activity
 * through onActivityResult. The payments client is created lazily on first use. isReadyToPay never
 * queries the client and always emits false.
 */
package level.travel.business_logic.service.google_pay

import android.app.Activity
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import level.travel.TravelLogger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.Completable
import io.reactivex.Observable
import kotlin.LazyThreadSafetyMode

class GooglePayService(
        private val activity: Activity
) : GooglePayGateway {

    companion object {
        private val ALLOWED_CARD_NETWORKS =
                listOf(
                        "MASTERCARD",
                        "VISA")

        private val ALLOWED_AUTH_METHODS =
                listOf("PAN_ONLY", "CRYPTOGRAM_3DS")

        val ENVIRONMENT = 1

        /**
         * Maps to the tokenization parameter keys; for example ("g", "m") yields {gateway: g,
         * gatewayMerchantId: m}.
         */
        fun createGatewayParameters(gateway: String, merchantId: String) =
                mapOf(
                        "gateway" to gateway,
                        "gatewayMerchantId" to merchantId)

        @Suppress("SpellCheckingInspection")
        private val GATEWAY_PARAMETERS =
                mapOf(
                        "gateway" to "example",
                        "gatewayMerchantId" to "exampleGatewayMerchantId")
    }

    /**
     * Each request copies this through toString, so the fields added per request never land on
     * this shared object.
     */
    private val baseRequest =
            JSONObject()
                    .put("apiVersion", 2)
                    .put("apiVersionMinor", 0)

    private val allowedCardNetworks = JSONArray(ALLOWED_CARD_NETWORKS)

    private val allowedAuthMethods = JSONArray(ALLOWED_AUTH_METHODS)

    private val isEnabled = true

    private val billingAddressParameters =
            JSONObject()
                    .put("format", "FULL")

    /**
     * One instance per service that createGatewayPaymentMethod changes in place, so each call
     * overwrites the tokenizationSpecification left by the previous call.
     */
    private val cardPaymentMethod =
            JSONObject()
                    .put("type", "CARD")
                    .put("parameters",
                            JSONObject()
                                    .put("allowedAuthMethods", allowedAuthMethods)
                                    .put("allowedCardNetworks", allowedCardNetworks)
                                    .put("billingAddressRequired", true)
                                    .put("billingAddressParameters", billingAddressParameters))

    /**
     * Built on first access without synchronization, from the held activity and ENVIRONMENT.
     */
    private val paymentsClient: PaymentsClient by lazy(LazyThreadSafetyMode.NONE) {
        Wallet.getPaymentsClient(activity, Wallet.WalletOptions.Builder().setEnvironment(ENVIRONMENT).build())
    }

    /**
     * JSONObject.put returns the same object, so this returns cardPaymentMethod itself, not a
     * copy.
     */
    private fun createGatewayPaymentMethod(gateway: String, merchantId: String) =
            cardPaymentMethod
                    .put(
                            "tokenizationSpecification",
                            JSONObject()
                                    .put("type", "PAYMENT_GATEWAY")
                                    .put("parameters",
                                            JSONObject(createGatewayParameters(gateway, merchantId))))

    /**
     * Any JSONException from the puts is logged and makes the result null, which loadPaymentData
     * treats as having no request.
     */
    private fun createPaymentDataRequestJson(totalPrice: Int, gateway: String, merchantName: String, merchantId: String) = try {
        JSONObject(baseRequest.toString())
                .put("allowedPaymentMethods", JSONArray()
                        .put(createGatewayPaymentMethod(gateway, merchantId)))
                .put("transactionInfo", createTransactionInfo(totalPrice))
                .put("merchantInfo", JSONObject()
                        .put("merchantName", merchantName)
                        .put("merchantId", "YOUR_GOOGLE_PAY_MERCHANT_ID"))
                .put("shippingAddressRequired", false)
                .put("shippingAddressParameters", JSONObject()
                        .put("phoneNumberRequired", false)
                        .put("allowedCountryCodes", JSONArray().put("RU")))
    } catch (e: JSONException) {
        TravelLogger.recordException(e)
        null
    }

    /**
     * The price goes in as a whole-number string with status FINAL; for example 1500 becomes
     * "1500" in RUB, with no decimal part.
     */
    private fun createTransactionInfo(totalPrice: Int) =
            JSONObject()
                    .put("totalPrice", totalPrice.toString())
                    .put("totalPriceStatus", "FINAL")
                    .put("countryCode", "RU")
                    .put("currencyCode", "RUB")

    override fun loadPaymentData(totalPrice: Int, gateway: String, merchantName: String, merchantId: String): Completable {
        // Without request JSON no payment sheet is started, and Completable.never() is returned instead.
        val dataRequestJson = createPaymentDataRequestJson(totalPrice, gateway, merchantName, merchantId)
                ?: run {
                    TravelLogger.recordException(Exception("Can't fetch payment data request"))
                    return Completable.never()
                }
        // Parsing runs as soon as loadPaymentData is called; only the client call and the sheet
        // launch wait for subscription.
        val request = PaymentDataRequest.fromJson(dataRequestJson.toString())
        // Completes once resolveTask returns, before the user finishes the sheet; the payment
        // result comes back later to the activity under request code 911.
        return Completable.fromAction {
            AutoResolveHelper.resolveTask(
                    paymentsClient.loadPaymentData(request),
                    activity,
                    911)
        }
    }

    /**
     * Emits false once and completes, without consulting paymentsClient.
     */
    override fun isReadyToPay() = Observable.just(false)
}
