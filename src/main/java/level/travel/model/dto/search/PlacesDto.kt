/*
 * Groups the countries, attractions and directions lists, each typed by a nested class below.
 */
package level.travel.model.dto.search

class PlacesDto(
    val countries: List<Country>,
    val attractions: List<Attraction>,
    val directions: List<Region>
) {
    /**
     * Icon may be null, but name and description are always present.
     */
    class Attraction(val id: Int, val name: String, val description: String, val icon: String?)
    /**
     * Budget and image may be null, and visaType is kept as a plain string.
     */
    class Country(
        val id: Int,
        val nameEn: String,
        val nameRu: String,
        val iso2: String,
        val budget: Int?,
        val visaType: String,
        val image: String?,
        val closed: Boolean
    )

    class Region(val id: Int, val nameRu: String, val nameEn: String, val countryId: Int)
}
