/*
 * Supplies the list of push services that MindboxTrackerImpl hands to the SDK at init;
 * DefaultPushProviders returns a single one.
 */
package app.analytics

import cloud.mindbox.mobile_sdk.pushes.MindboxPushService

interface PushProviders {
    fun getProviders(): List<MindboxPushService>
}
