/*
 * Request body asking for a one-time SMS code. The caller picks an Event, and the constructor
 * stores only that event's wire string for Gson.
 */
package level.travel.model.plain_object.auth

import com.google.gson.annotations.SerializedName

class SendOtpSmsPlainObject(
        @SerializedName("phone")
        val phone: String,

        @SerializedName("client_id")
        val clientId: Int,

        event: Event
) {
    enum class Event(val value: String) {
        SignUp("sign_up"),
        SignIn("sign_in");

        override fun toString(): String {
            return value
        }
    }

    /**
     * Holds a plain string, so Gson writes "sign_up" for Event.SignUp instead of the enum name.
     */
    @SerializedName("event")
    private val event: String

    init {
        this.event = event.value
    }
}
