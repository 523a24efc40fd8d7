package app.analytics

import cloud.mindbox.mindbox_firebase.b_2
import cloud.mindbox.mobile_sdk.pushes.a_2

class DefaultPushProviders : PushProviders {
    override fun getProviders(): List<a_2> {
        // Exactly one provider, b_2.a from the mindbox_firebase module.
        return listOf(b_2.a)
    }
}
