package level.travel.model.enums.search

import f8.c_2

enum class SearchPlace {
    @c_2("main")
    Main,
    @c_2("compact")
    Compact
}
