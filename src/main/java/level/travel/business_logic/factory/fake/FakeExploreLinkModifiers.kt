/*
 * Builds a fixed list of explore link modifiers for one origin and destination route. Each entry
 * pairs a Russian label with a path that adds a modifier slug to the same
 * "/explore/Moscow-Russia/West_coast-Mauritius/" prefix. The slugs cover a season, the number of
 * travellers, the trip length, weekends, travel with a child, hot deals or a holiday. The function
 * builds a new read-only List on each call, so callers share no state.
 */
package level.travel.business_logic.factory.fake

import level.travel.model.dto.explore.ExploreLinkModifiersDto

/**
 * A stateless singleton, so its function can be called from anywhere with no setup.
 */
object FakeExploreLinkModifiers {
    /**
     * Holds 33 entries in display order as written, and nothing sorts them. The order runs from
     * the four seasons to one through four travellers, weekends, trip lengths of 4 to 15 days and
     * then 21 days, travel with a child and the holidays. No label is derived from its slug or the
     * other way round: "На 7 дней" pairs with for_7_days only because both are written out by
     * hand. A new entry therefore needs both strings, and each path must keep the shared prefix.
     */
    fun createModifiers() = listOf(
        ExploreLinkModifiersDto("Зима", "/explore/Moscow-Russia/West_coast-Mauritius/winter"),
        ExploreLinkModifiersDto("Весна", "/explore/Moscow-Russia/West_coast-Mauritius/spring"),
        ExploreLinkModifiersDto("Лето", "/explore/Moscow-Russia/West_coast-Mauritius/summer"),
        ExploreLinkModifiersDto("Осень", "/explore/Moscow-Russia/West_coast-Mauritius/autumn"),
        ExploreLinkModifiersDto("На одного", "/explore/Moscow-Russia/West_coast-Mauritius/for_one"),
        ExploreLinkModifiersDto("На двоих", "/explore/Moscow-Russia/West_coast-Mauritius/for_two"),
        ExploreLinkModifiersDto("На троих", "/explore/Moscow-Russia/West_coast-Mauritius/for_three"),
        ExploreLinkModifiersDto("На четверых", "/explore/Moscow-Russia/West_coast-Mauritius/for_four"),
        ExploreLinkModifiersDto("Туры выходного дня", "/explore/Moscow-Russia/West_coast-Mauritius/weekends"),
        ExploreLinkModifiersDto("На 4 дня", "/explore/Moscow-Russia/West_coast-Mauritius/for_4_days"),
        ExploreLinkModifiersDto("На 5 дней", "/explore/Moscow-Russia/West_coast-Mauritius/for_5_days"),
        ExploreLinkModifiersDto("На 6 дней", "/explore/Moscow-Russia/West_coast-Mauritius/for_6_days"),
        ExploreLinkModifiersDto("На 7 дней", "/explore/Moscow-Russia/West_coast-Mauritius/for_7_days"),
        ExploreLinkModifiersDto("На 8 дней", "/explore/Moscow-Russia/West_coast-Mauritius/for_8_days"),
        ExploreLinkModifiersDto("На 9 дней", "/explore/Moscow-Russia/West_coast-Mauritius/for_9_days"),
        ExploreLinkModifiersDto("На 10 дней", "/explore/Moscow-Russia/West_coast-Mauritius/for_10_days"),
        ExploreLinkModifiersDto("На 11 дней", "/explore/Moscow-Russia/West_coast-Mauritius/for_11_days"),
        ExploreLinkModifiersDto("На 12 дней", "/explore/Moscow-Russia/West_coast-Mauritius/for_12_days"),
        ExploreLinkModifiersDto("На 13 дней", "/explore/Moscow-Russia/West_coast-Mauritius/for_13_days"),
        ExploreLinkModifiersDto("На 14 дней", "/explore/Moscow-Russia/West_coast-Mauritius/for_14_days"),
        ExploreLinkModifiersDto("На 15 дней", "/explore/Moscow-Russia/West_coast-Mauritius/for_15_days"),
        ExploreLinkModifiersDto("На 21 день", "/explore/Moscow-Russia/West_coast-Mauritius/for_21_days"),
        ExploreLinkModifiersDto("С ребенком", "/explore/Moscow-Russia/West_coast-Mauritius/with_kid"),
        ExploreLinkModifiersDto(
            "Туры на Новый год",
            "/explore/Moscow-Russia/West_coast-Mauritius/new_year",
        ),
        ExploreLinkModifiersDto(
            "На осенние каникулы",
            "/explore/Moscow-Russia/West_coast-Mauritius/autumn_holiday",
        ),
        ExploreLinkModifiersDto("Горящие туры", "/explore/Moscow-Russia/West_coast-Mauritius/hot"),
        ExploreLinkModifiersDto(
            "На майские праздники",
            "/explore/Moscow-Russia/West_coast-Mauritius/may_holiday",
        ),
        ExploreLinkModifiersDto("На 1 мая", "/explore/Moscow-Russia/West_coast-Mauritius/may_1"),
        ExploreLinkModifiersDto("На 9 мая", "/explore/Moscow-Russia/West_coast-Mauritius/may_9"),
        ExploreLinkModifiersDto(
            "На 12 июня",
            "/explore/Moscow-Russia/West_coast-Mauritius/june_12",
        ),
        ExploreLinkModifiersDto(
            "На 23 февраля",
            "/explore/Moscow-Russia/West_coast-Mauritius/february_23",
        ),
        ExploreLinkModifiersDto(
            "На 8 марта",
            "/explore/Moscow-Russia/West_coast-Mauritius/march_8",
        ),
        ExploreLinkModifiersDto(
            "На весенние каникулы",
            "/explore/Moscow-Russia/West_coast-Mauritius/spring_holiday",
        ),
    )
}
