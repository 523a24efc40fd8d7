/*
 * Builds a price row from an extra, taking its mandatory and selected flags, name and price, and
 * adds a warning only for one code name.
 */
package app.pricing

import level.travel.R
import level.travel.model.dto.package_flights.ExtraDto
import level.travel.presentation.ResourceProvider
import level.travel.presentation.util.extensions.formatNumberWithSuffix

class ExtraPriceItem(val extra: ExtraDto, resources: ResourceProvider) : PriceItem(
    extra.mandatory,
    extra.selected,
    extra.price.formatNumberWithSuffix("+"),
    extra.name
) {
    /**
     * Any other codeName leaves warning null, so hasWarning is false.
     */
    override val warning: String? = if ("lock_flight" == extra.codeName) {
        resources.getString(R.string.flights_not_concrete_warning_text)
    } else null
}
