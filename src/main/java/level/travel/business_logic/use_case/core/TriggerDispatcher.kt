/*
 * Contract for sending any number of trigger types in one call.
 */
package level.travel.business_logic.use_case.core

import level.travel.presentation.TriggerType

interface TriggerDispatcher {

    fun dispatchTriggers(vararg triggers: TriggerType)
}
