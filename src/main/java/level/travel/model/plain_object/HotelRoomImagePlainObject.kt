/*
 * Holds one room image as six strings: one for the full key and one for each x-prefixed key, with
 * property names matching the keys.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class HotelRoomImagePlainObject(
    @SerializedName("full")
    val full: String,

    @SerializedName("x100x110")
    val x100x110: String,

    @SerializedName("x150x110")
    val x150x110: String,

    @SerializedName("x260x150")
    val x260x150: String,

    @SerializedName("x900x380")
    val x900x380: String,

    @SerializedName("x900")
    val x900: String
)
