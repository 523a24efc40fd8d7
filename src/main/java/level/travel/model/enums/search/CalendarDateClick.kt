package level.travel.model.enums.search

import f8.c_2

enum class CalendarDateClick {
    @c_2("from")
    From,
    @c_2("to")
    To,
    @c_2("from_plus")
    FromPlus,
    @c_2("to_plus")
    ToPlus,
    @c_2("from_minus")
    FromMinus,
    @c_2("to_minus")
    ToMinus
}
