/*
 * Turns a possibly null DTO into a string map, dropping null values and empty lists or sets; a
 * null receiver yields an empty map.
 */
package level.travel.business_logic.extensions

import level.travel.model.dto.TorlaVelDto

fun TorlaVelDto?.toNonEmptyFilterMap(): Map<String, String> {
    // Iterables are joined with the default comma-space separator, and other values use toString.
    return this?.toMap()
        ?.filterValues { if (it is List<*>) it.isNotEmpty() else if (it is Set<*>) it.isNotEmpty() else it != null }
        ?.mapValues { (_, value) -> if (value is Iterable<*>) value.joinToString() else value.toString() }
        .orEmpty()
}
