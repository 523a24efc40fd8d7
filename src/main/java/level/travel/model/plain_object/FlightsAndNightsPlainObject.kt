package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import java.util.Date

import org.joda.time.DateTime

class FlightsAndNightsPlainObject(
        @SerializedName("dates") val dates: Map<Date, List<Int>>) {

    /**
     * Example: 14:30 looks up that day's local 00:00 key. Returns null if that day has no entry.
     */
    fun getByDate(date: Date): List<Int>? {
        // Keys are stored as the start of the day
        val cleanDate = DateTime(date).dayOfMonth().roundFloorCopy().toLocalDate().toDate()
        return dates[cleanDate]
    }
}
