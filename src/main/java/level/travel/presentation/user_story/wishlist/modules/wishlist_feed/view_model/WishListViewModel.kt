/*
 * Shares feed state: a PublishSubject passes each response only to current subscribers, and
 * LiveData holds an item count.
 */
package level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.subjects.PublishSubject

import level.travel.model.plain_object.wishlist.WishListResponsePlainObject

class WishListViewModel : ViewModel() {

    val responseSubject: PublishSubject<WishListResponsePlainObject> = PublishSubject.create()

    val countData = MutableLiveData<Int>()
}
