/*
 * Gson maps the upper-case strings FAMILY, COUPLES and ACTIVE to these constants. Each label holds
 * the Android string resource id for that category.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import level.travel.R

enum class RestCategory(val label: Int) {

    @SerializedName("FAMILY")
    FAMILY(label = R.string.tour_filter_family_category_text),

    @SerializedName("COUPLES")
    COUPLES(label = R.string.tour_filter_couplers_category_text),

    @SerializedName("ACTIVE")
    ACTIVE(label = R.string.tour_filter_active_category_text);
}
