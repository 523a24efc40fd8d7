/*
 * Runs the 3DS method step: loadMethodForm builds an auto-submitting HTML form that posts the
 * encoded method data to the ACS, stores it in html for loading into a WebView that uses this
 * client, and starts a 10 s timeout. Each navigation the WebView reports replaces the pending wait
 * with 1.5 s. When the timer fires, the listener hears completion on the main thread, at most once
 * per loaded form.
 */
package payment.threeds

import android.annotation.TargetApi
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class ThreeDsMethodClient(private val listener: ThreeDsMethodListener) : WebViewClient() {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Keeps completion from being reported twice; each loadMethodForm clears it.
     */
    private var completed = false

    /**
     * Posted on the main looper, so the listener is called on the UI thread.
     */
    private val timeoutTask = Runnable {
        if (!completed) {
            completed = true
            listener.onMethodCompleted()
        }
    }

    /**
     * Any navigation away from the method form counts as done: the pending timeout is replaced
     * and completion is reported once after a 1.5 s pause.
     */
    private fun waitAndComplete(url: String): Boolean {
        handler.removeCallbacks(timeoutTask)
        handler.postDelayed(timeoutTask, 1500L)
        // False lets the WebView follow the navigation itself.
        return false
    }

    fun loadMethodForm(acsUrl: String, threeDsMethodData: String?) {
        var data = ""
        try {
            data = URLEncoder.encode(threeDsMethodData ?: "", "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            listener.onError(Exception("Failed encode arguments"))
            return
        }
        html = "<!DOCTYPE html><html><body onload='document.frm1.submit()'><form action='" + acsUrl +
                "' method='post' name='frm1'>  <input type='hidden' name='threeDSMethodData' value='" + data +
                "'/></form></body></html>"

        // Completes the method step even if the ACS never navigates
        completed = false
        handler.postDelayed(timeoutTask, 10000L)
    }

    /**
     * Empty until loadMethodForm succeeds; an encoding failure leaves the previous page in place.
     */
    var html = ""
        private set

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return waitAndComplete(url!!)
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request!!.url.toString()
        return waitAndComplete(url)
    }
}
