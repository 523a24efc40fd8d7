/*
 * Destination placeholder that carries only the NONE place type.
 */
package level.travel.model.plain_object

import level.travel.model.enums.TourRequestDestinationPlaceType

class DestinationNone : DestinationPlace(TourRequestDestinationPlaceType.NONE)
