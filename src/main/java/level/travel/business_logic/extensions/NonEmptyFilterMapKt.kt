package level.travel.business_logic.extensions

import level.travel.model.dto.TorlaVelDto

/**
 * The filter as link query parameters, without the empty ones (see [toNonEmptyFilterMap]).
 */
val TorlaVelDto?.nonEmptyFilterMap: Map<String, String>
    get() = toNonEmptyFilterMap()
