/*
 * Type and period are required plain-object values, while the company, position and phone strings
 * may be null.
 */
package level.travel.model.dto.dalravel

import level.travel.model.plain_object.pay_late.EmploymentPeriodPO
import level.travel.model.plain_object.pay_late.EmploymentTypePO

class DalravelEmploymentDto(
    val type: EmploymentTypePO,
    val company: String?,
    val period: EmploymentPeriodPO,
    val position: String?,
    val phone: String?
)
