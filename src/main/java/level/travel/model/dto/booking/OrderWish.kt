/*
 * Models order wishes as a sealed set of parcelable variants that share a string resource id;
 * JoinTourWish and AdditionalWish each add an optional choice, null by default.
 */
package level.travel.model.dto.booking

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

sealed class OrderWish(
    @StringRes open val nameRes: Int
) : Parcelable {

    @Parcelize
    data class SimpleWish(
        @StringRes override val nameRes: Int
    ) : OrderWish(nameRes)

    @Parcelize
    data class JoinTourWish(
        @StringRes override val nameRes: Int,
        val type: JoinTourWishType? = null
    ) : OrderWish(nameRes)

    @Parcelize
    data class AdditionalWish(
        @StringRes override val nameRes: Int,
        val value: String? = null
    ) : OrderWish(nameRes)
}
