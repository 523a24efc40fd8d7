/*
 * Passes posted link actions on to whoever collects the actions flow.
 */
package level.travel.presentation

import kotlinx.coroutines.flow.Flow
import level.travel.model.core.LinkAction

interface LinkActionBus {
    val actions: Flow<LinkAction>
    fun postAction(action: LinkAction)
}
