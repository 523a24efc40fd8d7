/*
 * Fills an image carousel adapter from a hotel's x500 images and exposes cashback and bonus flags
 * for data binding.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model

import androidx.databinding.BaseObservable

import hoteldetails.HotelImageItem

import level.travel.business_logic.factory.UriFactory
import level.travel.model.plain_object.HotelRefPlainObject
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.user_story.tour_feed.modules.gallery.Image
import level.travel.presentation.user_story.tour_feed.modules.gallery.Media
import level.travel.presentation.util.delegate.observable

import app.ui.list.CardItems

class HotelImagesItemViewModel : BaseObservable() {

    val adapter = CardItems(1, 2)

    lateinit var onChangeSnapPosition: (Int) -> Unit
    lateinit var onClickGallery: (ArrayList<Media>, Int) -> Unit

    lateinit var onClickTooltipBonus: (TooltipContent) -> Unit

    // Numbers are the data binding field ids notified on change.
    var bonusCount: Int? by observable(null, 18, 125)
    var isSuperCashback: Boolean by observable(false, 219)
    var isCashbackVisible: Boolean by observable(false, 33, 125)

    private val spanCount = 2

    /**
     * Shown only when cashback is visible and a bonus count is set.
     */
    fun shouldShowBonus() = isCashbackVisible && bonusCount != null

    fun updateImages(hotelRef: HotelRefPlainObject) {
        // The adapter is cleared first, so repeated calls replace images rather than append them.
        adapter.clear()
        val images = hotelRef.images
            .mapNotNull { it.x500?.let { x500 -> UriFactory.absoluteImageUri(x500).toString() } }

        // All items share one gallery list, and onClickGallery is only read when an item is
        // clicked.
        val galleryItems = ArrayList<Media>(images.map { Image(it) })
        val imagesId = images.mapIndexed { index, id ->
            HotelImageItem(
                null,
                subtitle = id,
                clickAction = { onClickGallery(galleryItems, index) }
            )
        }

        adapter.addAll(imagesId)
    }
}
