/*
 * A suspending function of phone, country code and event that returns a boolean Result.
 */
package level.travel.business_logic.use_case.auth

import level.travel.model.plain_object.auth.SendOtpSmsPlainObject

interface SendSmsCodeUseCaseContract :
	suspend (String, Int, SendOtpSmsPlainObject.Event) -> Result<Boolean>
