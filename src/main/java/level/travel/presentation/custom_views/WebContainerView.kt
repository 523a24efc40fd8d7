/*
 * Frame layout that builds a WebView and a centred progress bar in code. loadUrl chooses what the
 * WebView shows. The inner client swaps visibility, so only the bar shows while a page loads and
 * only the page shows once it finishes. The host calls pauseWebView and resumeWebView to stop and
 * restart it.
 */
package level.travel.presentation.custom_views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import level.travel.business_logic.factory.UriFactory

@SuppressLint("SetJavaScriptEnabled")
class WebContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val webView: WebView
    private val progressBar: ProgressBar

    init {
        // Black background and no scrollbars; keepScreenOn keeps the display awake while this view
        // is visible.
        webView = AspectRatioWebView(context).apply {
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webChromeClient = WebChromeClient()
            webViewClient = ProgressWebViewClient()
            keepScreenOn = true
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            settings.run {
                javaScriptEnabled = true
                allowFileAccess = true
                loadWithOverviewMode = true
                useWideViewPort = true
            }
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER
            }
            setBackgroundColor(Color.BLACK)
        }
        progressBar = ProgressBar(context).apply {
            progressDrawable = ColorDrawable()
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.CENTER }
        }
        // Added after the WebView, so the progress bar draws on top of it.
        addView(webView)
        addView(progressBar)
    }

    fun loadUrl(url: String?) {
        // Null or empty input loads a blank page so the last page does not stay up; any other
        // value goes through UriFactory.youtubeEmbedUri, and its string form is loaded.
        if (url.isNullOrEmpty())
            webView.loadUrl("about:blank")
        else
            url.run(UriFactory::youtubeEmbedUri).run { webView.loadUrl(toString()) }
    }

    fun pauseWebView() {
        // pauseTimers acts on every WebView in the process, while onPause pauses only this view.
        webView.pauseTimers()
        webView.onPause()
    }

    fun resumeWebView() {
        webView.resumeTimers()
        webView.onResume()
    }

    private inner class ProgressWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            webView.visibility = VISIBLE
            progressBar.visibility = GONE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            webView.visibility = GONE
            progressBar.visibility = VISIBLE
        }
    }
}
