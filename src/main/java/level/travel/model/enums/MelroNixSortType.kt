package level.travel.model.enums

import f8.c_2

enum class MelroNixSortType {
    @c_2("relevance")
    RELEVANCE,

    /**
     * Each string joins a field and a direction with a comma, e.g. "price,asc".
     */
    @c_2("price,asc")
    PRICE_ASC,

    @c_2("price,desc")
    PRICE_DESC,

    @c_2("rating,desc")
    RATING_DESC
}
