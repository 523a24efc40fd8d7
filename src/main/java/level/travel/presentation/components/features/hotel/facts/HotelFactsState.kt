package level.travel.presentation.components.features.hotel.facts

import level.travel.model.dto.HotelFactDto

/**
 * Состояние отображения фактов об отеле.
 */
data class HotelFactsState(
    val isCollapsed: Boolean,
    val isButtonVisible: Boolean,
    val buttonText: String,
    val facts: List<HotelFactDto>
)
