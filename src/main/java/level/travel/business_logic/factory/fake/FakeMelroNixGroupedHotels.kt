/*
 * Builds one grouped hotels response with an empty first list, a zero count and the RELEVANCE
 * sort. Its filters object fills only a few groups: two single checkbox lists, one meal option
 * with id "UAI" and the 5 and 4 star options. All other filter slots are null, and the last one is
 * an empty list. The search metadata holds two zeros and an empty map. Each filter entry ends with
 * the same pair of numbers, 1000 and 256, so the filter groups can be told apart only by their
 * fields and not by these numbers.
 */
package level.travel.business_logic.factory.fake

import level.travel.model.dto.analytics.SearchMetadataDto
import level.travel.model.dto.explore.MelroNixGroupedHotelsResponseDto
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.CheckboxFilterPlainObject
import level.travel.model.plain_object.GroupedHotelFiltersResponsePlainObject
import level.travel.model.plain_object.MealFilterPlainObject
import level.travel.model.plain_object.StarsFilterPlainObject

object FakeMelroNixGroupedHotels {
    /**
     * Returns a new object graph on each call, so a test that changes one response leaves the
     * others as they were.
     */
    fun createMelroNixResponse(): MelroNixGroupedHotelsResponseDto {
        // This call mixes positional and named arguments. Kotlin binds each positional argument by
        // its place, and a named argument placed among them must sit at its own position. If a
        // constructor parameter is added or reordered, the long run of nulls shifts to other
        // parameters, and the compiler gives no error as long as the types still match.
        return MelroNixGroupedHotelsResponseDto(
            emptyList(),
            0,
            MelroNixSortType.RELEVANCE,
            filters = GroupedHotelFiltersResponsePlainObject(
                null,
                null,
                listOf(
                    CheckboxFilterPlainObject(
                        true,
                        true,
                        disabled = false,
                        null,
                        1000,
                        256,
                    ),
                ),
                listOf(
                    CheckboxFilterPlainObject(
                        true,
                        true,
                        disabled = false,
                        null,
                        1000,
                        256,
                    ),
                ),
                null,
                listOf(
                    MealFilterPlainObject(
                        id = "UAI",
                        true,
                        false,
                        "Ультра всё включено",
                        1000,
                        256,
                    ),
                ),
                null,
                null,
                listOf(
                    StarsFilterPlainObject(
                        5,
                        true,
                        false,
                        1000,
                        256,
                    ),
                    StarsFilterPlainObject(
                        4,
                        true,
                        false,
                        1000,
                        256,
                    ),
                ),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                emptyList(),
            ),
            false,
            emptyList(),
            searchMetadata = SearchMetadataDto(
                0,
                0,
                emptyMap(),
            ),
        )
    }
}
