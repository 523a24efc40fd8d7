package level.travel.presentation.components.features.hotel.offers

/** Default content type of a lazy list item: always null. */
object ItemsNullKey : (Any?) -> Nothing? {
  /**
   * Returns null for any value, so all items share one content type.
   */
  override fun invoke(value: Any?): Nothing? = null
}
