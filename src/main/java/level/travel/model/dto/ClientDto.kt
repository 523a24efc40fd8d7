/*
 * Parcelable client profile with confirmed and unconfirmed contact details, an auth token, a bonus
 * score and an avatar. writeToParcel and CREATOR share one fixed field order, so a new field must
 * be added to both in step. isComplete and the isAuthenticate extension check which fields are
 * set.
 */
package level.travel.model.dto

import android.os.Parcel
import android.os.Parcelable

data class ClientDto(
        val id: Int,
        val name: String? = null,
        val surname: String? = null,
        val email: String?,
        val unconfirmedEmail: String? = null,
        val phone: String? = null,
        val unconfirmedPhone: String? = null,
        val authToken: String? = null,
        val bonusScore: Int = 0,
        val avatar: String? = null
) : Parcelable {
    /**
     * True only when name, surname, email, phone and authToken are all non-null. Unconfirmed
     * fields, avatar and bonus score are ignored, and empty strings count as present.
     */
    fun isComplete(): Boolean =
            name != null && surname != null && email != null && phone != null && authToken != null

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(surname)
        out.writeString(email)
        out.writeString(unconfirmedEmail)
        out.writeString(phone)
        out.writeString(unconfirmedPhone)
        out.writeString(authToken)
        out.writeInt(bonusScore)
        out.writeString(avatar)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClientDto> {
            override fun createFromParcel(parcel: Parcel): ClientDto {
                return ClientDto(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ClientDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * Works on a nullable receiver, so a null client counts as not authenticated; only the token is
 * checked.
 */
fun ClientDto?.isAuthenticate(): Boolean {
    return this != null && this.authToken != null
}
