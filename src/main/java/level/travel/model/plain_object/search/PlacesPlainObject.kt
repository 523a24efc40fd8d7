/*
 * Holds a places response parsed by Gson as three lists: countries, attractions and directions.
 * Each list element is mapped by its nested class from the JSON keys in the annotations.
 */
package level.travel.model.plain_object.search

import com.google.gson.annotations.SerializedName

class PlacesPlainObject(

        @SerializedName("countries") val countries: List<Country>,

        @SerializedName("attractions") val attractions: List<Attraction>,

        @SerializedName("directions") val directions: List<Direction>
) {

    /**
     * Unlike the autocomplete result, every country field here is non-null, including budget,
     * visaType and image. closed is a plain Boolean flag.
     */
    class Country(

            @SerializedName("id") val id: Int,

            @SerializedName("name") val name: String,

            @SerializedName("name_en") val nameEn: String,

            @SerializedName("iso2") val iso2: String,

            @SerializedName("budget") val budget: Int,

            @SerializedName("visa_type") val visaType: String,

            @SerializedName("image") val image: String,

            @SerializedName("closed") val closed: Boolean
    )


    /**
     * Only description and icon may be null for an attraction.
     */
    class Attraction(

            @SerializedName("id") val id: Int,

            @SerializedName("name") val name: String,

            @SerializedName("description") val description: String?,

            @SerializedName("icon") val icon: String?
    )


    /**
     * A direction refers to its country only through countryId.
     */
    class Direction(

            @SerializedName("id") val id: Int,

            @SerializedName("name") val name: String,

            @SerializedName("name_en") val nameEn: String,

            @SerializedName("name_ru_form3") val nameRuForm3: String,

            @SerializedName("country_id") val countryId: Int
    )
}
