/*
 * Gson fills both fields from the "success" flag and the "images" object.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class ImagesResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("images")
    val images: PlaceImagesPlainObject
)
