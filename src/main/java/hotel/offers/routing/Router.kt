package hotel.offers.routing

import level.travel.model.dto.filter.OfferOperatorFilterDto

/** Navigation of the hotel offers screen and of the operator filter opened over it. */
interface Router {
    /** Leaves the hotel offers screen. */
    fun close()

    /** Closes what the offers screen opened over itself (the operator filter). */
    fun back()

    /** Opens the operator filter over the offers, with the operators of the selected date. */
    fun openOperatorFilter(filters: List<OfferOperatorFilterDto>, isFinal: Boolean)
}
