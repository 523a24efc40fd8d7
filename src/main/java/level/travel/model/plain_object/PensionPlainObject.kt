/*
 * Pension record mapped by Gson, where only the id is nullable. Name, original name and
 * description are declared non-null.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class PensionPlainObject(
	@SerializedName("id") val id: String?,
	@SerializedName("name") val name: String,
	@SerializedName("original_name") val originalName: String,
	@SerializedName("description") val description: String
)
