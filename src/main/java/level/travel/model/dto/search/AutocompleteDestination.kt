/*
 * A closed set of autocomplete destination variants, each a data class holding only its own
 * fields. Each subclass fixes the shared type tag by passing its own DestinationType constant to
 * the base constructor. Callers can branch on that tag or on the subclass itself.
 */
package level.travel.model.dto.search

import java.util.Date
import level.travel.model.enums.SearchType
import level.travel.model.enums.search.DestinationType

/**
 * Callers never set type; each subclass supplies it. Because the class is sealed, a when over all
 * five subclasses needs no else branch.
 */
sealed class AutocompleteDestination(val type: DestinationType) {
    /**
     * Budget and image are nullable; closed is a required flag.
     */
    data class Country(
        val id: Int,
        val nameRu: String,
        val nameEn: String,
        val iso2: String,
        val budget: Int?,
        val visaType: String,
        val image: String?,
        val closed: Boolean
    ) : AutocompleteDestination(DestinationType.Country)

    /**
     * Carries its parent country's id, image, visa type and closed flag flat, beside the region's
     * own names.
     */
    data class Region(
        val id: Int,
        val nameRu: String,
        val nameEn: String,
        val countryNameRu: String,
        val countryNameEn: String,
        val iso2: String,
        val activeRegions: String,
        val countryId: Int,
        val countryImage: String?,
        val countryVisaType: String,
        val countryClosed: Boolean
    ) : AutocompleteDestination(DestinationType.Region)

    /**
     * Metaregion is the only variant with no iso2 code or country fields.
     */
    data class Metaregion(
        val id: Int,
        val name: String,
        val description: String,
        val icon: String?
    ) : AutocompleteDestination(DestinationType.Metaregion)

    /**
     * City, public URL and stars may be null; the country fields follow the same pattern as
     * Region.
     */
    data class Hotel(
        val id: Int,
        val name: String,
        val iso2: String,
        val countryNameRu: String,
        val cityName: String?,
        val publicUrl: String?,
        val stars: Int?,
        val countryId: Int,
        val countryImage: String?,
        val countryVisaType: String,
        val countryClosed: Boolean
    ) : AutocompleteDestination(DestinationType.Hotel)

    /**
     * Records a past search: the party (kids as a list, adults as a count), the departure, a
     * destination given by nullable country, region, hotel or metaregion ids, and start and end
     * dates, each with a from/to range. Only the destination country names are non-null.
     */
    data class History(
        val kids: List<Int>,
        val adults: Int,
        val destinationCountryClosed: Boolean,

        val destinationCountryId: Int?,
        val destinationCountryNameRu: String,
        val destinationCountryNameEn: String,
        val destinationRegionNameRu: String?,
        val countryBackgroundImage: String?,

        val departureCityNameEn: String?,
        val departureCityNameRu: String?,
        val departureCityNameRuForm2: String?,

        val destinationRegionId: Int?,

        val destinationHotelId: Int?,
        val destinationHotelNameRu: String?,

        val departureCountryId: Int?,
        val departureCityId: Int?,

        val metaregionName: String?,
        val metaregionId: Int?,

        val startDate: Date,
        val startDateFrom: Date,
        val startDateTo: Date,

        val endDate: Date,
        val endDateFrom: Date,
        val endDateTo: Date,

        val searchType: SearchType,

        ) : AutocompleteDestination(DestinationType.History)
}
