package level.travel.model.enums.explore

import f8.c_2

enum class ExploreSectionType {
    @c_2("month")
    MONTH,
    @c_2("recommendation")
    RECOMMENDATION,
    @c_2("country")
    COUNTRY,
    /**
     * The constant is singular but its string is plural, "other_regions".
     */
    @c_2("other_regions")
    OTHER_REGION,
    @c_2("alternative")
    ALTERNATIVE,
    @c_2("country_list")
    COUNTRY_LIST,
    @c_2("metaregions")
    METAREGIONS,
    @c_2("modifiers")
    MODIFIERS,
    @c_2("destination_regions")
    DESTINATION_REGIONS
}
