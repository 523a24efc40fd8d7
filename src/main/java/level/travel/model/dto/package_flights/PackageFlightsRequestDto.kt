/*
 * Carries a set of flight filter selections, each an optional set of integer ids or enum values,
 * and lets Android pass it between components as a Parcel. writeToParcel emits the twelve fields
 * in a fixed order, each as a presence flag followed by a count and the elements. The companion
 * CREATOR reads them back in exactly that order to rebuild the object. Integer sets travel as ints
 * and enum sets as their constant names, so the reading side must know each enum under the same
 * names. Null and empty sets stay distinct through the round trip.
 */
package level.travel.model.dto.package_flights

import android.os.Parcel
import android.os.Parcelable
import level.travel.model.enums.wish_list.FlightClass
import level.travel.model.enums.wish_list.FlightDepartureInterval
import level.travel.model.enums.wish_list.FlightLuggageType
import level.travel.model.enums.wish_list.FlightTransition
import level.travel.model.enums.wish_list.FlightType

/**
 * Every field is nullable, and null is kept apart from an empty set in the parcel format. Adding
 * or reordering a field needs the same change in both writeToParcel and createFromParcel.
 */
data class PackageFlightsRequestDto(
	val transitionCount: Set<Int>?,
	val transitionTime : Set<FlightTransition>?,
	val flightTypes: Set<FlightType>?,
	val forwardDepartureIntervals: Set<FlightDepartureInterval>?,
	val backwardDepartureIntervals: Set<FlightDepartureInterval>?,
	val luggageTypes: Set<FlightLuggageType>?,
	val forwardAirlines: Set<Int>?,
	val backwardAirlines: Set<Int>?,
	val departureAirports: Set<Int>?,
	val arrivalAirports: Set<Int>?,
	val flightClass: Set<FlightClass>?,
	val operators: Set<Int>?
) : Parcelable {

	/**
	 * Zero says the parcel holds no file descriptors, which fits since only ints and strings are
	 * written.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Each block writes a presence flag, then the size, then the elements. For example,
	 * transitionCount = {0, 2} writes 1, 2, 0, 2; an empty set writes 1, 0; null writes only 0.
	 * The flags argument is not used.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// transitionCount
		if (transitionCount == null) {
			// A lone 0 marks null and no size follows it, so the reader must skip its size read
			// for this field too.
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The size comes first so the reader knows how many elements to pull. A set holds no
			// duplicates, so the size equals the number of writes that follow.
			dest.writeInt(transitionCount.size)
			transitionCount.forEach { dest.writeInt(it) }
		}

		// transitionTime
		if (transitionTime == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(transitionTime.size)
			// Enums are written by constant name, not ordinal, and the reader restores them with
			// valueOf.
			transitionTime.forEach { dest.writeString(it.name) }
		}

		// flightTypes
		if (flightTypes == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(flightTypes.size)
			flightTypes.forEach { dest.writeString(it.name) }
		}

		// forwardDepartureIntervals
		if (forwardDepartureIntervals == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(forwardDepartureIntervals.size)
			forwardDepartureIntervals.forEach { dest.writeString(it.name) }
		}

		// backwardDepartureIntervals
		if (backwardDepartureIntervals == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(backwardDepartureIntervals.size)
			backwardDepartureIntervals.forEach { dest.writeString(it.name) }
		}

		// luggageTypes
		if (luggageTypes == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(luggageTypes.size)
			luggageTypes.forEach { dest.writeString(it.name) }
		}

		// forwardAirlines
		if (forwardAirlines == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(forwardAirlines.size)
			forwardAirlines.forEach { dest.writeInt(it) }
		}

		// backwardAirlines
		if (backwardAirlines == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(backwardAirlines.size)
			backwardAirlines.forEach { dest.writeInt(it) }
		}

		// departureAirports
		if (departureAirports == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(departureAirports.size)
			departureAirports.forEach { dest.writeInt(it) }
		}

		// arrivalAirports
		if (arrivalAirports == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(arrivalAirports.size)
			arrivalAirports.forEach { dest.writeInt(it) }
		}

		// flightClass
		if (flightClass == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(flightClass.size)
			flightClass.forEach { dest.writeString(it.name) }
		}

		// operators
		if (operators == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(operators.size)
			operators.forEach { dest.writeInt(it) }
		}
	}

	/**
	 * Android finds this companion under the name CREATOR when rebuilding instances. Its reads
	 * mirror writeToParcel one for one, so any mismatch in order or type shifts every later field.
	 */
	companion object CREATOR : Parcelable.Creator<PackageFlightsRequestDto> {
		override fun createFromParcel(parcel: Parcel): PackageFlightsRequestDto {
			// transitionCount
			val transitionCount = if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				mutableSetOf<Int>().apply {
					repeat(size) { add(parcel.readInt()) }
				}
			} else null

			// transitionTime
			val transitionTime = if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				mutableSetOf<FlightTransition>().apply {
					// valueOf throws if the string names no FlightTransition constant, and the !!
					// throws if a null string is read. The writer and reader must therefore share
					// the same enum names.
					repeat(size) { add(FlightTransition.valueOf(parcel.readString()!!)) }
				}
			} else null

			// flightTypes
			val flightTypes = if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				mutableSetOf<FlightType>().apply {
					repeat(size) { add(FlightType.valueOf(parcel.readString()!!)) }
				}
			} else null

			// forwardDepartureIntervals
			val forwardDepartureIntervals = if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				mutableSetOf<FlightDepartureInterval>().apply {
					repeat(size) { add(FlightDepartureInterval.valueOf(parcel.readString()!!)) }
				}
			} else null

			// backwardDepartureIntervals
			val backwardDepartureIntervals = if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				mutableSetOf<FlightDepartureInterval>().apply {
					repeat(size) { add(FlightDepartureInterval.valueOf(parcel.readString()!!)) }
				}
			} else null

			// luggageTypes
			val luggageTypes = if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				mutableSetOf<FlightLuggageType>().apply {
					repeat(size) { add(FlightLuggageType.valueOf(parcel.readString()!!)) }
				}
			} else null

			// forwardAirlines
			val forwardAirlines = if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				mutableSetOf<Int>().apply {
					repeat(size) { add(parcel.readInt()) }
				}
			} else null

			// backwardAirlines
			val backwardAirlines = if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				mutableSetOf<Int>().apply {
					repeat(size) { add(parcel.readInt()) }
				}
			} else null

			// departureAirports
			val departureAirports = if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				mutableSetOf<Int>().apply {
					repeat(size) { add(parcel.readInt()) }
				}
			} else null

			// arrivalAirports
			val arrivalAirports = if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				mutableSetOf<Int>().apply {
					repeat(size) { add(parcel.readInt()) }
				}
			} else null

			// flightClass
			val flightClass = if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				mutableSetOf<FlightClass>().apply {
					repeat(size) { add(FlightClass.valueOf(parcel.readString()!!)) }
				}
			} else null

			// operators
			val operators = if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				mutableSetOf<Int>().apply {
					repeat(size) { add(parcel.readInt()) }
				}
			} else null

			// The nullable locals pass straight through, so a field written as null comes back
			// null and an empty set comes back empty.
			return PackageFlightsRequestDto(
				transitionCount = transitionCount,
				transitionTime = transitionTime,
				flightTypes = flightTypes,
				forwardDepartureIntervals = forwardDepartureIntervals,
				backwardDepartureIntervals = backwardDepartureIntervals,
				luggageTypes = luggageTypes,
				forwardAirlines = forwardAirlines,
				backwardAirlines = backwardAirlines,
				departureAirports = departureAirports,
				arrivalAirports = arrivalAirports,
				flightClass = flightClass,
				operators = operators
			)
		}

		/**
		 * Parcel uses this for arrays of this type; each slot starts null.
		 */
		override fun newArray(size: Int): Array<PackageFlightsRequestDto?> {
			return arrayOfNulls(size)
		}
	}}
