/*
 * Single FAQ entry with a numeric id, a display title and a link.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class FaqLink(@SerializedName("id") val id: Int, @SerializedName("title") val title: String, @SerializedName("link") val link: String)
