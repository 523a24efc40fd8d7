/*
 * Client profile parsed from the server. toModel converts it to a ClientRoomObject, and
 * mergeWithDto can fill in missing contact details from a ClientDto. mergeWithDto returns a pair:
 * the resulting object and a flag that is true only when a new merged copy was built. The class is
 * Serializable and reports success through ISuccessResponse.
 */
package level.travel.model.plain_object.client

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import level.travel.model.ISuccessResponse
import level.travel.model.dto.ClientDto
import level.travel.model.room_object.ClientRoomObject

import app.converter.LoginCallbacks

class ClientPlainObject(
        @SerializedName("id")
        val id: Int,

        @SerializedName("uid")
        val uid: String?,

        @SerializedName("provider")
        val provider: String?,

        @SerializedName("name")
        val name: String?,

        @SerializedName("surname")
        val surname: String?,

        @SerializedName("phone")
        val phoneNumber: String?,

        @SerializedName("bonus_score")
        val bonusScore: Int?,

        @SerializedName("wishlist_id")
        val wishListId: String?,

        @SerializedName("email")
        val email: String?,

        @SerializedName("avatar")
        val avatar: String?,


        @SerializedName("auth_token")
        val authToken: String?,

        @SerializedName("extra")
        val extra: ClientExtraPlainObject?,

        @SerializedName("token")
        val token: String?,

        @SerializedName("unconfirmed_phone")
        val unconfirmedPhone: String?=null,

        @SerializedName("unconfirmed_email")
        val unconfirmedEmail: String?=null,

    @SerializedName("success")
    override val success: Boolean

        ) : LoginCallbacks<ClientRoomObject>, Serializable, ISuccessResponse {

    /**
     * True only when name, surname, email, phone and authToken are all non-null. An empty string
     * still counts as present.
     */
    private val isComplete: Boolean
        get() = name != null && surname != null && email != null && phoneNumber != null && authToken != null


    fun mergeWithDto(clientDto: ClientDto): Pair<ClientPlainObject, Boolean> {
        // Nothing is missing, so the same instance is returned with false.
        if (isComplete) {
            return Pair(this, false)
        }
        // An incomplete DTO is not merged, so this object is returned unchanged with false.
        if (!clientDto.isComplete()) {
            return Pair(this, false)
        }
        // Replaces name, surname, phone and email with the DTO's values, even ones this object
        // already had. All other fields, including authToken, are kept, so the copy is still
        // incomplete if authToken was null.
        return Pair(ClientPlainObject(
                id, uid, provider,
                clientDto.name, clientDto.surname,
                clientDto.phone, bonusScore, wishListId,
                clientDto.email, avatar, authToken,
                extra, token, unconfirmedPhone,
                unconfirmedEmail, success
        ), true)
    }

    override val error: String?
        get() = super.error

    /**
     * Builds the ClientRoomObject from this instance to satisfy LoginCallbacks.
     */
    override fun toModel() = ClientRoomObject(this)

    /**
     * Includes only id and authToken, so the other profile fields never appear in the string.
     */
    override fun toString(): String {
        return ClientPlainObject::class.java.simpleName + "(id=" + id + ", auth_token=" + authToken + ")"
    }
}
