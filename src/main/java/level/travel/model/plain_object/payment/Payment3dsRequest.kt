/*
 * Holds 3-D Secure challenge inputs without Gson key names; only acsUrl is required.
 */
package level.travel.model.plain_object.payment

class Payment3dsRequest(
    val acsUrl: String,
    val paReq: String?,
    val md: String?,
    val creq: String?,
    val threeDSSessionData: String?,
    val postbackUrl: String?
)
