/*
 * Response to a client lookup. clientId is nullable with a default of null, since the response may
 * carry no client.
 */
package level.travel.model.plain_object.client

import com.google.gson.annotations.SerializedName

class ClientExistPlainObject(
        @SerializedName("client_id")
        val clientId: Int?=null,

        @SerializedName("is_active")
        val isActive: Boolean,

        @SerializedName("success")
        val success: Boolean
)
