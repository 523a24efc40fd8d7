/*
 * Supplies the tourist checkout step through three facades: it forwards the citizenship list,
 * loads the saved tourists of the locally stored client with that client's auth token, and sends
 * one tourist for validation against a package. The two lookups it builds itself are subscribed on
 * the io scheduler. The citizenship call is returned as the facade gives it.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist

import io.reactivex.schedulers.Schedulers
import app.gateway.TouristSource
import level.travel.business_logic.facade.booking.CitizenshipFacade
import level.travel.business_logic.facade.client.ClientFacade2
import level.travel.model.dto.booking.TouristDto
import level.travel.model.plain_object.citizenship.CitizenshipPlainObject
import level.travel.model.plain_object.client.tourists.ClientTouristPlainObject
import level.travel.model.plain_object.tourists.TouristValidatePlainObject
import level.travel.model.plain_object.tourists.TouristValidateRequestPlainObject
import level.travel.model.plain_object.tourists.TouristValidateResponsePlainObject
import io.reactivex.Maybe
import io.reactivex.Single

class BookingUseCase(
    private val clientFacade: ClientFacade2,
    private val bookingFacade: CitizenshipFacade,
    private val touristsFacade: TouristSource
) : CitizenshipSource {

    /**
     * Implements CitizenshipSource by returning the facade's Single unchanged; unlike the other
     * two methods, no subscribeOn is added here.
     */
    override fun loadCitizenships(): Single<List<CitizenshipPlainObject>> =
            bookingFacade.requestCitizenships()

    /**
     * Completes empty both when no local client is stored and when the stored client has no token;
     * subscribeOn puts the local lookup and the tourist request on the io scheduler.
     */
    fun fetchClientTourists(): Maybe<List<ClientTouristPlainObject>> =
            clientFacade.loadLocalClient()
                    .flatMap {
                        val authToken = it.authToken
                        // loadTourists needs the auth token, so a client without one gets Maybe.empty()
                        // and no tourist request is made.
                        if (authToken == null) Maybe.empty()
                        else clientFacade.fetchClientTourists(authToken)
                    }
                    .subscribeOn(Schedulers.io())

    /**
     * packageId and flightPairId (may be null) go into the request unchanged.
     */
    fun validateTourist(packageId: Int, flightPairId: String?, tourist: TouristDto): Single<TouristValidateResponsePlainObject> {
        // Fields are copied one by one, and TouristDto.passport becomes passportNumber, so a
        // new tourist field must be added here too.
        val touristValidate = TouristValidatePlainObject(
                gender = tourist.gender,
                name = tourist.name,
                surname = tourist.surname,
                patronymic = tourist.patronymic,
                birthday = tourist.birthday,
                passportExpiresOn = tourist.passportExpiresOn,
                passportNumber = tourist.passport,
                visaService = tourist.visaService,
                nationalityId = tourist.nationalityId
        )

        // Only this request is subscribed on io; the mapping above runs on the caller's thread at
        // the moment validateTourist is called.
        return touristsFacade.validateTourists(
                TouristValidateRequestPlainObject(
                        packageId = packageId,
                        tourist = touristValidate,
                        flightPairId = flightPairId
                )
        ).subscribeOn(Schedulers.io())
    }
}
