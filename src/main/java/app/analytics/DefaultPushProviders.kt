package app.analytics

import cloud.mindbox.mindbox_firebase.MindboxFirebase
import cloud.mindbox.mobile_sdk.pushes.MindboxPushService

class DefaultPushProviders : PushProviders {
    override fun getProviders(): List<MindboxPushService> {
        // Exactly one provider, MindboxFirebase from the mindbox_firebase module.
        return listOf(MindboxFirebase)
    }
}
