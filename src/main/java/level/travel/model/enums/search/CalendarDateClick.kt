/*
 * Calendar click targets that Gson maps to snake_case: the from or to date, or a plus or minus
 * step on either.
 */
package level.travel.model.enums.search

import com.google.gson.annotations.SerializedName

enum class CalendarDateClick {
    @SerializedName("from")
    From,
    @SerializedName("to")
    To,
    @SerializedName("from_plus")
    FromPlus,
    @SerializedName("to_plus")
    ToPlus,
    @SerializedName("from_minus")
    FromMinus,
    @SerializedName("to_minus")
    ToMinus
}
