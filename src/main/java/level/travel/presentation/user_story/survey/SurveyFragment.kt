/*
 * Hosts the survey web page and reports its completion to the parent fragment. createInstance
 * stores the optional uuid and client id as string arguments, and onViewCreated reads them back,
 * configures the WebView, builds the survey URL from the current endpoint plus those values, and
 * loads it. The WebViewClient checks each navigation for the completion redirect and then asks a
 * parent implementing SurveyHost to handle the finished survey.
 */
package level.travel.presentation.user_story.survey

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import environment.EndpointConfig
import level.travel.R
import level.travel.network.endpoint.Endpoint
import level.travel.presentation.util.extensions.applyIf
import level.travel.presentation.util.extensions.withArguments

class SurveyFragment : Fragment() {

  companion object {
    fun createInstance(uuid: String?, clientId: Int?): SurveyFragment = SurveyFragment().withArguments(
        "UUID" to uuid, "CLIENT_ID" to clientId?.toString()
    )
  }

  @SuppressLint("SetJavaScriptEnabled")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val uuid = arguments?.getString("UUID")
    val clientId = arguments?.getString("CLIENT_ID")

    view.findViewById<WebView>(R.id.web_view)?.apply {
      WebView.setWebContentsDebuggingEnabled(false)
      settings.javaScriptEnabled = true
      settings.loadWithOverviewMode = true
      settings.useWideViewPort = true
      settings.domStorageEnabled = true
      webViewClient = object : WebViewClient() {
        // Every navigation is blocked; only the survey's completion redirect is reacted to
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
          url
              ?.let(Uri::parse)
              ?.let { uri ->
                if (uri.host == "company.example" && uri.path == "/survey_done") {
                  notifyHost()
                }
              }
          return true
        }

        // The request-based overload forwards to the string one; a null request yields the text
        // "null", whose parsed host matches nothing, so that navigation is blocked without
        // notifying.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
            shouldOverrideUrlLoading(view, request?.url.toString())
      }
      webChromeClient = SurveyWebChromeClient()
      val surveyUrl = Uri.Builder()
          .scheme("https")
          .authority("www.survio.com")
          .appendPath("survey")
          .appendPath("d")
          .appendPath(
              when (EndpointConfig.currentEndpoint()) {
                Endpoint.PROD -> "J7R8S1L3S5G1K5C8C"
                else -> "M1X5X6D1R6A5O8E8U"
              }
          )
          .applyIf(uuid != null) { it.appendQueryParameter("uuid", uuid) }
          .applyIf(clientId != null) { it.appendQueryParameter("clientid", clientId) }
          .build()

      loadUrl(surveyUrl.toString())
    }

    view.findViewById<View>(R.id.image_close)?.setOnClickListener(::onCloseClicked)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
      inflater.inflate(R.layout.fragment_survey, container, false)

  private fun onCloseClicked(view: View) {
    activity?.onBackPressed()
  }

  private fun notifyHost() {
    // Nothing happens when there is no parent fragment or the parent does not implement
    // SurveyHost.
    parentFragment
        ?.let { it as? SurveyHost }
        ?.onSurveyDone()
  }
}
