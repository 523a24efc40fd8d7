/*
 * Serializable order document holding a title and a URL, both declared non-null and read by Gson.
 */
package level.travel.model.plain_object.client.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ClientOrderDocumentPlainObject(
    @SerializedName("title")
    val title: String,

    @SerializedName("url")
    val url: String
) : Serializable
