package level.travel.business_logic.mapper

import level.travel.business_logic.factory.TouristFactory
import level.travel.model.dto.booking.TouristDto
import level.travel.model.plain_object.order.common.request.TouristRequestPlainObject

class TouristRequestMapper private constructor() {

    // Empty fields are filled from the demo tourist
    fun map(from: TouristDto): TouristRequestPlainObject {
        // Each fallback builds a new demo tourist. Passport issue and expiry dates, visa service
        // and nationality get no fallback.
        return TouristRequestPlainObject(
            from.name.orEmpty().ifEmpty { TouristFactory.instance.createDemoTourist().name.orEmpty() },
            from.surname.orEmpty().ifEmpty { TouristFactory.instance.createDemoTourist().surname.orEmpty() },
            from.patronymic?.ifEmpty { TouristFactory.instance.createDemoTourist().passport.orEmpty() },
            from.gender ?: TouristFactory.instance.createDemoTourist().gender,
            from.birthday.orEmpty().ifEmpty { TouristFactory.instance.createDemoTourist().birthday.orEmpty() },
            from.passport.orEmpty().ifEmpty { TouristFactory.instance.createDemoTourist().passport.orEmpty() },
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
