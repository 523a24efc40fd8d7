// Stand-in for the OK (Odnoklassniki) SDK (ru.ok:odnoklassniki-android-sdk), for this build: OK sign-in is not available.
package ru.ok.android.sdk

import android.content.Context
import android.content.Intent
import org.json.JSONObject

object Scope {
    val BASE_TYPES: List<String> = listOf("VALUABLE_ACCESS")
    val EMAIL: List<String> = listOf("GET_EMAIL")
    val LONG_ACCESS_TOKEN: List<String> = listOf("LONG_ACCESS_TOKEN")
}

class Odnoklassniki private constructor(private val context: Context) {

    /** Reports the sign-in as failed at once; the returned intent opens nothing. */
    fun createAuthIntent(
        scopes: List<String>,
        success: (Context, JSONObject) -> Unit,
        error: (Context, String?) -> Unit,
        fail: (Context, String?) -> Unit,
    ): Intent {
        fail(context, "OK sign-in is not available")
        return Intent()
    }

    companion object {
        fun getInstance(context: Context): Odnoklassniki = Odnoklassniki(context.applicationContext ?: context)

        /** The app id and key are not used: nothing signs in here. */
        fun createInstance(context: Context, appId: String, appKey: String): Odnoklassniki = getInstance(context)
    }
}
