/*
 * Describes three looks of a photo slot's action area, giving hint text, button label, background
 * drawable, text size and gravity for each state.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.util

import android.view.Gravity

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import level.travel.R

enum class PhotoState(
    @StringRes val hint: Int,
    @StringRes val button: Int,
    @DrawableRes val background: Int,
    val textSize: Float,
    val gravity: Int
) {

    /**
     * While in progress, the hint and button both show the shared empty-text resource.
     */
    IN_PROGRESS(
        hint = R.string.common_empty_text,
        button = R.string.common_empty_text,
        background = R.drawable.bg_btn_transparent,
        textSize = 19f,
        gravity = Gravity.CENTER
    ),
    UPLOAD(
        hint = R.string.dalravel_photo_todo_hint,
        button = R.string.dalravel_photo_upload_button,
        background = R.drawable.bg_btn_rounded,
        textSize = 19f,
        gravity = Gravity.CENTER
    ),
    /**
     * DELETE alone uses the smaller 17f text and no gravity, while the other two states use
     * centered 19f text.
     */
    DELETE(
        hint = R.string.dalravel_photo_delete_hint,
        button = R.string.dalravel_photo_delete_button,
        background = R.drawable.bg_btn_transparent,
        textSize = 17f,
        gravity = Gravity.NO_GRAVITY
    )

}
