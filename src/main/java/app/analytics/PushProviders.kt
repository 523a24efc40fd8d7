package app.analytics

import cloud.mindbox.mobile_sdk.pushes.a_2

/**
 * Supplies the push provider list that MindboxTrackerImpl.initialize passes to Mindbox.
 */
interface PushProviders {
    fun getProviders(): List<a_2>
}
