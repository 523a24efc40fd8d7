/*
 * Response describing an attachment: a success flag and a nested File that holds only its numeric
 * id.
 */
package level.travel.model.plain_object.client

import com.google.gson.annotations.SerializedName

class AttachmentResponsePlainObject(
        @SerializedName("success")
        val success: Boolean,

        @SerializedName("file")
        val file: File
) {

    class File(
        @SerializedName("id")
        val id: Int
    )
}
