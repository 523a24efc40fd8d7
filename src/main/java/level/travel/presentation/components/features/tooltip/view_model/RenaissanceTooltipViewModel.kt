/*
 * Backs the Renaissance tooltip: description is built once, at construction, with the insurance
 * PDF link, while bind sets the observable help text.
 */
package level.travel.presentation.components.features.tooltip.view_model

import level.travel.R
import level.travel.business_logic.factory.UriFactory
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.tooltip.HiddenTooltip
import level.travel.presentation.util.delegate.observe

class RenaissanceTooltipViewModel(
    private val resources: ResourceProvider,
) : BaseTooltipViewModel<HiddenTooltip>() {

    var text: String? by observe(null, intArrayOf(220))

    val description: String = resources.getString(
        R.string.renaissance_tooltip_1,
        UriFactory.insurancePdfUri().toString()
    )

    fun bind(data: HiddenTooltip) {
        // The text passes through null before taking the help string, so it changes twice on every
        // bind, even when the help string was already set.
        text = null
        text = resources.getString(R.string.hotel_package_renaissance_help_text)
    }

    lateinit var onClickLink: (String) -> Unit
}
