/*
 * Sets the visa tooltip's observable text from the visa type.
 */
package level.travel.presentation.components.features.tooltip.view_model

import level.travel.R
import level.travel.model.enums.VisaType
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.tooltip.VisaTooltip
import level.travel.presentation.util.delegate.observe

class VisaTooltipViewModel(private val resources: ResourceProvider) : BaseTooltipViewModel<VisaTooltip>() {

    var text:String by observe("", intArrayOf(220))

    fun bind(data: VisaTooltip) {
        // This when is an expression with no else, so it must name every VisaType, and a new value
        // won't compile until it gets a branch. VISA, SCHENGEN and ONLINE share one message.
        text = when (data.type) {
            VisaType.VISA, VisaType.SCHENGEN, VisaType.ONLINE -> resources.getString(R.string.tooltip_visa_required_text)
            VisaType.ON_ARRIVAL -> resources.getString(R.string.tooltip_visa_on_arrival_text)
            VisaType.NONE -> resources.getString(R.string.common_empty_text)
        }
    }
}
