package level.travel.presentation.components.features.hotel.offers

/** Maps a lazy list index to the content type of the item at that index. */
class ItemsContentTypeLambda(
  private val contentType: (Any?) -> Any?,
  private val items: List<Any?>,
) : (Int) -> Any? {
  /**
   * An index outside items throws IndexOutOfBoundsException, so items must match the list's count.
   */
  override fun invoke(value: Int): Any? = contentType(items[value])
}
