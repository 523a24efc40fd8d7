/*
 * Confirms every page's before-unload prompt automatically, so the page can leave without showing
 * a dialog.
 */
package level.travel.presentation.user_story.survey

import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

class SurveyWebChromeClient : WebChromeClient() {
  override fun onJsBeforeUnload(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
    result?.confirm()
    return true
  }
}
