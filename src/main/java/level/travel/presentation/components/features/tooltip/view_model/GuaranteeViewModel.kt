/*
 * Fills the guarantee tooltip's observable text from a string resource formatted with the
 * best-price guarantee link; the EmptyTooltip passed to bind is not read, and onLinkClicked is
 * lateinit, so it must be assigned before it is read.
 */
package level.travel.presentation.components.features.tooltip.view_model

import level.travel.R
import level.travel.business_logic.factory.UriFactory
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.tooltip.EmptyTooltip
import level.travel.presentation.util.delegate.observe

class GuaranteeViewModel(
    private val resources: ResourceProvider,
) : BaseTooltipViewModel<EmptyTooltip>() {

    fun bind(data: EmptyTooltip) {
        text = resources.getString(
            R.string.tooltip_guarantee_description_text,
            UriFactory.bestPriceGuaranteeUri()
        )
    }

    lateinit var onLinkClicked: (String) -> Unit

    var text: String by observe("", intArrayOf(220))
}
