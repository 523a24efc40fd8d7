/*
 * Builds push payloads from plain string maps, shaped like the data of an incoming message, and
 * checks both the posted notification and the payload's derived fields. payload() maps the data
 * through Gson into a LinkPushPayload, then passes the same map to appendParameters, which is how
 * extra keys reach the link. The first test creates the channels, posts a notification and reads
 * it back from Robolectric's shadow NotificationManager. The second checks the channel fallback
 * and which links get a timeout.
 */
package level.travel.rest

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import level.travel.GsonJsonConverter
import level.travel.fcm.Channel
import level.travel.fcm.LinkPushPayload
import level.travel.fcm.PushPayload
import level.travel.fcm.fromMap
import level.travel.model.core.PushLinkAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Push notifications: a link push's data becomes a notification whose tap carries the link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushNotificationTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * The full map, including title, body, link and channel, goes to appendParameters; only keys
     * outside those end up on the link.
     */
    private fun payload(data: Map<String, String>): PushPayload =
        (GsonJsonConverter().gson.fromMap(data, LinkPushPayload::class.java) as PushPayload).also { it.appendParameters(data) }

    @Test
    fun linkPushIsShownOnItsChannelAndOpensTheLink() {
        // Channels are created before posting, so the notification can be shown on the "ad"
        // channel.
        Channel.createAll(context)
        val data = mapOf("title" to "Скидка", "body" to "Туры в Турцию дешевле", "link" to "https://tours.example/coupons/1",
            "channel" to "ad", "kind_id" to "3")
        val push = payload(data)

        // show returns the notification id that the shadow manager is queried with below.
        val id = push.createNotification(context).show(context)

        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        val shown = manager.getNotification(id)
        assertEquals("ad", shown.channelId)
        assertEquals("Скидка", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Туры в Турцию дешевле", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // The shadow PendingIntent's savedIntent is the Intent that a tap would deliver.
        val tap = shadowOf(shown.contentIntent).savedIntent
        val action = tap.getParcelableExtra<PushLinkAction>("LINK_ACTION")!!
        // Extra data keys are appended to the link; the push's own keys are not.
        assertEquals("https://tours.example/coupons/1?kind_id=3", action.link)
        assertTrue(tap.component!!.className.endsWith("SearchTourActivity"))
    }

    @Test
    fun unknownChannelFallsBackToDefaultAndOnlyPriceAlertsExpire() {
        assertEquals(Channel.DEFAULT, Channel.findById("promo"))
        // "promo" matches no channel and falls back to DEFAULT; a link outside price alerts gives
        // a null timeout.
        assertNull(payload(mapOf("title" to "t", "body" to "b", "link" to "https://tours.example/", "channel" to "promo")).timeout)
        val alert = payload(mapOf("title" to "t", "body" to "b", "link" to "https://tours.example/price_alerts_subscription", "channel" to "ad"))
        // A price-alert link expires after 11 hours: 11 × 60 × 60 × 1000 = 39,600,000
        // milliseconds.
        assertEquals(11 * 60 * 60 * 1000, alert.timeout)
    }
}
