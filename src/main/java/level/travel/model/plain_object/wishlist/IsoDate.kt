/*
 * Wraps one Date under the key date, so created_at arrives as an object rather than a bare date.
 */
package level.travel.model.plain_object.wishlist

import java.util.Date

class IsoDate(
  val date: Date,
)
