package level.travel.model.enums.search

import f8.c_2

enum class DestinationType {
    @c_2("history")
    History,
    @c_2("country")
    Country,
    @c_2("region")
    Region,
    @c_2("metaregion")
    Metaregion,
    @c_2("hotel")
    Hotel,
}
