/*
 * Parcelable search action for the explore path. It carries a filter plus an explore request,
 * presenter parameters and a tour request. writeToParcel and createFromParcel work as a pair: the
 * filter goes through Java serialization, and each other field goes through its own parcel writer.
 * The reader must consume the fields in exactly the order they were written.
 */
package level.travel.presentation.user_story.tour_feed.modules.search_hotels

import level.travel.presentation.user_story.tour_feed.modules.filter.parcelCreator
import android.os.Parcel
import android.os.Parcelable

import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.explore.ExplorePresenterParamsDto
import level.travel.model.dto.explore.ExploreTourRequest
import level.travel.model.plain_object.TourRequestPlainObject

data class SearchHotelExplore(
    override val filter: TorlaVelDto,
    val exploreRequest: ExploreTourRequest,
    val presenterParams: ExplorePresenterParamsDto,
    val tourRequest: TourRequestPlainObject
) : SearchHotelsAction(filter) {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(filter)
        exploreRequest.writeToParcel(out, flags)
        presenterParams.writeToParcel(out, flags)
        tourRequest.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<SearchHotelExplore> {

        /**
         * Reads the filter, explore request, presenter params and tour request in that order.
         * Reordering either side would misread every later field.
         */
        override fun createFromParcel(parcel: Parcel) = SearchHotelExplore(
            filter = parcel.readSerializable() as TorlaVelDto,
            exploreRequest = ExploreTourRequest.CREATOR.createFromParcel(parcel),
            presenterParams = ExplorePresenterParamsDto.CREATOR.createFromParcel(parcel),
            tourRequest = parcelCreator<TourRequestPlainObject>().createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<SearchHotelExplore>(size)

    }

}
