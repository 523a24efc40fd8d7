/*
 * Response holding a success flag and the list of citizenships parsed by Gson.
 */
package level.travel.model.plain_object.citizenship

import com.google.gson.annotations.SerializedName

class CitizenshipResponse(
        @SerializedName("success")
        val success: Boolean,

        @SerializedName("citizenships")
        val citizenships: List<CitizenshipPlainObject>
)
