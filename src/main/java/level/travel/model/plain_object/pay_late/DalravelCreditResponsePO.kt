package level.travel.model.plain_object.pay_late

import com.google.gson.annotations.SerializedName

/**
 * Gson fills dalravelCredit by reflection, so a missing key leaves it null despite its type.
 */
class DalravelCreditResponsePO(
    @SerializedName("dalravel_credit") val dalravelCredit: DalravelCreditPO
)
