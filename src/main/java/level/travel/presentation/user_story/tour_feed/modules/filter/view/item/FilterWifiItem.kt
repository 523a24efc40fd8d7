package level.travel.presentation.user_story.tour_feed.modules.filter.view.item

import app.binding.RadioGroupBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.WifiFilterTypeGroup
import level.travel.presentation.components.RadioController
import level.travel.presentation.util.extensions.findKeyByValue

/**
 * List row with one radio button per Wi-Fi filter option. Options not in typesEnabled are shown
 * disabled.
 */
class FilterWifiItem(
    typesEnabled: List<WifiFilterTypeGroup>,
    wifiSelected: WifiFilterTypeGroup,
    private val onWifiFilterTypeSelected: (WifiFilterTypeGroup) -> Unit
) : AbstractBindableItem<RadioGroupBinding>() {

    private val types = typesEnabled
    private val selectedType = wifiSelected

    private var radioController: RadioController? = null

    /**
     * Links each filter type to its radio button id. The selection callback looks this map up in
     * reverse.
     */
    private val radioIds = mapOf(
        WifiFilterTypeGroup.ALL to R.id.radio_button_all,
        WifiFilterTypeGroup.ANY_WIFI to R.id.radio_button_wifi_exist,
        WifiFilterTypeGroup.FREE_WIFI to R.id.radio_button_wifi_free
    )

    override fun bind(viewHolder: BindingViewHolder<out RadioGroupBinding>, position: Int) {
        radioController = RadioController(
            mapOf(
                viewHolder.binding.radioButtonAll to arrayOf(viewHolder.binding.textAll),
                viewHolder.binding.radioButtonWifiExist to arrayOf(viewHolder.binding.textWifiExist),
                viewHolder.binding.radioButtonWifiFree to arrayOf(viewHolder.binding.textWifiWifiFree)
            ),
            {
                // Turns the chosen radio id back into a filter type. An id not in radioIds is
                // ignored.
                val type = radioIds.findKeyByValue(it)
                if (type != null) {
                    onWifiFilterTypeSelected(type)
                }
            }
        )

        // Enables only the types passed in typesEnabled. A type with no entry in radioIds is
        // skipped.
        WifiFilterTypeGroup.values().map {
            radioIds[it]?.let { radioId ->
                radioController?.setEnabled(radioId, types.contains(it))
            }
        }

        radioController?.select(radioIds[selectedType])
    }

    override fun unbind(viewHolder: BindingViewHolder<out RadioGroupBinding>) {
        // Drops the controller so a recycled view holder stops reporting selections to this item.
        radioController?.destroy()
        radioController = null
        super.unbind(viewHolder)
    }

    override fun getViewType(): Int = R.layout.item_tour_feed_filter_wifi
}
