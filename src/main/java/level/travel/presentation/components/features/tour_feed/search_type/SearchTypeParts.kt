package level.travel.presentation.components.features.tour_feed.search_type

import level.travel.business_logic.extensions.toggleComponent
import level.travel.model.enums.MelroNixPriceComponent

/** The other price view (chart ↔ matrix); none stays none. */
internal fun toggleComponent(component: MelroNixPriceComponent?): MelroNixPriceComponent? = component?.toggleComponent()
