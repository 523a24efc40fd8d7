/*
 * One qualavel lookup result with an id, name, zip, type and typeShort strings, an okato value and
 * a content type from QualavelType. Every field is declared non-null.
 */
package level.travel.model.plain_object.qualavel

import com.google.gson.annotations.SerializedName

class QualavelPlainObject(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("zip")
        val zip: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("typeShort")
        val typeShort: String,
        @SerializedName("okato")
        val okato: String,
        @SerializedName("contentType")
        val contentType: QualavelType
)
