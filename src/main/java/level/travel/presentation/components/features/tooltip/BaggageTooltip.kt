/*
 * TooltipContent variant that carries one BaggageDto as its payload.
 */
package level.travel.presentation.components.features.tooltip

import level.travel.model.dto.package_flights.BaggageDto

class BaggageTooltip(val baggage: BaggageDto) : TooltipContent()
