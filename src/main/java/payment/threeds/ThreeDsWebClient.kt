/*
 * Drives a 3-D Secure challenge in a WebView. loadChallenge picks the 3DS 2 CReq form or the
 * MD/PaReq form, URL-encodes it into formData and keeps acsUrl for posting. When a finished page's
 * URL contains the postback URL, its payment data object is read through JavaScript, or pushed by
 * the page through the bridge, and parsed as JSON on a new thread. The atomic completed flag lets
 * only the first result reach the listener, which runs off the main thread.
 */
package payment.threeds

import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import level.travel.TravelLogger

class ThreeDsWebClient(private val listener: ThreeDsListener) : WebViewClient() {

    /**
     * Cleared by loadChallenge and set by whichever handler wins compareAndSet first, so data
     * arriving through both the bridge and the page callback is reported once.
     */
    private val completed = AtomicBoolean(false)
    val bridge = HtmlBridge()

    private lateinit var postbackUrl: String

    val formData: String get() = _formData
    private var _formData: String = ""

    val acsUrl: String get() = _acsUrl
    private var _acsUrl: String = ""

    // true when the CReq (3DS 2) form is posted, false for MD/PaReq
    private var useChallengeFlow : Boolean = false

    /**
     * Only the annotated method is callable from page script; processHTML sends the string it gets
     * down the same parsing path as the page callback.
     */
    inner class HtmlBridge {
        @JavascriptInterface
        fun processHTML(html: String) {
            parseResponseAsync(html)
        }
    }

    /**
     * Case-insensitive substring match, so the term URL followed by a query string still counts as
     * the postback page.
     */
    private fun isPostbackUrl(url : String): Boolean {
        return url
            .lowercase(Locale.getDefault())
            .contains(postbackUrl.lowercase(Locale.getDefault()))
    }

    // ---- JSON parsing ----
    private fun handleMdPares(jResponse: JsonObject) {
        if (completed.compareAndSet(false, true)) {
            // Accepts either key spelling; a missing key or a JSON null gives null instead of
            // failing.
            val md = (jResponse.get("MD") ?: jResponse.get("md"))?.takeUnless { it.isJsonNull }?.asString
            val paRes = (jResponse.get("PaRes") ?: jResponse.get("pares"))?.takeUnless { it.isJsonNull }?.asString
            listener.onAuthenticationCompleted(md, paRes)
        }
    }

    // ---- JSON parsing ----
    private fun handleCresResponse(jResponse: JsonObject) {
        if (completed.compareAndSet(false, true)) {
            val cRes = (jResponse.get("cRes") ?: jResponse.get("cres"))?.takeUnless { it.isJsonNull }?.asString
            val threeDsSessionData =
                (jResponse.get("threeDSSessionData") ?: jResponse.get("threedssessiondata"))?.takeUnless { it.isJsonNull }?.asString
            listener.onChallengeCompleted(cRes, threeDsSessionData)
        }
    }

    fun loadChallenge(
        acsUrl: String,
        cReq: String?,
        mdArg: String?,
        paReqArg: String?,
        threeDsSessionData: String?,
        termUrlArg: String?
    ) {
        completed.set(false)
        // Null or empty termUrlArg falls back to a fixed redirect address, which the MD/PaReq form
        // also sends as TermUrl.
        postbackUrl = if (!TextUtils.isEmpty(termUrlArg)) termUrlArg!! else "https://tours.example/payment/redirect_3ds"
        val bodyTmp: String
        try {
            if (cReq != null) {
                useChallengeFlow = true
                // Example: cReq abc with no session data gives creq=abc&threeDSSessionData=.
                bodyTmp = String.format(
                    Locale.US,
                    "creq=%1\$s&threeDSSessionData=%2\$s",
                    URLEncoder.encode(cReq, "UTF-8"),
                    URLEncoder.encode(threeDsSessionData ?: "", "UTF-8")
                )
            } else {
                useChallengeFlow = false
                bodyTmp = String.format(
                    Locale.US, "MD=%1\$s&TermUrl=%2\$s&PaReq=%3\$s",
                    URLEncoder.encode(mdArg, "UTF-8"),
                    URLEncoder.encode(postbackUrl, "UTF-8"),
                    URLEncoder.encode(paReqArg, "UTF-8")
                )
            }
        } catch (e: UnsupportedEncodingException) {
            listener.onError(Exception("Failed encode arguments"))
            return
        }
        _acsUrl = acsUrl
        _formData = bodyTmp
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        TravelLogger.logInfo("onPageFinished: url: $url", tag = "WebView")

        if (isPostbackUrl(url ?: "")) {
            // evaluateJavascript hands the expression's value to the callback JSON-encoded.
            view?.evaluateJavascript("window.LT_Payment3dsData", HtmlCallback(url))
        }
    }

    // ---- Receives the payment data exposed by the postback page ----
    private inner class HtmlCallback(val url: String?) : ValueCallback<String> {
        override fun onReceiveValue(value: String?) {
            if (value == null) {
                return
            }
            TravelLogger.logInfo("onPageFinished HTML: url: $url\n value=$value", tag = "WebView")
            parseResponseAsync(value)
        }
    }

    private fun parseResponseAsync(response: String) {
        val task = Runnable {
            handleResponse(response)
        }
        // A fresh thread per response, so listener calls never happen on the WebView thread.
        Thread(task).start()
    }

    private fun handleResponse(response: String) {
        // Cheap early exit; the handlers still recheck atomically because two threads can pass
        // this check together.
        if (completed.get()) {
            return
        }

        val jResponse: JsonObject = try {
            Gson().fromJson(response, JsonObject::class.java)
        } catch (e: JsonParseException) {
            listener.onError(e)
            return
        } ?: return
        if (useChallengeFlow) {
            handleCresResponse(jResponse)
        }
        else {
            handleMdPares(jResponse)
        }
    }
}
