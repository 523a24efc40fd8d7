package level.travel.model.plain_object

import app.defaults.BonusProducts
import f8.c_2
import level.travel.model.dto.package_flights.ExtraDto

class PackageExtraPlainObject(
    @c_2("id") val id: Int,
    @c_2("title") val title: String?,
    @c_2("name") val name: String?,
    @c_2("description") val description: String?,
    @c_2("tooltip") val tooltip: String?,
    @c_2("icon_path") val iconPath: String?,
    @c_2("price") val price: Int,
    @c_2("code_name") val codeName: String,
    @c_2("mandatory") val mandatoryFlag: Boolean,
    @c_2("selected") val selected: Boolean,
    @c_2("hashsum") val hashsum: String?,
    @c_2("lt_only") val ltOnly: Boolean?
) {
    /**
     * A bonus product is never mandatory, even when mandatoryFlag is true.
     */
    fun mandatory(): Boolean = !onlyOnLevelTravel() && mandatoryFlag

    /**
     * With mandatory() above, an extra is never both mandatory and optional; a bonus product is
     * neither.
     */
    fun optional(): Boolean = !onlyOnLevelTravel() && !mandatoryFlag

    // Extras whose code name is listed in the bonus products count as neither mandatory nor optional
    fun onlyOnLevelTravel(): Boolean = codeName in BonusProducts.bonusProducts

    /**
     * The dto's mandatory flag follows the bonus-product rule, not mandatoryFlag alone.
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
            hashsum = hashsum ?: ""
        )
    }
}
