/*
 * Lists the phone kinds, which Gson reads and writes as lowercase strings.
 */
package level.travel.model.plain_object.pay_late

import com.google.gson.annotations.SerializedName

enum class PhoneTypePO {
    @SerializedName("home")
    HOME,

    @SerializedName("work")
    WORK,

    @SerializedName("mobile")
    MOBILE
}
