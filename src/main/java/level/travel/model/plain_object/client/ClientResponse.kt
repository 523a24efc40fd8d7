/*
 * Response that reads a single client profile from the "client" key.
 */
package level.travel.model.plain_object.client

import com.google.gson.annotations.SerializedName

class ClientResponse(
        @SerializedName("client")
        val client: ClientPlainObject
)
