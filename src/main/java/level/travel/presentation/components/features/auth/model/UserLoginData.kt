/*
 * Holds a login identifier, either an email or a phone, plus three optional extra strings, and
 * implements Parcelable by writing all five as nullable strings.
 */
package level.travel.presentation.components.features.auth.model

import android.os.Parcel
import android.os.Parcelable

open class UserLoginData(
    open val email: String? = null,
    open val phone: String? = null,
    val extra1: String? = null,
    val extra2: String? = null,
    val extra3: String? = null
) : Parcelable {

    // Input with "+" is taken as a phone number, otherwise as an email
    constructor(
        input: String,
    ) : this(
        email = if ("+" in input) null else input,
        phone = if ("+" in input) input else null
    )

    override fun describeContents(): Int = 0

    /**
     * Email and phone are read through their open getters, so a subclass override is what gets
     * written, and the write order must match createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(phone)
        out.writeString(extra1)
        out.writeString(extra2)
        out.writeString(extra3)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserLoginData> = UserLoginDataCreator()
    }

    class UserLoginDataCreator : Parcelable.Creator<UserLoginData> {
        /**
         * Always rebuilds a plain UserLoginData, so a parcelled EmailLoginData or PhoneLoginData
         * comes back as the base type.
         */
        override fun createFromParcel(parcel: Parcel) = UserLoginData(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) =
            arrayOfNulls<UserLoginData>(size)
    }
}
