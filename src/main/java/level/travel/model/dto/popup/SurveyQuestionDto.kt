/*
 * Holds a question title and its answer options, and parcels them as one string followed by a
 * string array.
 */
package level.travel.model.dto.popup

import android.os.Parcel
import android.os.Parcelable

class SurveyQuestionDto(
    val title: String,
    val options: Array<String>
) : Parcelable {

    /**
     * createStringArray reads the length-prefixed array that writeStringArray writes. The !! makes
     * a null title or array fail when it is read.
     */
    constructor(parcelData: Parcel) : this(
        parcelData.readString()!!,
        parcelData.createStringArray()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcelData: Parcel, flags: Int) {
        parcelData.run {
            writeString(title)
            writeStringArray(options)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SurveyQuestionDto> {
            override fun newArray(size: Int) = arrayOfNulls<SurveyQuestionDto?>(size)

            override fun createFromParcel(parcelData: Parcel) = SurveyQuestionDto(parcelData)
        }
    }
}
