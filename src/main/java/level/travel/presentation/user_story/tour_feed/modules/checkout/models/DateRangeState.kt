/*
 * Bindable start and end dates, each defaulting to the construction time and notifying its own
 * binding property id when set.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import androidx.databinding.BaseObservable
import java.util.Date
import level.travel.presentation.util.delegate.observable

class DateRangeState : BaseObservable() {

    var startDate: Date by observable(Date(), intArrayOf(217))
    var endDate: Date by observable(Date(), intArrayOf(78))
}
