/*
 * Holds a PublishSubject of credit-id payloads; subscribers receive only emissions made after they
 * subscribe.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.view

import androidx.lifecycle.ViewModel
import io.reactivex.subjects.PublishSubject

class DalravelCreditViewModel : ViewModel() {

	val creditSubject = PublishSubject.create<DalravelCreditLiveDTO>()
}
