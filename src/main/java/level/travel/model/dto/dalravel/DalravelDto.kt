package level.travel.model.dto.dalravel

/**
 * Each section may be null; three of them share DalravelPhotoDto.
 */
class DalravelDto(
    val personalData: DalravelPersonalDto?,
    val registrationAddress: DalravelAddressDto?,
    val residenceAddress: DalravelResidenceAddressDto?,
    val document: DalravelPassportDto?,
    val additionalPhoneNumber: DalravelPhoneDto?,
    val employment: DalravelEmploymentDto?,
    val income: DalravelIncomeDto?,
    val passport: DalravelPhotoDto?,
    val additionalDoc: DalravelPhotoDto?,
    val photoWithPassport: DalravelPhotoDto?
)
