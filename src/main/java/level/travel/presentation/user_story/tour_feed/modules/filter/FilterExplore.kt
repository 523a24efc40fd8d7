/*
 * Carries a hotel filter payload together with the tour request, the explore request and the
 * presenter parameters, so that an explore search can be handed over through an Android Parcel.
 * writeToParcel stores the four fields in a fixed order and CREATOR reads them back in that same
 * order. equals and hashCode both cover all four fields.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter

import android.os.Parcel
import android.os.Parcelable
import level.travel.model.dto.explore.ExplorePresenterParamsDto
import level.travel.model.dto.explore.ExploreTourRequest
import level.travel.model.plain_object.TourRequestPlainObject

class FilterExplore(
    override val filter: TorlaVelPayload,
    override val tourRequest: TourRequestPlainObject,
    val exploreRequest: ExploreTourRequest,
    val presenterParams: ExplorePresenterParamsDto
) : TorlaVelAction(filter, tourRequest) {

    override fun describeContents() = 0

    /**
     * The payload goes in as a Serializable, and each of the other fields writes itself.
     * createFromParcel must read the fields in exactly this order, or the later fields are rebuilt
     * from the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(filter)
        tourRequest.writeToParcel(out, flags)
        exploreRequest.writeToParcel(out, flags)
        presenterParams.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<FilterExplore> {
        /**
         * Arguments are evaluated top to bottom, which matches the write order. The cast fails if
         * the serialized object is not a TorlaVelPayload.
         */
        override fun createFromParcel(parcel: Parcel) = FilterExplore(
            parcel.readSerializable() as TorlaVelPayload,
            parcelCreator<TourRequestPlainObject>().createFromParcel(parcel),
            ExploreTourRequest.CREATOR.createFromParcel(parcel),
            ExplorePresenterParamsDto.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<FilterExplore?> = arrayOfNulls(size)
    }

    /**
     * TorlaVelPayload keeps default equals, so filter matches only the same instance; a
     * parcel round trip produces a new one.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other is FilterExplore -> {
            when {
                filter != other.filter -> false
                tourRequest != other.tourRequest -> false
                exploreRequest != other.exploreRequest -> false
                presenterParams != other.presenterParams -> false
                else -> true
            }
        }
        else -> false
    }

    /**
     * Folds the same four fields that equals compares, using the factor 31. Instances that are
     * equal therefore always get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = filter.hashCode()
        result = 31 * result + tourRequest.hashCode()
        result = 31 * result + exploreRequest.hashCode()
        result = 31 * result + presenterParams.hashCode()
        return result
    }

    override fun toString() = "FilterExplore(filter=$filter, tourRequest=$tourRequest, exploreRequest=$exploreRequest, presenterParams=$presenterParams)"

}
