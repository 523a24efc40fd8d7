/*
 * Holds the observable data for a cashback tooltip: a count that starts at zero, a string resource
 * id for the description and a drawable resource id for the icon. Each of the three is read and
 * written through a delegate built by observe, which receives a default value and a number. A
 * click handler for the tooltip must be assigned before anything invokes it.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import androidx.databinding.BaseObservable
import level.travel.R
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.util.delegate.observe

class CashbackTooltipState : BaseObservable() {
    /**
     * As a lateinit property, reading this before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickTooltipBonus: (TooltipContent) -> Unit
    private val countDelegate = observe(0, 45)
    private val descriptionDelegate = observe(
        R.string.bonus_will_receive_cashback_text,
        56
    )
    private val iconDelegate = observe(R.drawable.ic_standard_cashback, 118)

    var count: Int by countDelegate

    var description: Int by descriptionDelegate

    var icon: Int by iconDelegate
}
