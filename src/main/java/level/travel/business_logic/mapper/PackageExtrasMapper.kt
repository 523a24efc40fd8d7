/*
 * Turns package extras into LTExtra items, one for each input and in the same order, and fills
 * missing text with empty strings.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.LTExtra
import level.travel.model.plain_object.PackageExtraPlainObject

object PackageExtrasMapper {

    fun toExtras(list: List<PackageExtraPlainObject>?): List<LTExtra> {
        return (list ?: emptyList())
            .map {
                // Arguments are positional. Title falls back to name and then to an empty string,
                // and description fills two slots. ltOnly defaults to false, while on_checkout and
                // true are the same for every extra.
                LTExtra(
                    it.id,
                    it.title ?: it.name ?: "",
                    it.description ?: "",
                    it.tooltip ?: "",
                    it.iconPath ?: "",
                    "",
                    it.description ?: "",
                    "on_checkout",
                    true,
                    it.mandatoryFlag,
                    it.hashsum,
                    it.codeName,
                    it.price,
                    it.ltOnly ?: false
                )
            }
    }
}
