/*
 * Either a first order, or an additional one carrying a number. Parcelize generates both parcel
 * forms.
 */
package level.travel.model.dto.booking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class JoinTourWishType : Parcelable {

    @Parcelize
    object FirstOrder : JoinTourWishType()

    @Parcelize
    class AdditionalOrder(val number: String) : JoinTourWishType()

}
