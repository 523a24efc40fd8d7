/*
 * Activity-result contract that launches a given consent intent as is and turns its result into
 * the first four characters of the received SMS.
 */
package level.travel.presentation.user_story.auth.sms

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.google.android.gms.auth.api.phone.SmsRetriever

class SmsConsentContract :
    ActivityResultContract<Intent, String?>() {

    override fun createIntent(
        context: Context,
        input: Intent,
    ): Intent {
        return input
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): String? {
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // Takes leading characters, not digits: a message "123456 is your code" yields "1234".
            return intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                ?.take(4)
        }
        // Also reached when the user declines or no data is returned.
        return null
    }
}
