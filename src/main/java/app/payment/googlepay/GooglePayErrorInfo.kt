/*
 * Holds a Google Pay error code and message as IGooglePayErrorData.
 */
package app.payment.googlepay

import level.travel.model.enums.google_pay.IGooglePayErrorData

class GooglePayErrorInfo(
    override val code: Int,
    override val message: String
) : IGooglePayErrorData
