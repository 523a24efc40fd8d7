/*
 * Hosts the 3-D Secure challenge page in a WebView and shows a spinner while the page loads. The
 * factory builds a ThreeDsWebClient from the listener and runs its loadChallenge with the
 * request's fields. It then opens a WebView wired to that client, a PaymentWebChromeClient and a
 * JavaScript bridge, and POSTs the client's formData to its acsUrl. Progress reported by the
 * chrome client drives isProgress, which shows or hides the indicator over the page.
 */
package level.travel.presentation.components.features.payment.auth

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import level.travel.R
import level.travel.model.plain_object.payment.Payment3dsRequest
import payment.threeds.PaymentWebChromeClient
import payment.threeds.ThreeDsListener
import payment.threeds.ThreeDsWebClient

/**
 * The factory runs only once, when the AndroidView creates its view, so later changes to request,
 * listener or activity do not reload the page.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun PaymentAuthSecureAuth(
    activity: FragmentActivity,
    listener: ThreeDsListener,
    request: Payment3dsRequest,
    modifier: Modifier = Modifier,
) {
    // This starts false and becomes true inside the factory, so the spinner appears only once the
    // WebView is being built.
    var isProgress by remember { mutableStateOf(false) }
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        // The progress callback takes an Int and compares it with 1f, so a value of 0 keeps the
        // spinner and any value of 1 or more hides it.
        AndroidView(
            factory = { context ->
                isProgress = true
                val webChromeClient = PaymentWebChromeClient(activity) { progress: Int ->
                    isProgress = progress < 1f
                }
                val webClient = ThreeDsWebClient(listener)
                webClient.loadChallenge(
                    request.acsUrl,
                    request.creq,
                    request.md,
                    request.paReq,
                    request.threeDSSessionData,
                    request.postbackUrl,
                )
                val webView = WebView(context).apply {
                    // MATCH_PARENT lets the WebView fill the Box.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // JavaScript and DOM storage are enabled for the challenge page's scripts, and
                    // zoom gestures work without on-screen zoom controls.
                    settings.javaScriptEnabled = true
                    settings.builtInZoomControls = true
                    settings.displayZoomControls = false
                    settings.allowContentAccess = true
                    settings.domStorageEnabled = true
                    // With these two settings, page scripts can ask for new windows, and WebView
                    // passes those requests to the chrome client.
                    settings.setSupportMultipleWindows(true)
                    settings.javaScriptCanOpenWindowsAutomatically = true
                    settings.allowFileAccess = false
                    settings.allowContentAccess = false
                    // The bridge is exposed to page JavaScript as D3SJS, and it is added before
                    // the page loads so that the page's scripts can see it.
                    addJavascriptInterface(webClient.bridge, "D3SJS")
                    this.webViewClient = webClient
                    this.webChromeClient = webChromeClient
                    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    // The POST comes last, after loadChallenge has run and both clients are
                    // attached, so the first page events reach them. The form body is sent as
                    // UTF-8 bytes.
                    postUrl(webClient.acsUrl, webClient.formData.toByteArray(Charsets.UTF_8))
                }
                webView
            }
        )
        // The spinner is drawn after the AndroidView, so it sits on top of the page while loading
        // is in progress.
        if (isProgress) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(R.color.orange),
            )
        }
    }
}
