/*
 * Carries a document's title and url between Android components by writing both strings into a
 * Parcel and reading them back in the same order.
 */
package level.travel.model.dto.client

import android.os.Parcel
import android.os.Parcelable

class ClientOrderDocumentDto(
    val title: String,
    val url: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClientOrderDocumentDto> = ClientOrderDocumentDto.Creator()
    }

    class Creator : Parcelable.Creator<ClientOrderDocumentDto> {
        /**
         * Reads fields in the exact order writeToParcel wrote them; each !! throws if that string
         * slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): ClientOrderDocumentDto {
            return ClientOrderDocumentDto(
                title = parcel.readString()!!,
                url = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ClientOrderDocumentDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(url)
    }
}
