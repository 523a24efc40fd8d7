/*
 * Pairs a hotel filter payload with a tour request for the request-id based hotel search, and
 * makes the pair parcelable. It writes and reads the payload first and the tour request second.
 * Equality and hashing use only those two fields.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter

import android.os.Parcel
import android.os.Parcelable
import level.travel.model.plain_object.TourRequestPlainObject

class FilterMelroNix(
    override val filter: TorlaVelPayload,
    override val tourRequest: TourRequestPlainObject
) : TorlaVelAction(filter, tourRequest) {

    override fun describeContents() = 0

    /**
     * The payload is stored as a Serializable, and the tour request then writes itself.
     * createFromParcel reads the fields back in this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(filter)
        tourRequest.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<FilterMelroNix> {
        override fun createFromParcel(parcel: Parcel) = FilterMelroNix(
            parcel.readSerializable() as TorlaVelPayload,
            parcelCreator<TourRequestPlainObject>().createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<FilterMelroNix?> = arrayOfNulls(size)
    }

    /**
     * Like FilterExplore, this compares the payload by reference. Two instances are equal only
     * when they share the same payload object and have equal tour requests.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other is FilterMelroNix -> {
            when {
                filter != other.filter -> false
                tourRequest != other.tourRequest -> false
                else -> true
            }
        }
        else -> false
    }

    override fun hashCode(): Int {
        var result = filter.hashCode()
        result = 31 * result + tourRequest.hashCode()
        return result
    }

    override fun toString() = "FilterMelroNix(filter=$filter, tourRequest=$tourRequest)"

}
