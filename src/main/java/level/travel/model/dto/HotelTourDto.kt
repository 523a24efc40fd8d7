/*
 * Sealed parcelable base: every subtype exposes a tour id, start date, nights and price.
 */
package level.travel.model.dto

import android.os.Parcelable
import java.util.Date

sealed class HotelTourDto : Parcelable {

    abstract val tourId: String?
    abstract val startDate: Date?
    abstract val nights: Int
    abstract val price: Int
}
