/*
 * Converts an optional list of extras into LTExtra values. A null list is treated as empty, and
 * entries missing required fields are dropped.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.LTExtra
import level.travel.model.plain_object.LTExtraPlainObject

internal object LTExtraMapper {

    fun mapTo(list: List<LTExtraPlainObject>?): List<LTExtra> {
        // The filter removes entries without id, name or iconPath, so the !! reads below cannot
        // throw. Other missing text becomes an empty string, showOn defaults to "on_checkout" and
        // active defaults to true. Every result gets mandatory false, price 0, ltOnly true and no
        // hash or code.
        return list
            .orEmpty()
            .filter { it.id != null && it.name != null && it.iconPath != null }
            .map { it ->
                LTExtra(
                    id = it.id!!,
                    name = it.name!!,
                    description = it.description ?: "",
                    tooltip = it.tooltip ?: "",
                    iconPath = it.iconPath!!,
                    partnerID = it.partnerID ?: "",
                    voucherText = it.voucherText ?: "",
                    showOn = it.showOn ?: "on_checkout",
                    active = it.active ?: true,
                    mandatory = false,
                    hash = null,
                    code = null,
                    price = 0,
                    ltOnly = true
                )
            }
    }
}
