/*
 * Parcelable snapshot of a survey option's text and a plain Boolean checked flag, written to the
 * parcel as a string followed by an int.
 */
package level.travel.presentation.components.features.popup.survey

import android.os.Parcel
import android.os.Parcelable

internal class SurveyOptionSaver(
    val text: String,
    val checked: Boolean
) : Parcelable {

    class OptionCreator : Parcelable.Creator<SurveyOptionSaver> {
        /**
         * Reads the fields in the same order writeToParcel writes them; any nonzero int becomes
         * true.
         */
        override fun createFromParcel(parcel: Parcel): SurveyOptionSaver =
            SurveyOptionSaver(
                text = parcel.readString()!!,
                checked = parcel.readInt() != 0)

        override fun newArray(size: Int): Array<SurveyOptionSaver?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyOptionSaver> = OptionCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(text)
        parcel.writeInt(if (checked) 1 else 0)
    }
}
