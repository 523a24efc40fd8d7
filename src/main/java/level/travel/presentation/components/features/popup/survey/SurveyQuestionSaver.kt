/*
 * Parcelable snapshot of a question title and its SurveyOptionSaver list, written as the title,
 * the option count, then each option inline.
 */
package level.travel.presentation.components.features.popup.survey

import android.os.Parcel
import android.os.Parcelable

internal class SurveyQuestionSaver(
    val title: String,
    val options: List<SurveyOptionSaver>
) : Parcelable {

    class QuestionCreator : Parcelable.Creator<SurveyQuestionSaver> {
        /**
         * Reads in the same order writeToParcel writes: two options give title, 2, text, flag,
         * text, flag, and a count of 0 gives an empty list.
         */
        override fun createFromParcel(parcel: Parcel): SurveyQuestionSaver {
            val title = parcel.readString()!!
            val optionsSize = parcel.readInt()
            val options = ArrayList<SurveyOptionSaver>(optionsSize)
            for (i in 0 until optionsSize) {
                options.add(SurveyOptionSaver.CREATOR.createFromParcel(parcel))
            }
            return SurveyQuestionSaver(title, options)
        }

        override fun newArray(size: Int): Array<SurveyQuestionSaver?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyQuestionSaver> = QuestionCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(title)
        parcel.writeInt(options.size)
        for (option in options) {
            // Options are written with no header of their own, so their layout must match what
            // SurveyOptionSaver.CREATOR reads back.
            option.writeToParcel(parcel, i)
        }
    }
}
