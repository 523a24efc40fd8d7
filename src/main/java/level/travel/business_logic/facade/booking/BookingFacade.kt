package level.travel.business_logic.facade.booking

import reference.ReferenceRepository

import io.reactivex.schedulers.Schedulers

import level.travel.model.plain_object.citizenship.CitizenshipPlainObject

import io.reactivex.Single

class BookingFacade(
    private val referenceNetworkService: ReferenceRepository
) : CitizenshipFacade {

    override fun requestCitizenships(): Single<List<CitizenshipPlainObject>> {
        // Only the citizenships list of the loaded response is passed on, through F with Schedulers.io().
        return referenceNetworkService.loadCitizenships()
            .x { it.citizenships }
            .F(Schedulers.io())
    }
}
