/*
 * Enum of beach surface kinds that Gson reads from the listed JSON strings. Each kind carries a
 * string resource id for its label, a drawable id for its icon and the name the server uses.
 * UNKNOWN maps to the common empty text and the empty background drawable.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import level.travel.R

enum class BeachSurfaceType(
        val label: Int,
        val icon: Int,
        val remoteName: String
) {

    @SerializedName(value = "PEBBLE")
    PEBBLE(
            label = R.string.tour_filter_pebble_text,
            icon = R.drawable.ic_beach_surface_pebble,
            remoteName = "PEBBLE"
    ),

    @SerializedName(value = "SAND+PEBBLE")
    SAND_AND_PEBBLE(
            label = R.string.tour_filter_sand_and_pebble_text,
            icon = R.drawable.ic_beach_surface_sand_and_pebble,
            remoteName = "SAND+PEBBLE"
    ),

    @SerializedName(value = "SAND")
    SAND(
            label = R.string.tour_filter_sand_text,
            icon = R.drawable.ic_beach_surface_sand,
            remoteName = "SAND"
    ),

    @SerializedName(value = "PLATFORM")
    PLATFORM(
            label = R.string.tour_filter_platform_text,
            icon = R.drawable.ic_beach_surface_platform,
            remoteName = "PLATFORM"
    ),

    @SerializedName(value = "UNKNOWN")
    UNKNOWN(
            label = R.string.common_empty_text,
            icon = R.drawable.bg_empty,
            remoteName = "UNKNOWN"
    );

    /**
     * Returns the enum name, except for SAND_AND_PEBBLE, where "_AND_" becomes "+". That gives
     * "SAND+PEBBLE", which matches its remoteName and serialized name. Every other constant's name
     * already equals its remoteName.
     */
    override fun toString(): String {
        val original = super.toString()

        return when (this) {
            SAND_AND_PEBBLE -> original.replace(
                    oldValue = "_AND_",
                    newValue = "+"
            )

            else -> original
        }
    }
}
