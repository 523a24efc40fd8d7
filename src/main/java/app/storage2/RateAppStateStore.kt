/*
 * Declares the rate-app state: three nullable dates with getters and setters, plus two sets of
 * hotel IDs that grow one ID at a time or are cleared whole.
 */
package app.storage2

import java.util.Date

/** Persistent state for rate-app flow. */
interface RateAppStateStore {
    fun getSuccessPaymentDate(): Date?
    fun setSuccessPaymentDate(date: Date?)
    fun getFailActualizationDate(): Date?
    fun setFailActualizationDate(date: Date?)
    fun getShowDate(): Date?
    fun setShowDate(date: Date?)
    fun getSharedHotels(): Set<Int>
    fun addSharedHotel(hotelId: Int)
    fun clearSharedHotels()
    fun getFavoriteHotels(): Set<Int>
    fun addFavoriteHotel(hotelId: Int)
    fun clearFavoriteHotels()
}
