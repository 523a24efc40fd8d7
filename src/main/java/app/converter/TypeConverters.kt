package app.converter

import java.util.Date
import level.travel.model.enums.SearchType

/**
 * Room column conversions shared by the DAO implementations: each pair is an exact inverse, so a
 * stored row reads back unchanged. Dates are epoch milliseconds, the search type its enum name and
 * an int list one comma-separated string (an empty list is "", a null list NULL).
 */
class TypeConverters {

    fun toEpochMillis(date: Date?): Long? = date?.time

    fun toDate(millis: Long?): Date? = millis?.let { Date(it) }

    fun searchTypeToName(searchType: SearchType?): String? = searchType?.name

    fun toSearchType(name: String?): SearchType? = name?.let { SearchType.valueOf(it) }

    fun joinIntList(list: List<Int>?): String? = list?.joinToString(",")

    fun parseIntList(value: String?): List<Int>? =
        value?.let { text -> if (text.isEmpty()) emptyList() else text.split(",").map { it.toInt() } }
}
