/*
 * Pairs each auth result with its subtitle string and icon. FAIL and ERROR share one icon but have
 * different texts.
 */
package level.travel.presentation.user_story.auth

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import level.travel.R

enum class AuthResultState(@StringRes val textId: Int, @DrawableRes val iconId: Int) {
    PASSWORD_CHANGED(R.string.auth_state_password_changed_text, R.drawable.ic_success_circle),

    FAIL(R.string.auth_state_fail_text, R.drawable.ic_auth_error),

    ERROR(R.string.auth_state_error_text, R.drawable.ic_auth_error)
}
