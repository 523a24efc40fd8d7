/*
 * Fixed display data for one visa service option: label, optional description, highlight and
 * visibility flags, and its click listener.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import android.view.View
import level.travel.model.enums.VisaServiceType

class VisaItem(
    private val visaType: VisaServiceType,
    val label: String,
    val description: String?,
    val highlighted: Boolean,
    val listener: View.OnClickListener,
    val visible: Boolean
)
