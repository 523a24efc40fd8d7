/*
 * Converts an employment section into an EmploymentPO, or returns null when the section is absent.
 */
package app.dalravel

import app.format.FieldFormatter
import level.travel.model.dto.dalravel.DalravelEmploymentDto
import level.travel.model.plain_object.pay_late.EmploymentPO
import level.travel.model.plain_object.pay_late.PhoneTypePO

internal object EmploymentMapper {

    fun map(dto: DalravelEmploymentDto?): EmploymentPO? =
        dto?.let {
            // The employer phone goes through FieldFormatter.formatPhone and is always tagged as a
            // work phone.
            EmploymentPO(
                it.type,
                it.company,
                it.period,
                it.position,
                FieldFormatter.formatPhone(it.phone),
                PhoneTypePO.WORK
            )
        }
}
