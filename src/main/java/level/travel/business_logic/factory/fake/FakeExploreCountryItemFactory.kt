/*
 * Builds a fixed, hard-coded list of country explore links, each pairing a Russian display name
 * with a path under "/explore/Moscow-Russia/" and a two-letter code. It keeps no state, and each
 * call builds the list again.
 */
package level.travel.business_logic.factory.fake

import level.travel.model.dto.explore.ExploreLinkCountryItemDto

/**
 * Stateless singleton, so any caller can use it directly without creating an instance.
 */
object FakeExploreCountryItemFactory {

    /**
     * Returns 19 entries in a fixed order, and callers see them in that order. Every link starts
     * with the same "/explore/Moscow-Russia/" prefix followed by a country segment, so a change to
     * the origin part must be made in each entry.
     */
    fun createExploreCountryItems(): List<ExploreLinkCountryItemDto> {
        // listOf gives a read-only List, so callers cannot add or remove entries. The blank line
        // and trailing comma after the last entry do not add an element.
        return listOf(
            ExploreLinkCountryItemDto(
                text = "Россия",
                link = "/explore/Moscow-Russia/Russia",
                iso2 = "RU",
            ),
            ExploreLinkCountryItemDto(
                text = "Египет",
                link = "/explore/Moscow-Russia/Egypt",
                iso2 = "EG",
            ),
            ExploreLinkCountryItemDto(
                text = "Турция",
                link = "/explore/Moscow-Russia/Turkey",
                iso2 = "TR",
            ),
            ExploreLinkCountryItemDto(
                text = "ОАЭ",
                link = "/explore/Moscow-Russia/UAE",
                iso2 = "AE",
            ),
            ExploreLinkCountryItemDto(
                text = "Таиланд",
                link = "/explore/Moscow-Russia/Thailand",
                iso2 = "TH",
            ),
            ExploreLinkCountryItemDto(
                text = "Шри-Ланка",
                link = "/explore/Moscow-Russia/Sri_Lanka",
                iso2 = "LK",
            ),
            ExploreLinkCountryItemDto(
                text = "Мальдивы",
                link = "/explore/Moscow-Russia/Maldives",
                iso2 = "MV",
            ),
            ExploreLinkCountryItemDto(
                text = "Куба",
                link = "/explore/Moscow-Russia/Cuba",
                iso2 = "CU",
            ),
            ExploreLinkCountryItemDto(
                text = "Абхазия",
                link = "/explore/Moscow-Russia/Abhasia",
                iso2 = "AB",
            ),
            ExploreLinkCountryItemDto(
                text = "Индия",
                link = "/explore/Moscow-Russia/India",
                iso2 = "IN",
            ),
            ExploreLinkCountryItemDto(
                text = "Беларусь",
                link = "/explore/Moscow-Russia/Belarus",
                iso2 = "BY",
            ),
            ExploreLinkCountryItemDto(
                text = "Армения",
                link = "/explore/Moscow-Russia/Armenia",
                iso2 = "AM",
            ),
            ExploreLinkCountryItemDto(
                text = "Вьетнам",
                link = "/explore/Moscow-Russia/Vietnam",
                iso2 = "VN",
            ),
            ExploreLinkCountryItemDto(
                text = "Маврикий",
                link = "/explore/Moscow-Russia/Mauritius",
                iso2 = "MU",
            ),
            ExploreLinkCountryItemDto(
                text = "Сейшелы",
                link = "/explore/Moscow-Russia/Seychelles",
                iso2 = "SC",
            ),
            ExploreLinkCountryItemDto(
                text = "Индонезия",
                link = "/explore/Moscow-Russia/Indonesia",
                iso2 = "ID",
            ),
            ExploreLinkCountryItemDto(
                text = "Венесуэла",
                link = "/explore/Moscow-Russia/Venezuela",
                iso2 = "VE",
            ),
            ExploreLinkCountryItemDto(
                text = "Азербайджан",
                link = "/explore/Moscow-Russia/Azerbaijan",
                iso2 = "AZ",
            ),
            ExploreLinkCountryItemDto(
                text = "Танзания",
                link = "/explore/Moscow-Russia/Tanzania",
                iso2 = "TZ",
            ),

            )
    }
}
