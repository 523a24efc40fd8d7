/*
 * Sealed base that gives every discount variant a price, so when-checks over it can be exhaustive.
 */
package level.travel.model.dto.booking

import android.os.Parcelable

sealed class Discount(
        open val discountPrice: Int
) : Parcelable
