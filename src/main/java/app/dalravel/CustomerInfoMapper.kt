/*
 * Builds one customer record from a Dalravel form by handing each section to its own mapper, then
 * copying the passport, extra-document and passport-selfie photos straight from the form. Any
 * missing section or photo becomes null rather than an error.
 */
package app.dalravel

import app.format.FieldFormatter
import level.travel.model.dto.dalravel.DalravelDto
import level.travel.model.plain_object.pay_late.CustomerInfoPO

internal object CustomerInfoMapper {

    fun map(from: DalravelDto): CustomerInfoPO {
        val personalData = PersonalDataMapper.map(from.personalData)
        val registrationAddress = DalravelAddressMapper.map(from.registrationAddress)
        val residenceAddress = ResidenceAddressMapper.map(from)
        val passport = PassportMapper.map(from.document)
        // Salary is null when either the income section or its value is absent; otherwise it is
        // converted to Double.
        val salary = from.income?.income?.toDouble()
        val phone = FieldFormatter.formatPhone(from.additionalPhoneNumber?.phone)
        val work = EmploymentMapper.map(from.employment)
        return CustomerInfoPO(
            personalData,
            registrationAddress,
            residenceAddress,
            passport,
            salary,
            phone,
            work,
            from.passport?.photo0,
            from.passport?.photo1,
            from.additionalDoc?.photo0,
            from.additionalDoc?.photo1,
            from.photoWithPassport?.photo0
        )
    }
}
