package level.travel.model.enums

import f8.c_2

/**
 * param: search type
 * values: package hotel
 */
enum class SearchType {
    @c_2("package")
    PACKAGE,
    @c_2("hotel")
    HOTEL
}
