/*
 * Shows a web page inside a fragment under a toolbar. newInstance packs the title, the URL and a
 * back-behaviour flag into the arguments bundle. onCreateView inflates the layout. onViewCreated
 * reads those arguments to set the toolbar title, wire the navigation icon to navigateBack, and
 * then configure a WebView and load the URL.
 */
package app.browser

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import level.travel.R

class BrowserFragment : Fragment() {

    companion object {

        private const val ARGUMENT_POP_BACK_STACK_ON_BACK_CLICK = "POP_BACK_STACK_ON_BACK_CLICK"
        private const val ARGUMENT_TITLE = "TITLE"
        private const val ARGUMENT_URL = "URL"

        /**
         * A null title leaves the toolbar without a title. popBackStackOnBackClick defaults to
         * false, so the navigation icon uses the activity's back handling unless the caller passes
         * true.
         */
        fun newInstance(
            title: String?,
            url: String,
            popBackStackOnBackClick: Boolean = false
        ) = BrowserFragment().apply {
            arguments = bundleOf(
                ARGUMENT_TITLE to title,
                ARGUMENT_URL to url,
                ARGUMENT_POP_BACK_STACK_ON_BACK_CLICK to popBackStackOnBackClick
            )
        }

        /**
         * When the flag is set, this pops the parent fragment manager's back stack and returns
         * early. Otherwise it calls the host activity's back press, which does nothing once the
         * fragment is detached. requireArguments throws if the fragment was built without
         * arguments.
         */
        private fun Fragment.navigateBack(view: View) {
            if (requireArguments().getBoolean(ARGUMENT_POP_BACK_STACK_ON_BACK_CLICK)) {
                parentFragmentManager.popBackStack()
                return
            }
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_browser, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar_browser)
        toolbar.title = arguments?.getString(ARGUMENT_TITLE)
        toolbar.setNavigationOnClickListener {
            navigateBack(view)
        }

        // Without a URL argument this returns before the WebView is touched, leaving a titled
        // toolbar over an unconfigured WebView.
        val url = arguments?.getString(ARGUMENT_URL) ?: return
        val webView: WebView = view.findViewById(R.id.web_view)
        // Turns on JavaScript and DOM storage, and allows pinch zoom while hiding the on-screen
        // zoom buttons.
        webView.settings.apply {
            javaScriptEnabled = true
            builtInZoomControls = true
            allowContentAccess = true
            databaseEnabled = true
            displayZoomControls = false
            domStorageEnabled = true
            domStorageEnabled = true
            allowContentAccess = true
        }
        webView.webChromeClient = WebChromeClient()
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(url)
    }
}
