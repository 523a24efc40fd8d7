package level.travel.model.plain_object.pay_late

import com.google.gson.annotations.SerializedName
import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields

/**
 * docType reuses DalravelRequiredFields, so photo kinds share keys such as passport_1.
 */
class PhotoPO(
    @SerializedName("file_id")
    val fileId: Long,
    @SerializedName("doc_type")
    val docType: DalravelRequiredFields
)
