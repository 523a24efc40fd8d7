package level.travel.model.plain_object

class HotelMapDataPlainObject(
    val hotelId: Int,
    val long: Double,
    val lat: Double,
) {
    // A zero coordinate is treated as missing
    fun latLongIsValid(): Boolean {
        // One zero is enough to reject, so lat 0.0 with long 37.6 returns false.
        if (lat == 0.0 || long == 0.0) return false
        return true
    }
}
