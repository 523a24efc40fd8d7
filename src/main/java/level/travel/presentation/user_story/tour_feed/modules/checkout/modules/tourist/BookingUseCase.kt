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

/**
 * Serves the tourist step of checkout: citizenships, the client's saved tourists and per-tourist
 * validation, each passed to its facade.
 */
class BookingUseCase(
    private val clientFacade: ClientFacade2,
    private val bookingFacade: CitizenshipFacade,
    private val touristsFacade: TouristSource
) : CitizenshipSource {

    override fun loadCitizenships(): Single<List<CitizenshipPlainObject>> =
            bookingFacade.requestCitizenships()

    fun fetchClientTourists(): Maybe<List<ClientTouristPlainObject>> =
            clientFacade.loadClient()
                    .p {
                        val authToken = it.authToken
                        // loadTourists needs the auth token, so a client without one gets Maybe.empty()
                        // and no tourist request is made.
                        if (authToken == null) Maybe.empty()
                        else clientFacade.loadTourists(authToken)
                    }
                    .G(Schedulers.io())

    /**
     * index is this tourist's position in the booking and token may be null; both go into the
     * request unchanged.
     */
    fun validateTourist(index: Int, token: String?, tourist: TouristDto): Single<TouristValidateResponsePlainObject> {
        // Fields are copied one by one, and TouristDto.visaService becomes visaServiceType, so a
        // new tourist field must be added here too.
        val touristValidate = TouristValidatePlainObject(
                gender = tourist.gender,
                name = tourist.name,
                surname = tourist.surname,
                patronymic = tourist.patronymic,
                birthday = tourist.birthday,
                passportExpiresOn = tourist.passportExpiresOn,
                passport = tourist.passport,
                visaServiceType = tourist.visaService,
                nationalityId = tourist.nationalityId
        )

        return touristsFacade.validateTourists(
                TouristValidateRequestPlainObject(
                        currentTouristIndex = index,
                        tourist = touristValidate,
                        touristToken = token
                )
        ).F(Schedulers.io())
    }
}
