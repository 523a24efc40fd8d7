/*
 * Holds one package extra as Gson maps it, classifies it and converts it to an ExtraDto.
 * Bonus-product extras count as neither mandatory nor optional. For every other extra, the raw
 * mandatory flag picks exactly one of the two.
 */
package level.travel.model.plain_object

import app.defaults.BonusProducts
import com.google.gson.annotations.SerializedName
import level.travel.model.dto.package_flights.ExtraDto

class PackageExtraPlainObject(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("tooltip") val tooltip: String?,
    @SerializedName("icon_path") val iconPath: String?,
    @SerializedName("price") val price: Int,
    @SerializedName("code_name") val codeName: String,
    @SerializedName("mandatory") val mandatoryFlag: Boolean,
    @SerializedName("selected") val selected: Boolean,
    @SerializedName("hashsum") val hashsum: String?,
    @SerializedName("lt_only") val ltOnly: Boolean?
) {
    /**
     * Example: an extra with mandatory=true and a code name outside the bonus list gives true, and
     * the same extra with a bonus code name gives false.
     */
    fun mandatory(): Boolean = !onlyOnLevelTravel() && mandatoryFlag

    fun optional(): Boolean = !onlyOnLevelTravel() && !mandatoryFlag

    // Extras whose code name is listed in the bonus products count as neither mandatory nor optional
    fun onlyOnLevelTravel(): Boolean = codeName in BonusProducts.bonusProducts

    /**
     * The DTO gets the computed mandatory value rather than the raw flag. The name falls back to
     * the title and then to an empty string, and a missing hash sum becomes an empty string.
     */
    fun toDto(): ExtraDto {
        return ExtraDto(
            mandatory = mandatory(),
            selected = selected,
            price = price,
            name = name ?: title ?: "",
            description = description,
            tooltip = tooltip,
            codeName = codeName,
            hashSum = hashsum ?: ""
        )
    }
}
