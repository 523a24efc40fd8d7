/*
 * Declares tour search operations: loading and saving the tour request, fetching place images, and
 * tracking search start and end.
 */
package tour.search

import level.travel.model.plain_object.PlaceImagesPlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import io.reactivex.Completable
import io.reactivex.Single

interface TourSearchApi {
    fun observeTourRequests() : Single<TourRequestPlainObject>
    fun saveTourRequest(tourRequest: TourRequestPlainObject) : Completable
    fun trackSearchStart()
    fun getPlaceImages(currentPlaceId: Int): Single<PlaceImagesPlainObject>
    fun trackSearchEnd()
}
