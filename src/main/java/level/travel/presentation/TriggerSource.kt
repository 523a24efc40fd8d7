/*
 * Lets code post lists of triggers and observe them as a flow.
 */
package level.travel.presentation

import kotlinx.coroutines.flow.Flow

interface TriggerSource {
    val triggers: Flow<List<TriggerType>>
    fun postTriggers(types: List<TriggerType>)
}
