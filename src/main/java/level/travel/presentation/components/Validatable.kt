package level.travel.presentation.components

/**
 * A part of a booking form that reports how completely it is filled in (T is the fill state, for
 * example BookingFillState).
 */
interface Validatable<T> {
    fun getFillState(): T
}
