/*
 * Names data sections and document photos by their snake_case wire keys, which Gson maps to each
 * constant; PhotoPO reuses this enum for its doc_type.
 */
package level.travel.model.plain_object.pay_late.enums

import com.google.gson.annotations.SerializedName

enum class DalravelRequiredFields {
    @SerializedName("personal_data")
    PERSONAL_DATA,
    @SerializedName("document")
    DOCUMENT,
    @SerializedName("income_amount")
    INCOME_AMOUNT,
    @SerializedName("registration_address")
    REGISTRATION_ADDRESS,
    @SerializedName("residence_address")
    RESIDENCE_ADDRESS,
    @SerializedName("employment")
    EMPLOYMENT,
    @SerializedName("additional_phone_number")
    ADDITIONAL_PHONE_NUMBER,
    /**
     * From here on the values are the ones PhotoPO.docType takes; a string Gson does not recognise
     * deserializes to a null constant.
     */
    @SerializedName("passport_1")
    PASSPORT_1,
    @SerializedName("passport_2")
    PASSPORT_2,
    @SerializedName("additional_doc_1")
    ADDITIONAL_DOC_1,
    @SerializedName("additional_doc_2")
    ADDITIONAL_DOC_2,
    @SerializedName("photo_with_passport")
    PHOTO_WITH_PASSPORT
}
