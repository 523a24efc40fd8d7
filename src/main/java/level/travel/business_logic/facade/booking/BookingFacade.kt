package level.travel.business_logic.facade.booking

import reference.ReferenceRepository

import io.reactivex.schedulers.Schedulers

import level.travel.model.plain_object.citizenship.CitizenshipPlainObject

import io.reactivex.Single

class BookingFacade(
    private val referenceNetworkService: ReferenceRepository
) : CitizenshipFacade {

    override fun requestCitizenships(): Single<List<CitizenshipPlainObject>> {
        // Only the citizenships list of the loaded response is passed on, subscribed on Schedulers.io().
        return referenceNetworkService.loadCitizenships()
            .map { it.citizenships }
            .subscribeOn(Schedulers.io())
    }
}
