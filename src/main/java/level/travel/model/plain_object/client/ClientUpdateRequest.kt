/*
 * Wraps the profile update fields under a "client" key for the request body.
 */
package level.travel.model.plain_object.client

import com.google.gson.annotations.SerializedName

class ClientUpdateRequest(
        @SerializedName("client")
        val client: ClientUpdatePlainObject
)
