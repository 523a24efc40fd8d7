/*
 * A DalravelState with its own header string and a nullable status reason.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel

import level.travel.R
import level.travel.model.plain_object.pay_late.DalraVelCreditStatusReasonPO

class Additional(val statusReason: DalraVelCreditStatusReasonPO?) : DalravelState(R.string.dalravel_additional_header)
