/*
 * Resorts variant of the explore card state, carrying a title and three DTO lists: modifiers,
 * destination regions and metaregions. writeToParcel stores the title, then each list as its size
 * followed by its items. ResortsStateCreator rebuilds them in that same order. The companion
 * invoke only renames the regions parameter and forwards everything to the constructor by
 * position.
 */
package level.travel.presentation.components.features.explore.components.another

import android.os.Parcel
import android.os.Parcelable

import level.travel.model.dto.explore.ExploreLinkDestinationRegionDto
import level.travel.model.dto.explore.ExploreLinkMetaregionDto
import level.travel.model.dto.explore.ExploreLinkModifiersDto

class ExploreAnotherResortsState(
    override val title: String = "",
    val modifiers: List<ExploreLinkModifiersDto>,
    val destinationRegions: List<ExploreLinkDestinationRegionDto>,
    val metaregions: List<ExploreLinkMetaregionDto>,
) : ExploreAnotherState(title), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExploreAnotherResortsState> = ResortsStateCreator()

        operator fun invoke(
            subtitle: String,
            modifiers: List<ExploreLinkModifiersDto>,
            regions: List<ExploreLinkDestinationRegionDto>,
            metaregions: List<ExploreLinkMetaregionDto>,
        ) = ExploreAnotherResortsState(subtitle, modifiers, regions, metaregions)
    }

    class ResortsStateCreator : Parcelable.Creator<ExploreAnotherResortsState> {
        override fun createFromParcel(parcel: Parcel): ExploreAnotherResortsState {
            // Kotlin evaluates named arguments in the order written, and here that matches the
            // write order. For example, with 2 modifiers, no regions and 1 metaregion, the parcel
            // holds the title, 2, two modifiers, 0, 1 and one metaregion. Moving one block would
            // read counts and items from the wrong positions.
            return ExploreAnotherResortsState(
                title = parcel.readString()!!,
                modifiers = with(receiver = parcel) {
                    return@with List(size = readInt()) {
                        return@List ExploreLinkModifiersDto.CREATOR.createFromParcel(parcel)
                    }
                },
                destinationRegions = with(receiver = parcel) {
                    return@with List(size = readInt()) {
                        return@List ExploreLinkDestinationRegionDto.CREATOR.createFromParcel(parcel)
                    }
                },
                metaregions = with(receiver = parcel) {
                    return@with List(size = readInt()) {
                        return@List ExploreLinkMetaregionDto.CREATOR.createFromParcel(parcel)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ExploreAnotherResortsState?> {
            return arrayOfNulls(size = size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each list's size must come before its items, because the creator uses that count to know how
     * many DTOs to read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeInt(modifiers.size)
        modifiers.forEach { dto ->
            dto.writeToParcel(out, flags)
        }
        out.writeInt(destinationRegions.size)
        destinationRegions.forEach { dto ->
            dto.writeToParcel(out, flags)
        }
        out.writeInt(metaregions.size)
        metaregions.forEach { dto ->
            dto.writeToParcel(out, flags)
        }
    }
}
