/*
 * Maps the personal section into PersonalData and formats the birth date and phone through
 * FieldFormatter. A missing section gives null.
 */
package app.dalravel

import app.format.FieldFormatter
import level.travel.model.dto.dalravel.DalravelPersonalDto
import level.travel.model.plain_object.pay_late.PersonalData

internal object PersonalDataMapper {

    fun map(dto: DalravelPersonalDto?) =
        dto?.let {
            PersonalData(
                it.name,
                it.surname,
                it.patronymic,
                FieldFormatter.formatDate(it.birthDate),
                it.birthPlace,
                FieldFormatter.formatPhone(it.phone)
            )
        }
}
