/*
 * Holds a survey event name and its list of questions. It writes them to a Parcel as the event
 * string, a count, and then each question in turn. Reading rebuilds the list by parsing exactly
 * that many questions.
 */
package level.travel.model.dto.popup

import android.os.Parcel
import android.os.Parcelable

class SurveyDto(
    val event: String,
    val questions: List<SurveyQuestionDto>
) : Parcelable {

    constructor(parcelData: Parcel) : this(
        parcelData.readString()!!,
        ArrayList<SurveyQuestionDto>().apply {
            repeat(parcelData.readInt()) {
                this.add(SurveyQuestionDto.CREATOR.createFromParcel(parcelData))
            }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(this@SurveyDto.event)
            // The count must come before the items so that the constructor knows how many
            // questions to read. With a count of 0, no questions follow.
            writeInt(this@SurveyDto.questions.size)

            for (item in questions) {
                item.writeToParcel(this, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SurveyDto> {
            override fun newArray(size: Int) = arrayOfNulls<SurveyDto?>(size)

            override fun createFromParcel(parcelData: Parcel) = SurveyDto(parcelData)
        }
    }
}
