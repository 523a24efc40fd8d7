/*
 * Pairs an event name with a typed Mindbox operation request body.
 */
package level.travel.model.analytic_objects

import cloud.mindbox.mobile_sdk.models.operation.request.OperationBodyRequestBase

data class MindBoxEvent(
    val name: String,
    val content: OperationBodyRequestBase
): Event()
