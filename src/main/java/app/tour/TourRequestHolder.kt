/*
 * Holds one mutable tour request. Reading it before assignment throws.
 */
package app.tour

import level.travel.model.plain_object.TourRequestPlainObject

class TourRequestHolder {
  lateinit var tourRequest: TourRequestPlainObject
}
