/*
 * Handles push payloads and clears notifications whose lifetime has run out. handle either posts
 * the payload's link action to the in-app bus, when the app session and the active flow are both
 * on and the link type is a coupon type, or builds and shows a system notification. A shown
 * notification with a timeout is stored with its end time through the DAO; removeExpired later
 * lists the stored entries for the current time, cancels each one and deletes its row.
 */
package app.notification

import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import app.dao.NotificationDao
import app.config3.AppConstants
import cloud.mindbox.mobile_sdk.Mindbox
import level.travel.LevelTravelApp
import level.travel.fcm.MindBoxPushPayload
import level.travel.fcm.PushPayload
import level.travel.model.core.LinkAction
import level.travel.model.room_object.NotificationRoomObject
import level.travel.presentation.LinkActionBus
import level.travel.presentation.SessionController
import level.travel.presentation.util.extensions.getLinkType
import org.joda.time.DateTime
import java.util.Date

class NotificationHandlerImpl(
    private val context: Context,
    private val notificationDao: NotificationDao,
    private val linkProvider: LinkActionBus,
    private val sessionProvider: SessionController
) : NotificationHandler {

    private fun saveNotification(id: Int, notificationData: PushPayload) {
        // Only payloads with a timeout are stored here; for example, a timeout of 60000 stores an
        // end time one minute from now.
        notificationData.timeout?.let { timeout ->
            val endTime = DateTime().plusMillis(timeout).toDate()
            NotificationRoomObject(id, endTime)
                .also(notificationDao::saveNotification)
        }
    }

    private fun openLink(action: LinkAction) {
        linkProvider.postAction(action)
    }

    private fun showNotification(notificationData: PushPayload) {
        notificationData.createNotification(context)
            .show(context)
            .also { notificationId -> saveNotification(notificationId, notificationData) }
    }

    override fun handle(notificationData: PushPayload) {

        // Mindbox payloads are reported to the Mindbox SDK before the display decision, whichever
        // branch follows.
        if (notificationData is MindBoxPushPayload) {
            Mindbox.onPushReceived(context, notificationData.uniqueKey)
        }

        // The cast requires the application context to be a LevelTravelApp, otherwise it throws
        // ClassCastException.
        val application = (context.applicationContext as LevelTravelApp)
        val action = notificationData.linkAction
        val linkType = Uri.parse(action.link).getLinkType()

        // While the app is in an active session, supported links are opened directly instead of notifying
        when {
            application.sessionActive && sessionProvider.activeFlow.value && AppConstants.couponLinkTypes.contains(linkType) -> {
                openLink(action)
            }
            else -> showNotification(notificationData)
        }
    }

    override fun removeExpired(): Int {
        // Asks the DAO for outdated entries, passing the current time as the reference point.
        val outdated: List<NotificationRoomObject> = notificationDao.listNotifications(Date())

        outdated.forEach { note ->
            val id: Int = note.id
            cancelNotification(id)
            notificationDao.deleteNotification(id)
        }
        // The count equals the rows listed, each of which has been cancelled and deleted above.
        return outdated.size
    }

    fun cancelNotification(id: Int) {
        NotificationManagerCompat.from(context).cancel(id)
    }
}
