/*
 * Base for wishlist item view models. It copies id and image from the plain object and parses its
 * link into a Uri once, at construction. isSelected is a plain stored flag.
 */
package level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model

import android.net.Uri
import androidx.databinding.BaseObservable
import level.travel.model.plain_object.wishlist.WishListItemPlainObject

abstract class WishListItemBase(item: WishListItemPlainObject) : BaseObservable() {
    val id: Int = item.id
    val image: String = item.image
    val linkUri: Uri = Uri.parse(item.link)

    var isSelected: Boolean = false
        set(value) {
            field = value
        }
}
