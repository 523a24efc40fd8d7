/*
 * Holds one priced room offer with its operator, dates, prices, cashback and availability, and
 * implements Parcelable by hand. writeToParcel and CREATOR both delegate to the private
 * Serialization object, whose write and create must keep the same field order because a Parcel
 * stores no field names. Nullable fields travel as a 0/1 presence int followed by the value, and
 * lists as a size followed by each element.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable
import app.defaults.StandardOptions
import java.util.Date
import kotlinx.parcelize.Parceler
import level.travel.model.plain_object.PriceCheapType
import level.travel.model.plain_object.TourRequestPlainObject
import kotlinx.parcelize.parcelableCreator

data class Pension(
	val request: TourRequestPlainObject?,
	val offerId: String,
	val type: String,
	val description: String?,
	val operatorId: Int,
	val operatorName: String,
	val minPrice: Int,
	val instantConfirm: Boolean,
	val cancellationPolicy: ShortCancellationPolicyDto?,
	val startDate: Date,
	val nights: Int,
	val maxPrice: Double?,
	val pricePerNight: Int,
	val cheapType: PriceCheapType?,
	val cheap: Boolean?,
	val roomId: String,
	val ltExtras: List<LTExtra>,
	val availability: AvailabilityDto,
	val labels: List<HotelLabelDto>,
	val bonusCount: Int,
	val cashbackIdentifier: String?,
	val mealId: String,
	val roomType: String,
	val roomName: String,
	val surcharge: Int?,
	val confirmabilityIndex: Double?,
) : Parcelable {

    /**
     * True when cashbackIdentifier is not among the entries of StandardOptions.standardOptions;
     * the result depends only on that membership test.
     */
    fun isSuperCashback() = cashbackIdentifier !in StandardOptions.standardOptions

	/**
	 * Keeps reading and writing together, since create must consume values in exactly the sequence
	 * write produced them or every later read shifts.
	 */
	private object Serialization : Parceler<Pension> {
		/**
		 * Non-null strings are unwrapped with !!, so a null in those slots throws
		 * NullPointerException; nested objects must consume exactly what their writeToParcel
		 * wrote.
		 */
		override fun create(parcel: Parcel): Pension = Pension(
			request = if (parcel.readInt() == 0) null else parcelableCreator<TourRequestPlainObject>().createFromParcel(parcel),
			offerId = parcel.readString()!!,
			type = parcel.readString()!!,
			description = parcel.readString(),
			operatorId = parcel.readInt(),
			operatorName = parcel.readString()!!,
			minPrice = parcel.readInt(),
			instantConfirm = parcel.readInt() != 0,
			cancellationPolicy = if (parcel.readInt() == 0) null else ShortCancellationPolicyDto.CREATOR.createFromParcel(parcel),
			startDate = parcel.readSerializable() as Date,
			nights = parcel.readInt(),
			maxPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
			pricePerNight = parcel.readInt(),
			cheapType = if (parcel.readInt() == 0) null else PriceCheapType.valueOf(parcel.readString()!!),
			cheap = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
			roomId = parcel.readString()!!,
			ltExtras = mutableListOf<LTExtra>().also { repeat(parcel.readInt()) { _ -> it.add(LTExtra.CREATOR.createFromParcel(parcel)) } },
			availability = AvailabilityDto.CREATOR.createFromParcel(parcel),
			labels = mutableListOf<HotelLabelDto>().also { repeat(parcel.readInt()) { _ -> it.add(parcelableCreator<HotelLabelDto>().createFromParcel(parcel)) } },
			bonusCount = parcel.readInt(),
			cashbackIdentifier = parcel.readString(),
			mealId = parcel.readString()!!,
			roomType = parcel.readString()!!,
			roomName = parcel.readString()!!,
			surcharge = if (parcel.readInt() == 0) null else parcel.readInt(),
			confirmabilityIndex = if (parcel.readInt() == 0) null else parcel.readDouble(),
		)

		/**
		 * Each nullable value is preceded by a flag: for example maxPrice = 12.5 writes 1 then
		 * 12.5, while null writes only 0 and create then skips readDouble.
		 */
		override fun Pension.write(parcel: Parcel, flags: Int) {
			if (request == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				request.writeToParcel(parcel, flags)
			}

			parcel.writeString(offerId)
			parcel.writeString(type)
			parcel.writeString(description)
			parcel.writeInt(operatorId)
			parcel.writeString(operatorName)
			parcel.writeInt(minPrice)
			parcel.writeInt(if (instantConfirm) 1 else 0)
			if (cancellationPolicy == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				cancellationPolicy.writeToParcel(parcel, flags)
			}
			parcel.writeSerializable(startDate)
			parcel.writeInt(nights)
			if (maxPrice == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeDouble(maxPrice)
			}
			parcel.writeInt(pricePerNight)
			if (cheapType == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				// The enum is stored by name and restored with valueOf, which throws
				// IllegalArgumentException if the name no longer matches a PriceCheapType
				// constant.
				parcel.writeString(cheapType.name)
			}
			// Uses two ints, presence then value, so false is written as 1, 0 and null as a single
			// 0.
			if (cheap == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(if (cheap) 1 else 0)
			}
			parcel.writeString(roomId)
			// The size comes first so create knows how many elements to read; an empty list writes
			// just 0.
			parcel.writeInt(ltExtras.size)
			ltExtras.forEach { it.writeToParcel(parcel, flags) }
			availability.writeToParcel(parcel, flags)
			parcel.writeInt(labels.size)
			labels.forEach { it.writeToParcel(parcel, flags) }
			parcel.writeInt(bonusCount)
			parcel.writeString(cashbackIdentifier)
			parcel.writeString(mealId)
			parcel.writeString(roomType)
			parcel.writeString(roomName)
			if (surcharge == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(surcharge)
			}
			if (confirmabilityIndex == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeDouble(confirmabilityIndex)
			}
		}
	}


	override fun describeContents() = 0

	/**
	 * write is an extension declared inside Serialization, so it can only be called within that
	 * object's scope.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(Serialization) { write(parcel, flags) }
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<Pension> {
			override fun createFromParcel(parcel: Parcel) = with(Serialization) { create(parcel) }

			override fun newArray(size: Int): Array<Pension?> = arrayOfNulls(size)
		}
	}
}
