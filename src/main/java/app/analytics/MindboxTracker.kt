/*
 * Analytics contract: initialize sets up the SDK, and trackEvent sends a named operation with its
 * request body.
 */
package app.analytics

import cloud.mindbox.mobile_sdk.models.operation.request.OperationBodyRequestBase

interface MindboxTracker {
    fun initialize()

    fun trackEvent(eventName: String, body: OperationBodyRequestBase)
}
