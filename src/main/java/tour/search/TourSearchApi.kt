package tour.search

import level.travel.model.plain_object.PlaceImagesPlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import rx.RxCompletable
import rx.RxSingle

/**
 * Operations for the tour search screen: the tour request, place images and search analytics.
 */
interface TourSearchApi {
    fun observeTourRequests() : RxSingle<TourRequestPlainObject>
    fun saveTourRequest(tourRequest: TourRequestPlainObject) : RxCompletable
    fun trackSearchStart()
    fun getPlaceImages(currentPlaceId: Int): RxSingle<PlaceImagesPlainObject>
    fun trackSearchEnd()
}
