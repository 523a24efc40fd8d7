/*
 * Wraps a WebView and a centred ProgressBar in one white FrameLayout, showing the spinner while a
 * page loads and the page once it has finished. The inner client flips isLoaded and the visibility
 * of both children when a page starts and finishes. Once isLoaded is true, each navigation request
 * is cancelled and its URL is passed to onClickLink; before that, navigations load normally. Load
 * errors reach onFailed as a generic Exception. Callers set the callbacks and then call loadUrl.
 */
package level.travel.presentation.components.features.price_alert

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar

@SuppressLint("SetJavaScriptEnabled")
class PriceAlertWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val webView: WebView
    private val progressBar: ProgressBar

    /**
     * Set true by onPageFinished and false by onPageStarted; while it is false, handleUrl lets the
     * WebView follow links itself.
     */
    var isLoaded: Boolean = false

    /**
     * Called once for each onReceivedError callback, because the failing request is never
     * inspected.
     */
    var onFailed: ((Throwable) -> Unit)? = null

    /**
     * Receives URLs of navigations intercepted after load; when it is null those navigations are
     * still cancelled, since handleUrl returns true either way.
     */
    var onClickLink: ((String) -> Unit)? = null

    init {
        setBackgroundColor(Color.WHITE)
        this.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        webView = WebView(context).apply {
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webChromeClient = WebChromeClient()
            // This client drives isLoaded and the switch between spinner and page.
            webViewClient = FrameWebViewClient()
            keepScreenOn = false
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = true
            settings.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                builtInZoomControls = true
            }
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        progressBar = ProgressBar(context).apply {
            progressDrawable = ColorDrawable(Color.BLACK)
            // LayoutParams resolves to FrameLayout.LayoutParams here, which is what provides the
            // gravity field.
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
        }
        // The spinner is added second so it draws above the WebView.
        addView(webView)
        addView(progressBar)
    }

    private inner class FrameWebViewClient : WebViewClient() {

        // Navigation is only intercepted once the page has finished loading; the link is then handed to onClickLink.
        private fun handleUrl(url: String): Boolean {
            if (!isLoaded) {
                return false
            }
            onClickLink?.invoke(url)
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            isLoaded = true
            webView.visibility = VISIBLE
            progressBar.visibility = GONE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            isLoaded = false
            // Hides the page and shows the spinner until onPageFinished reverses both.
            webView.visibility = GONE
            progressBar.visibility = VISIBLE
        }

        /**
         * Used from API 24; the String overload below serves older versions, and both go through
         * handleUrl so the rule is the same.
         */
        @TargetApi(24)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            return handleUrl(request.url.toString())
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            return handleUrl(url)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Neither the error nor the request details are forwarded, so listeners only learn
            // that some load error occurred.
            onFailed?.invoke(Exception("Frame: onReceivedError"))
        }
    }

    /**
     * The new load fires onPageStarted, which resets isLoaded, so links are followed again until
     * this page finishes.
     */
    fun loadUrl(url: String) {
        webView.loadUrl(url)
    }
}
