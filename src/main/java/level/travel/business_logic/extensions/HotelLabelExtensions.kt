/*
 * Joins the non-null label ids with semicolons, or yields null when no ids remain.
 */
package level.travel.business_logic.extensions

import level.travel.model.dto.HotelLabelDto

fun List<HotelLabelDto>.joinHotelLabelIds() = map { it.id }
    .mapNotNull { it }
    .takeIf { it.isNotEmpty() }
    ?.joinToString(separator = ";")
