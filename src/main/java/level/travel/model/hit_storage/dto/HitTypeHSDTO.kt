/*
 * Kind of hit, which Gson writes as page_view or event.
 */
package level.travel.model.hit_storage.dto

import com.google.gson.annotations.SerializedName

enum class HitTypeHSDTO {
    @SerializedName("page_view")
    PAGE_VIEW,

    @SerializedName("event")
    EVENT
}
