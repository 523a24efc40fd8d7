/*
 * Immutable display state for one included-item row. The icon is resolved once from the resource
 * provider at construction, and the has-flags are fixed then too, so a null or empty title or
 * subtitle reads as absent.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import level.travel.presentation.ResourceProvider

class HotelCheckoutItemState(
    private val resources: ResourceProvider,
    iconRes: Int,
    val title: String? = null,
    val subtitle: String? = null,
    val action: (() -> Unit)? = null
) : BaseObservable() {

    val icon: Drawable? = resources.getDrawable(iconRes)
    val hasIcon: Boolean = icon != null
    val hasTitle: Boolean = title.isNullOrEmpty().not()
    val hasSubtitle: Boolean = subtitle.isNullOrEmpty().not()
    val hasAction: Boolean = action != null
}
