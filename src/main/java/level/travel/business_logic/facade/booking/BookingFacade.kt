package level.travel.business_logic.facade.booking

import reference.ReferenceRepository

import ec.a_2

import level.travel.model.plain_object.citizenship.CitizenshipPlainObject

import tb.v_2

class BookingFacade(
    private val referenceNetworkService: ReferenceRepository
) : CitizenshipFacade {

    override fun requestCitizenships(): v_2<List<CitizenshipPlainObject>> {
        // Only the citizenships list of the loaded response is passed on, through F with a_2.c().
        return referenceNetworkService.loadCitizenships()
            .x { it.citizenships }
            .F(a_2.c())
    }
}
