/*
 * Maps each LabelStyle to the colors a hotel label is drawn with: a background brush, a border
 * stroke and a text color, all read from color resources. The background and text mappings are
 * exhaustive whens with no else branch. Adding a LabelStyle value therefore fails compilation
 * until both get a branch, while the border mapping falls back to a default for every style but
 * WHITE. Every function is composable because colorResource resolves against the current
 * composition's resources.
 */
package level.travel.presentation.components.features.labels

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.model.enums.LabelStyle
import level.travel.model.enums.LabelStyle.CHECKBOX
import level.travel.model.enums.LabelStyle.EARLY_BOOKING
import level.travel.model.enums.LabelStyle.FREE_CANCELLATION
import level.travel.model.enums.LabelStyle.GOLD
import level.travel.model.enums.LabelStyle.GREY
import level.travel.model.enums.LabelStyle.HOTEL_FILTERED
import level.travel.model.enums.LabelStyle.HOTEL_VIEWED
import level.travel.model.enums.LabelStyle.INSTANT_CONFIRM
import level.travel.model.enums.LabelStyle.PURPLE
import level.travel.model.enums.LabelStyle.RED
import level.travel.model.enums.LabelStyle.TRUST_YOU
import level.travel.model.enums.LabelStyle.WHITE
import level.travel.model.enums.LabelStyle.WORSE_OTHER

/**
 * Returns a solid fill for eight styles: WHITE, GREY, CHECKBOX, WORSE_OTHER, EARLY_BOOKING,
 * TRUST_YOU, HOTEL_VIEWED and HOTEL_FILTERED. GOLD, RED, PURPLE, INSTANT_CONFIRM and
 * FREE_CANCELLATION get a two-color horizontal gradient instead. SearchLabelLayout draws the label
 * box background with this brush.
 */
@Composable
fun HotelLabelBackgroundBrush(
    style: LabelStyle,
): Brush = when (style) {
    WHITE -> SolidColor(colorResource(id = R.color.label_hotel_white_bg_solid))
    // With no start or end x given, horizontalGradient spans the full width of the drawn area. The
    // start color sits at the left edge and the end color at the right.
    GOLD -> Brush.horizontalGradient(
        listOf(
            colorResource(id = R.color.label_hotel_gold_bg_start),
            colorResource(id = R.color.label_hotel_gold_bg_end),
        ),
    )

    RED -> Brush.horizontalGradient(
        listOf(
            colorResource(id = R.color.label_hotel_red_bg_start),
            colorResource(id = R.color.label_hotel_red_bg_end),
        ),
    )

    PURPLE -> Brush.horizontalGradient(
        listOf(
            colorResource(id = R.color.label_hotel_purple_bg_start),
            colorResource(id = R.color.label_hotel_purple_bg_end),
        ),
    )

    // SolidColor wraps a single color so that solid styles and gradient styles share the Brush
    // return type.
    GREY -> SolidColor(colorResource(id = R.color.label_hotel_grey_bg_solid))
    CHECKBOX -> SolidColor(colorResource(id = R.color.label_hotel_checkbox_bg_solid))
    WORSE_OTHER -> SolidColor(colorResource(id = R.color.label_hotel_worse_other_bg_solid))
    EARLY_BOOKING -> SolidColor(colorResource(id = R.color.label_hotel_early_booking_bg_solid))
    INSTANT_CONFIRM -> Brush.horizontalGradient(
        listOf(
            colorResource(id = R.color.label_hotel_instant_confirm_bg_start),
            colorResource(id = R.color.label_hotel_instant_confirm_bg_end),
        ),
    )

    FREE_CANCELLATION -> Brush.horizontalGradient(
        listOf(
            colorResource(id = R.color.label_hotel_free_cancellation_bg_start),
            colorResource(id = R.color.label_hotel_free_cancellation_bg_end),
        ),
    )

    TRUST_YOU -> SolidColor(colorResource(id = R.color.label_hotel_trust_you_bg_solid))
    HOTEL_VIEWED -> SolidColor(colorResource(id = R.color.label_hotel_viewed_bg_solid))
    HOTEL_FILTERED -> SolidColor(colorResource(id = R.color.label_hotel_filtered_bg_solid))
}

/**
 * Only WHITE gets a 1.dp stroke in its own border color. Every other style shares a single 0.dp
 * stroke with a separate color resource, so a caller can always pass a BorderStroke whatever the
 * style.
 */
@Composable
fun HotelLabelBorder(
    style: LabelStyle,
): BorderStroke = when (style) {
    WHITE -> BorderStroke(1.dp, colorResource(R.color.label_hotel_border_white))
    else -> BorderStroke(0.dp, colorResource(R.color.label_hotel_border_no))
}

/**
 * Each of the 13 styles has its own text color resource, including the gradient styles, which pick
 * one text color for the whole label.
 */
@Composable
fun HotelLabelTextColor(
    style: LabelStyle,
): Color = when (style) {
    WHITE -> colorResource(id = R.color.label_hotel_white_text)
    GOLD -> colorResource(id = R.color.label_hotel_gold_text)
    RED -> colorResource(id = R.color.label_hotel_red_text)
    PURPLE -> colorResource(id = R.color.label_hotel_purple_text)
    GREY -> colorResource(id = R.color.label_hotel_grey_text)
    CHECKBOX -> colorResource(id = R.color.label_hotel_checkbox_text)
    WORSE_OTHER -> colorResource(id = R.color.label_hotel_worse_other_text)
    EARLY_BOOKING -> colorResource(id = R.color.label_hotel_early_booking_text)
    INSTANT_CONFIRM -> colorResource(id = R.color.label_hotel_instant_confirm_text)
    FREE_CANCELLATION -> colorResource(id = R.color.label_hotel_free_cancellation_text)
    TRUST_YOU -> colorResource(id = R.color.label_hotel_trust_you_text)
    HOTEL_VIEWED -> colorResource(id = R.color.label_hotel_viewed_text)
    HOTEL_FILTERED -> colorResource(id = R.color.label_hotel_filtered_text)
}
