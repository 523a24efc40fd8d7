/*
 * Pairs a flex flag with an optional amount; with no SerializedName, Gson uses the keys isFlex and
 * flex.
 */
package level.travel.model.plain_object.wishlist

class FlexPlainObject(
  val isFlex: Boolean,
  val flex: Int?,
)
