/*
 * Country variant of the explore card state, holding a title and a list of country DTOs that it
 * writes to and reads from a Parcel by hand. writeToParcel stores the title, then the list size,
 * then each DTO in turn. CountryStateCreator reads them back in that same order, so the two must
 * change together.
 */
package level.travel.presentation.components.features.explore.components.another

import android.os.Parcel
import android.os.Parcelable

import level.travel.model.dto.explore.ExploreLinkCountryItemDto

class ExploreAnotherCountryState(
    override val title: String,
    val countryList: List<ExploreLinkCountryItemDto>,
) : ExploreAnotherState(title), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExploreAnotherCountryState> = CountryStateCreator()

        operator fun invoke(subtitle: String = "", countryList: List<ExploreLinkCountryItemDto>) =
            ExploreAnotherCountryState(title = subtitle, countryList = countryList)

        operator fun invoke(title: CharSequence, countries: List<ExploreLinkCountryItemDto>) =
            ExploreAnotherCountryState(title = title.toString(), countryList = countries)
    }

    class CountryStateCreator : Parcelable.Creator<ExploreAnotherCountryState> {
        override fun createFromParcel(parcel: Parcel): ExploreAnotherCountryState {
            return ExploreAnotherCountryState(
                title = parcel.readString()!!,
                countryList = with(receiver = parcel) {
                    // The size is read first, then the lambda runs that many times, each call
                    // consuming the next DTO, so a size of 0 yields an empty list.
                    return@with List(size = readInt()) {
                        return@List ExploreLinkCountryItemDto.CREATOR.createFromParcel(parcel)
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<ExploreAnotherCountryState?> {
            return arrayOfNulls(size = size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeInt(countryList.size)
        countryList.forEach { dto ->
            dto.writeToParcel(out, flags)
        }
    }
}
