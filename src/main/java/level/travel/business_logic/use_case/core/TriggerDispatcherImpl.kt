/*
 * Forwards dispatched triggers to a TriggerSource as a single list, keeping argument order.
 */
package level.travel.business_logic.use_case.core

import level.travel.presentation.TriggerSource
import level.travel.presentation.TriggerType

class TriggerDispatcherImpl(
    private val triggerProvider: TriggerSource,
): TriggerDispatcher {

    override fun dispatchTriggers(vararg triggers: TriggerType) {
        triggerProvider.postTriggers(listOf(*triggers))
    }
}
