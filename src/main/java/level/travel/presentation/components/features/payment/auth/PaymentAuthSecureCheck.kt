/*
 * Runs a 3-D Secure method form in a hidden WebView and shows a centered progress indicator while
 * it runs. The form comes from a ThreeDsMethodClient built from the given url and data. That same
 * client is then set as the WebView's webViewClient, so page events reach the listener passed in.
 */
package level.travel.presentation.components.features.payment.auth

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import level.travel.R
import payment.threeds.PaymentWebChromeClient
import payment.threeds.ThreeDsMethodClient
import payment.threeds.ThreeDsMethodListener

@Composable
fun PaymentAuthSecureCheck(
    activity: FragmentActivity,
    listener: ThreeDsMethodListener,
    url: String,
    data: String,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        // The factory runs once, when the view is first created, and there is no update block, so
        // later changes to url or data are not reloaded.
        AndroidView(factory = { context ->
            val checkerWebChromeClient = PaymentWebChromeClient(
                activity = activity,
                onProgressChanged = { /* errors are ignored here */ },
            )

            ThreeDsMethodClient(
                listener = listener
            ).also {
                // The form is loaded here before loadData below reads checker.html.
                it.loadMethodForm(url, data)
            }.let { checker ->
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    // JavaScript and DOM storage are on so scripts in the loaded page can run.
                    settings.javaScriptEnabled = true
                    settings.builtInZoomControls = true
                    settings.allowContentAccess = true
                    settings.domStorageEnabled = true
                    settings.javaScriptCanOpenWindowsAutomatically = true
                    webViewClient = checker
                    webChromeClient = checkerWebChromeClient
                    // The WebView is never shown, so the user sees only the spinner.
                    visibility = View.INVISIBLE
                    loadData(checker.html, "text/html", "UTF-8")
                }
            }
        })

        // Declared after the AndroidView, so it is drawn above it in the Box.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(id = R.color.orange),
        )
    }
}
