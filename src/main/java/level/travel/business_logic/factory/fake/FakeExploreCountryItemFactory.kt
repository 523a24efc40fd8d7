package level.travel.business_logic.factory.fake

import level.travel.model.dto.explore.ExploreLinkCountryItemDto

/**
 * Fixed catalogue of country links for explore pages. Every landingUrl is /explore/Moscow-Russia/
 * followed by a country segment, with multi-word names joined by an underscore, as in Sri_Lanka.
 */
object FakeExploreCountryItemFactory {

    /**
     * Returns a new read-only list on each call: 19 entries in the order written. Callers that
     * need another order or a subset must build their own copy. Codes are matched as these exact
     * two-letter uppercase strings.
     */
    fun createExploreCountryItems(): List<ExploreLinkCountryItemDto> {
        // Kotlin accepts the trailing comma after the last entry, so adding a country means
        // appending one more block before the closing parenthesis.
        return listOf(
            ExploreLinkCountryItemDto(
                title = "Россия",
                landingUrl = "/explore/Moscow-Russia/Russia",
                code = "RU",
            ),
            ExploreLinkCountryItemDto(
                title = "Египет",
                landingUrl = "/explore/Moscow-Russia/Egypt",
                code = "EG",
            ),
            ExploreLinkCountryItemDto(
                title = "Турция",
                landingUrl = "/explore/Moscow-Russia/Turkey",
                code = "TR",
            ),
            ExploreLinkCountryItemDto(
                title = "ОАЭ",
                landingUrl = "/explore/Moscow-Russia/UAE",
                code = "AE",
            ),
            ExploreLinkCountryItemDto(
                title = "Таиланд",
                landingUrl = "/explore/Moscow-Russia/Thailand",
                code = "TH",
            ),
            ExploreLinkCountryItemDto(
                title = "Шри-Ланка",
                landingUrl = "/explore/Moscow-Russia/Sri_Lanka",
                code = "LK",
            ),
            ExploreLinkCountryItemDto(
                title = "Мальдивы",
                landingUrl = "/explore/Moscow-Russia/Maldives",
                code = "MV",
            ),
            ExploreLinkCountryItemDto(
                title = "Куба",
                landingUrl = "/explore/Moscow-Russia/Cuba",
                code = "CU",
            ),
            ExploreLinkCountryItemDto(
                title = "Абхазия",
                landingUrl = "/explore/Moscow-Russia/Abhasia",
                code = "AB",
            ),
            ExploreLinkCountryItemDto(
                title = "Индия",
                landingUrl = "/explore/Moscow-Russia/India",
                code = "IN",
            ),
            ExploreLinkCountryItemDto(
                title = "Беларусь",
                landingUrl = "/explore/Moscow-Russia/Belarus",
                code = "BY",
            ),
            ExploreLinkCountryItemDto(
                title = "Армения",
                landingUrl = "/explore/Moscow-Russia/Armenia",
                code = "AM",
            ),
            ExploreLinkCountryItemDto(
                title = "Вьетнам",
                landingUrl = "/explore/Moscow-Russia/Vietnam",
                code = "VN",
            ),
            ExploreLinkCountryItemDto(
                title = "Маврикий",
                landingUrl = "/explore/Moscow-Russia/Mauritius",
                code = "MU",
            ),
            ExploreLinkCountryItemDto(
                title = "Сейшелы",
                landingUrl = "/explore/Moscow-Russia/Seychelles",
                code = "SC",
            ),
            ExploreLinkCountryItemDto(
                title = "Индонезия",
                landingUrl = "/explore/Moscow-Russia/Indonesia",
                code = "ID",
            ),
            ExploreLinkCountryItemDto(
                title = "Венесуэла",
                landingUrl = "/explore/Moscow-Russia/Venezuela",
                code = "VE",
            ),
            ExploreLinkCountryItemDto(
                title = "Азербайджан",
                landingUrl = "/explore/Moscow-Russia/Azerbaijan",
                code = "AZ",
            ),
            ExploreLinkCountryItemDto(
                title = "Танзания",
                landingUrl = "/explore/Moscow-Russia/Tanzania",
                code = "TZ",
            ),

            )
    }
}
