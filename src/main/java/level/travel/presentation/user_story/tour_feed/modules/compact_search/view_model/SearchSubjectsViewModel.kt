/*
 * A ViewModel holding three RxJava PublishSubjects that pass a tour request, a Unit signal and a
 * selected tour request to whoever is subscribed at the moment each value is emitted.
 */
package level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.reactivex.subjects.PublishSubject
import level.travel.model.plain_object.TourRequestPlainObject

class SearchSubjectsViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    private val savedState = savedStateHandle
    val tourRequestSubject = PublishSubject.create<TourRequestPlainObject>()
    val signalSubject = PublishSubject.create<Unit>()
    val selectedTourRequestSubject = PublishSubject.create<TourRequestPlainObject>()
}
