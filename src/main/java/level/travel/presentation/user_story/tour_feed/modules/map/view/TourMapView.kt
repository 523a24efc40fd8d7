package level.travel.presentation.user_story.tour_feed.modules.map.view

import level.travel.model.dto.GroupedHotelDto
import level.travel.model.plain_object.TourRequestPlainObject
import markers.HotelMarkerEntry
import map.loading.MapLoadingState

/**
 * Contract the map module drives: hotel markers, camera bounds, and the detail, filter and preview
 * panels.
 */
interface TourMapView {

    /**
     * Показать массив отелей с заданными ценами на карте
     */
    fun showHotels(hotels: List<HotelMarkerEntry>)

    /**
     * Установить границы цента на карте, показав объекты на экране
     */
    fun fitBounds(lat1: Double, lng1: Double, lat2: Double, lng2: Double)

    /**
     * Показать нижнюю панель с информацией об отеле, по которому был клик
     *
     * @param hotel выбранный отель
     * @param requestPlainObject запрос с дополнительными данными
     * @param centerMap переместить карту к выбранному объекту
     */
    fun showHotelDetails(
        hotel: GroupedHotelDto,
        requestPlainObject: TourRequestPlainObject,
        centerMap: Boolean,
        animate: Boolean
    )

    /**
     * Показать правую нижнюю панель с установками
     */
    fun showFilters(mapLoadingState: MapLoadingState)

    /**
     * Removes the hotel markers from the map without touching the panels.
     */
    fun clearMarkers()

    /**
     * Показать превью отеля, при установке радиуса
     */
    fun showHotelPreview(hotel: GroupedHotelDto)

    /**
     * Скрыть превью отеля
     */
    fun hideHotelPreview()
}
