/*
 * Declares the asynchronous request for the citizenship list, delivered once as a Single.
 */
package level.travel.business_logic.facade.booking

import level.travel.model.plain_object.citizenship.CitizenshipPlainObject

import io.reactivex.Single

interface CitizenshipFacade {

    fun requestCitizenships(): Single<List<CitizenshipPlainObject>>
}
