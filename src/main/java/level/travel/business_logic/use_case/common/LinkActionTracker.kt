/*
 * A suspending function that records a link action and reports the outcome as a Result.
 */
package level.travel.business_logic.use_case.common

import level.travel.model.core.LinkAction

interface LinkActionTracker : suspend (LinkAction) -> Result<Unit>
