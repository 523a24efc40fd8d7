/*
 * Calls DeepLinkCheckUseCase directly on two intents to see which link source it picks. The use
 * case is built once over a Robolectric activity that has gone through setup, plus a session
 * controller from PresentationModule. Each call's Result is unwrapped with getOrThrow.
 */
package level.travel.rest

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import app.di2.PresentationModule
import kotlinx.coroutines.runBlocking
import level.travel.business_logic.use_case.common.DeepLinkCheckUseCase
import level.travel.model.core.DeepLinkAction
import level.travel.model.core.PushLinkAction
import level.travel.model.enums.LinkProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Where a deep link comes from: a notification's tap carries its link in LINK_ACTION and
 * wins over everything else; an AppMetrica install referrer yields the intent's own site link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkSourcesTest {

    private val check = DeepLinkCheckUseCase(Robolectric.buildActivity(ComponentActivity::class.java).setup().get(), PresentationModule().provideSessionController())

    @Test
    fun aNotificationsLinkComesFirstThenTheAppMetricaReferrer() = runBlocking {
        val push = PushLinkAction("https://tours.example/orders/7", LinkProvider.MIND_BOX, "m1", null)
        // The intent's own URI names a different page than the extra does, so the result shows
        // which one is used.
        val tap = Intent(Intent.ACTION_VIEW, Uri.parse("https://tours.example/contacts")).putExtra("LINK_ACTION", push)
        val first = check(tap).getOrThrow()!!
        assertEquals(push.link to LinkProvider.MIND_BOX, first.link to first.provider)

        val referred = Intent(Intent.ACTION_VIEW, Uri.parse("https://tours.example/client"))
            .putExtra("market_referrer", "utm_source=appmetrica_tracking")
        // Without LINK_ACTION, the result is a DeepLinkAction carrying the intent's own URI.
        val action = check(referred).getOrThrow() as DeepLinkAction
        assertEquals("https://tours.example/client", action.link)
        assertEquals(LinkProvider.APP_METRIKA, action.provider)
    }
}
