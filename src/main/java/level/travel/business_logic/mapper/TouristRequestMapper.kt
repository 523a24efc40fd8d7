/*
 * Builds a tourist request from a booking tourist. Blank personal fields are filled from a demo
 * tourist, and passport dates, visa service and nationality are passed through.
 */
package level.travel.business_logic.mapper

import level.travel.business_logic.factory.TouristFactory
import level.travel.model.dto.booking.TouristDto
import level.travel.model.plain_object.order.common.request.TouristRequestPlainObject

class TouristRequestMapper private constructor() {

    // Empty fields are filled from the demo tourist
    fun map(from: TouristDto): TouristRequestPlainObject {
        // Name, surname, birthday and passport treat null and empty alike. A patronymic is
        // replaced only when empty, so a null one stays null, and gender only when null. Each
        // fallback calls createDemoTourist again, and the nationality id is sent as text.
        return TouristRequestPlainObject(
            from.name.orEmpty().ifEmpty { TouristFactory.createDemoTourist().name.orEmpty() },
            from.surname.orEmpty().ifEmpty { TouristFactory.createDemoTourist().surname.orEmpty() },
            from.patronymic?.ifEmpty { TouristFactory.createDemoTourist().patronymic.orEmpty() },
            from.gender ?: TouristFactory.createDemoTourist().gender,
            from.birthday.orEmpty().ifEmpty { TouristFactory.createDemoTourist().birthday.orEmpty() },
            from.passport.orEmpty().ifEmpty { TouristFactory.createDemoTourist().passport.orEmpty() },
            from.passportExpiresOn,
            from.passportIssuedOn,
            from.visaService,
            from.nationalityId.toString()
        )

    }

    companion object {
        val instance = TouristRequestMapper()
    }
}
