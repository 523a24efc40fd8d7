/*
 * Holds a screen name and the user's login input as a Parcelable, with value equality over both
 * fields. writeToParcel and Creator.createFromParcel must keep the same field order, string first
 * and parcelable second, or restoring will read the wrong data.
 */
package level.travel.presentation.user_story.auth

import android.os.Parcel
import android.os.Parcelable

import level.travel.presentation.components.features.auth.model.UserLoginData

class AuthSavedScreenState(
    private val screen: String,
    private val input: UserLoginData
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthSavedScreenState) return false
        if (screen != other.screen) return false
        if (input != other.input) return false
        return true
    }

    override fun hashCode(): Int {
        var result = screen.hashCode()
        result = 31 * result + input.hashCode()
        return result
    }

    override fun toString(): String {
        return "AuthSavedScreenState(screen=$screen, input=$input)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(screen)
        out.writeParcelable(input, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AuthSavedScreenState> = Creator()
    }

    class Creator : Parcelable.Creator<AuthSavedScreenState> {

        /**
         * The reads follow the write order. The !! throws if either value comes back null.
         */
        override fun createFromParcel(parcel: Parcel): AuthSavedScreenState {
            return AuthSavedScreenState(
                parcel.readString()!!,
                parcel.readParcelable(AuthSavedScreenState::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<AuthSavedScreenState?> {
            return arrayOfNulls(size)
        }
    }
}
