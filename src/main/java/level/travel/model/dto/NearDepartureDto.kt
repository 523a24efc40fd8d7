/*
 * Plain holder of a text, an integer price and a link.
 */
package level.travel.model.dto

class NearDepartureDto (
        val text: String,
        val price: Int,
        val link: String
)
