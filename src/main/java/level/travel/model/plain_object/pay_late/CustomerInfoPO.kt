/*
 * Carries the customer's application data. DalravelCreditPO uses it for both customerInfo and
 * previousData, and two wrappers send it under the customer_info key.
 */
package level.travel.model.plain_object.pay_late

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a partly filled form deserializes with missing keys as null. The
 * passport, additional-doc and photo fields are bare Long numbers, not FilePO objects. It is not a
 * data class, so equality is by reference.
 */
class CustomerInfoPO(
    @SerializedName("personal_data") val personalData: PersonalData?,
    @SerializedName("registration_address") val registrationAddress: DalravelAddress?,
    @SerializedName("residence_address") val residenceAddress: DalravelAddress?,
    @SerializedName("document") val document: DocumentPO?,
    @SerializedName("income_amount") val incomeAmount: Double?,
    @SerializedName("additional_phone_number") val additionalPhoneNumber: String?,
    @SerializedName("employment") val employment: EmploymentPO?,
    @SerializedName("passport_1") val passport1: Long?,
    @SerializedName("passport_2") val passport2: Long?,
    @SerializedName("additional_doc_1") val additionalDoc1: Long?,
    @SerializedName("additional_doc_2") val additionalDoc2: Long?,
    @SerializedName("photo_with_passport") val photoWithPassport: Long?,
)
