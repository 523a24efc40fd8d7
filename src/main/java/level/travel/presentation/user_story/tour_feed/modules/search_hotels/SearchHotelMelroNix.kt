/*
 * Parcelable search action that carries only a filter and a tour request, parcelled in that order.
 */
package level.travel.presentation.user_story.tour_feed.modules.search_hotels

import level.travel.presentation.user_story.tour_feed.modules.filter.parcelCreator
import android.os.Parcel
import android.os.Parcelable

import level.travel.model.dto.TorlaVelDto
import level.travel.model.plain_object.TourRequestPlainObject

data class SearchHotelMelroNix(
    override val filter: TorlaVelDto,
    val tourRequest: TourRequestPlainObject
) : SearchHotelsAction(filter) {

    override fun describeContents() = 0

    /**
     * The filter is written with writeSerializable, so TorlaVelDto has to be Serializable. The
     * tour request follows in its own format.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(filter)
        tourRequest.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<SearchHotelMelroNix> {

        /**
         * Reads back in write order and casts the filter, which throws if the stored object is of
         * another type.
         */
        override fun createFromParcel(parcel: Parcel) = SearchHotelMelroNix(
            filter = parcel.readSerializable() as TorlaVelDto,
            tourRequest = parcelCreator<TourRequestPlainObject>().createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<SearchHotelMelroNix>(size)

    }

}
