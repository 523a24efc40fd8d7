/*
 * Holds an operator logo's image source, its srcset string and a map of named image versions.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class OperatorLogoPlainObject(
    @SerializedName("src")
    val src: String,
    @SerializedName("srcset")
    val srcSet: String,
    @SerializedName("versions")
    val versions: Map<String, String>
)
