package level.travel.presentation.components.features.filter

import level.travel.model.dto.filter.OfferOperatorFilterDto

/** Operator filter rows for the previews: one operator or all of them, with offers and without. */
object TourFilterMocks {
    val OPERATOR_FILTER_FOUND = OfferOperatorFilterDto(operatorId = 1, isSelected = true, name = "Anex Tour", minPrice = 84_500, offersCount = 12)
    val OPERATOR_ALL_FILTER_FOUND = OfferOperatorFilterDto(operatorId = 0, isSelected = true, name = "Все туроператоры", minPrice = 79_900, offersCount = 48)
    val OPERATOR_FILTER_EMPTY = OfferOperatorFilterDto(operatorId = 2, isSelected = false, name = "Pegas Touristik")
    val OPERATOR_ALL_FILTER_EMPTY = OfferOperatorFilterDto(operatorId = 0, isSelected = false, name = "Все туроператоры")
}
