package level.travel.presentation.components.features.hotel.offers

/** Maps a lazy list index to the key of the item at that index. */
class ItemsKeyLambda(
  private val key: (Any?) -> Any?,
  private val items: List<Any?>,
) : (Int) -> Any? {
  /**
   * An index outside items throws IndexOutOfBoundsException, so items must match the list's count.
   */
  override fun invoke(value: Int): Any? = key(items[value])
}
