/*
 * Chrome client for the payment WebView: it writes page console messages to the app log, shows
 * JavaScript confirm dialogs as native alert dialogs, and forwards load progress to the callback
 * given in the constructor.
 */
package payment.threeds

import android.app.Activity
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.appcompat.app.AlertDialog

import level.travel.R
import level.travel.TravelLogger

class PaymentWebChromeClient(
    private val activity: Activity,
    private val onProgressChanged: (Int) -> Unit
) : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        consoleMessage?.message()?.let {
            TravelLogger.logInfo(it)
        }
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        AlertDialog.Builder(activity, R.style.AlertDialogStyle)
            .setMessage(message)
            .setPositiveButton(R.string.common_ok_action) { _, _ -> result?.confirm() }
            .setNegativeButton(R.string.common_cancel_action) { _, _ -> result?.cancel() }
            .setOnCancelListener { result?.cancel() }
            .create().show()
        // True tells the WebView the dialog is handled here; each path, dismissing included,
        // confirms or cancels the result so the page script gets its answer.
        return true
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        onProgressChanged.invoke(newProgress)
    }
}
