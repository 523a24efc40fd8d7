/*
 * Holds a client's id, avatar, name and bonus score for the profile header, plus an observable
 * notifications flag that decides which drawable getNotificationsIconRes returns.
 */
package level.travel.presentation.user_story.client_profile.order_feed.view_model

import androidx.databinding.BaseObservable
import level.travel.R
import level.travel.model.dto.ClientDto
import level.travel.presentation.util.delegate.observe

class ClientHeaderViewModel(client: ClientDto) : BaseObservable() {

    val clientId: Int = client.id
    val avatarUrl: String? = client.avatar
    /**
     * A null name becomes an empty string, so the header never gets null text.
     */
    val clientName: String = client.name.orEmpty()
    val bonusScore: Int = client.bonusScore

    // notifies binding ids 107 and 177 on change
    var hasNewNotifications: Boolean by observe(false, 107, 177)

    fun getNotificationsIconRes(): Int = if (hasNewNotifications) {
        R.drawable.ic_notifications_with_new
    } else {
        R.drawable.ic_notifications_without_new
    }
}
