/*
 * Moves a client order across a Parcel, with its hotel package, optional flight, tourists,
 * amounts, status and cancellation policy. writeToParcel emits fields in a fixed sequence, and
 * Creator.createFromParcel consumes them in that same sequence, so the two must change together.
 * Each nullable field is preceded by an int marker, 0 for absent and 1 for present. The tourist
 * list is preceded by its size.
 */
package level.travel.model.dto.client

import android.os.Parcel
import android.os.Parcelable

import level.travel.model.dto.CancellationPolicyDto
import level.travel.model.dto.TotalDto
import level.travel.model.dto.booking.TouristDto
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.dto.package_flights.PackageFlightShortInfoDto
import level.travel.model.enums.OrderStatus
import kotlinx.parcelize.parcelableCreator

class ClientOrderDto(
    val id: Int,
    val hotelPackageDto: HotelPackageDto,
    val flightShortInfoDto: PackageFlightShortInfoDto?,
    val tourists: List<TouristDto>,
    val remaining: Int,
    val total: TotalDto,
    val state: OrderStatus?,
    val cancellationPolicyDto: CancellationPolicyDto?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClientOrderDto> = ClientOrderDto.Creator()
    }

    class Creator : Parcelable.Creator<ClientOrderDto> {
        override fun createFromParcel(parcel: Parcel): ClientOrderDto {
            return ClientOrderDto(
                id = parcel.readInt(),
                hotelPackageDto = HotelPackageDto.CREATOR.createFromParcel(parcel),
                flightShortInfoDto = if (parcel.readInt() == 0) null else PackageFlightShortInfoDto.CREATOR.createFromParcel(parcel),
                tourists = MutableList(parcel.readInt()) { parcelableCreator<TouristDto>().createFromParcel(parcel) },
                remaining = parcel.readInt(),
                total = TotalDto.CREATOR.createFromParcel(parcel),
                state = if (parcel.readInt() == 0) null else OrderStatus.valueOf(parcel.readString()!!),
                cancellationPolicyDto = if (parcel.readInt() == 0) null else CancellationPolicyDto.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<ClientOrderDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        hotelPackageDto.writeToParcel(out, flags)
        if (flightShortInfoDto == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            flightShortInfoDto.writeToParcel(out, flags)
        }
        out.writeInt(tourists.size)
        tourists.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(remaining)
        total.writeToParcel(out, flags)
        // Writes the enum name rather than its ordinal, matching the valueOf read in the creator.
        if (state == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(state.name)
        }
        if (cancellationPolicyDto == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cancellationPolicyDto.writeToParcel(out, flags)
        }
    }
}
