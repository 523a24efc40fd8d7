/*
 * Carries a required redirect URL plus optional search parameters, which are null when the JSON
 * omits them.
 */
package level.travel.model.plain_object.search

import com.google.gson.annotations.SerializedName
import level.travel.model.plain_object.wishlist.SearchParamsPlainObject

class LandPlainObject(

        @SerializedName("search_params") val searchParams: SearchParamsPlainObject?,

        @SerializedName("redirect_url") val redirectUrl: String

)
