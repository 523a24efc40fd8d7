/*
 * Describes one onboarding story page by its number and three resource ids, and implements
 * Parcelable by hand. writeToParcel and createFromParcel must keep the same order (pageNumber,
 * imageRes, titleRes, messageRes), because the ints are read back by position. Swapping two lines
 * would mix up ids without any error.
 */
package level.travel.presentation.components.features.onboarding

import android.os.Parcel
import android.os.Parcelable

data class OnboardingTourBuyStory(
    val pageNumber: Int,
    val imageRes: Int,
    val titleRes: Int,
    val messageRes: Int,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageNumber)
        parcel.writeInt(imageRes)
        parcel.writeInt(titleRes)
        parcel.writeInt(messageRes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingTourBuyStory> {
        override fun createFromParcel(parcel: Parcel): OnboardingTourBuyStory {
            return OnboardingTourBuyStory(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OnboardingTourBuyStory?> {
            // Every slot starts as null.
            return arrayOfNulls(size)
        }
    }

}
