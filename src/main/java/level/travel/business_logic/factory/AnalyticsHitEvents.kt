/*
 * Builds analytics hits for the tour search flow as extension functions on AnalyticsEventFactory;
 * each call returns a new HitEvent and sends nothing itself. Screen views use PAGE_VIEW with a
 * title the caller passes in. Apply and click actions use EVENT with a title fixed to the event
 * name of the screen they belong to, so an apply hit can be matched to the view before it. Every
 * hit except the main view carries the search type under the custom key search_type. Values go
 * into customParams as enum objects, and ParamsHSDTO's serializer decides how they are written.
 */
package level.travel.business_logic.factory

import level.travel.model.analytic_objects.HitEvent
import level.travel.model.enums.SearchType
import level.travel.model.enums.search.CalendarDateClick
import level.travel.model.enums.search.DestinationType
import level.travel.model.enums.search.SearchPlace
import level.travel.model.hit_storage.dto.HitTypeHSDTO
import level.travel.model.hit_storage.dto.PageHSDTO
import level.travel.model.hit_storage.dto.params.ParamsHSDTO

/**
 * All these events report the same fixed path, so screens are told apart by event name and page
 * title rather than by path.
 */
fun AnalyticsEventFactory.mainPageView() = HitEvent(
    name = "main",
    page = PageHSDTO(
        title = "main",
        path = "https://horizon-tours.example"
    ),
    type = HitTypeHSDTO.PAGE_VIEW
)

/**
 * The four screen views below differ only in event name and take the title as given, so two calls
 * with different titles send the same event name under different page titles.
 */
fun AnalyticsEventFactory.departurePageView(searchType: SearchType, title: String) = HitEvent(
    name = "departure",
    page = PageHSDTO(
        title = title,
        path = "https://horizon-tours.example"
    ),
    type = HitTypeHSDTO.PAGE_VIEW,
    params = ParamsHSDTO(
        customParams = mapOf("search_type" to searchType)
    )
)

fun AnalyticsEventFactory.destinationPageView(searchType: SearchType, title: String) = HitEvent(
    name = "destination",
    page = PageHSDTO(
        title = title,
        path = "https://horizon-tours.example"
    ),
    type = HitTypeHSDTO.PAGE_VIEW,
    params = ParamsHSDTO(
        customParams = mapOf("search_type" to searchType)
    )
)

fun AnalyticsEventFactory.calendarPageView(searchType: SearchType, title: String) = HitEvent(
    name = "calendar",
    page = PageHSDTO(
        title = title,
        path = "https://horizon-tours.example"
    ),
    type = HitTypeHSDTO.PAGE_VIEW,
    params = ParamsHSDTO(
        customParams = mapOf("search_type" to searchType)
    )
)

fun AnalyticsEventFactory.peoplePageView(searchType: SearchType, title: String) = HitEvent(
    name = "people",
    page = PageHSDTO(
        title = title,
        path = "https://horizon-tours.example"
    ),
    type = HitTypeHSDTO.PAGE_VIEW,
    params = ParamsHSDTO(
        customParams = mapOf("search_type" to searchType)
    )
)

/**
 * The page title is the literal departure, the same string departurePageView uses as its event
 * name, whatever title that view was sent with.
 */
fun AnalyticsEventFactory.departureApplyEvent(searchType: SearchType) = HitEvent(
    type = HitTypeHSDTO.EVENT,
    name = "departure_apply",
    page = PageHSDTO(
        title = "departure",
        path = "https://horizon-tours.example",
    ),
    params = ParamsHSDTO(
        customParams = mapOf("search_type" to searchType)
    )
)

/**
 * This is the only apply hit with a second custom key: destination_type carries the
 * DestinationType passed in, next to search_type.
 */
fun AnalyticsEventFactory.destinationApplyEvent(
    searchType: SearchType,
    destinationType: DestinationType
) = HitEvent(
    type = HitTypeHSDTO.EVENT,
    name = "destination_apply",
    page = PageHSDTO(
        title = "destination",
        path = "https://horizon-tours.example",
    ),
    params = ParamsHSDTO(
        customParams = mapOf(
            "destination_type" to destinationType,
            "search_type" to searchType
        )
    )
)

fun AnalyticsEventFactory.calendarApplyEvent(searchType: SearchType) = HitEvent(
    type = HitTypeHSDTO.EVENT,
    name = "calendar_apply",
    page = PageHSDTO(
        title = "calendar",
        path = "https://horizon-tours.example",
    ),
    params = ParamsHSDTO(
        customParams = mapOf("search_type" to searchType)
    )
)

fun AnalyticsEventFactory.peopleApplyEvent(searchType: SearchType) = HitEvent(
    type = HitTypeHSDTO.EVENT,
    name = "people_apply",
    page = PageHSDTO(
        title = "people",
        path = "https://horizon-tours.example",
    ),
    params = ParamsHSDTO(
        customParams = mapOf("search_type" to searchType)
    )
)

/**
 * It shares the calendar page title with calendarApplyEvent, so only the event name tells the two
 * apart. place and date_click hold the SearchPlace and CalendarDateClick enums passed in.
 */
fun AnalyticsEventFactory.calendarDateClickEvent(
    searchType: SearchType,
    place: SearchPlace,
    click: CalendarDateClick,
) = HitEvent(
    type = HitTypeHSDTO.EVENT,
    name = "calendar_date_click",
    page = PageHSDTO(
        title = "calendar",
        path = "https://horizon-tours.example"
    ),
    params = ParamsHSDTO(
        customParams = mapOf(
            "search_type" to searchType,
            "place" to place,
            "date_click" to click,
        )
    )
)
