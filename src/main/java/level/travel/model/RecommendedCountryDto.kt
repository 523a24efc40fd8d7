/*
 * Immutable value holder; a plain class, so its equality is by identity.
 */
package level.travel.model

import java.util.Date

class RecommendedCountryDto(val text: String, val link: String, val image: String, val price: Int, val startDate: Date)
