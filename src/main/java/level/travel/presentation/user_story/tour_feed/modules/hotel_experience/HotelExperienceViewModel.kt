/*
 * Builds a hotel experience screen from three card sections (a media gallery, a name and
 * description block, and a grid of the hotel's other experiences) held in one CardItems list. The
 * inputs from initialize are stored in SavedStateHandle through property delegates, so init can
 * rebuild the same sections after process recreation. setupUI reads those stored values and does
 * nothing until the hotel name, the experience list and the current experience are all set.
 * Picking another experience in the grid makes it current, rebuilds every section and emits it
 * once through a single-shot event. Tapping the gallery opens a full gallery through the router.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_experience

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import hotel.details.ExperienceInfoItem
import hotel.details.GalleryItem
import hotel.details.HotelExperiencesItem
import hotel.details.experiences.ExperienceGridModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import level.travel.business_logic.factory.UriFactory
import level.travel.model.dto.HotelExperienceDto
import level.travel.model.dto.toFull
import level.travel.presentation.ResourceProvider
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter
import level.travel.presentation.user_story.tour_feed.modules.gallery.Image
import level.travel.presentation.user_story.tour_feed.modules.gallery.Media
import level.travel.presentation.user_story.tour_feed.modules.gallery.Video
import app.ui.list.CardItems
import app.ui.list.ContentState
import app.livedata.SingleLiveEvent

class HotelExperienceViewModel(
    private val resources: ResourceProvider,
    private val router: MelroNixRouter,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The order in which init adds these sections to the adapter sets their order on screen:
     * gallery, then info, then carousel.
     */
    private val galleryItems = ContentState()
    private val infoItems = ContentState()
    private val carouselItems = ContentState()

    private val adapter: CardItems = CardItems(1, 2)

    /**
     * Only refreshExperience feeds this event, so it fires for grid picks and not for initialize.
     */
    private val experienceSelected = SingleLiveEvent<HotelExperienceDto>()

    /**
     * With a null key, each value is saved under its property name, for example "hotelUri".
     */
    var hotelUri: Uri? by HotelUriDelegate<Uri?>(null, savedStateHandle)
    var hasNavBarPadding: Boolean? by HasNavBarPaddingDelegate<Boolean?>(null, savedStateHandle)

    /**
     * Stays null until initialize runs or saved state restores it, and setupUI returns early while
     * it is null.
     */
    private var experiences: List<HotelExperienceDto>? by ExperiencesDelegate<List<HotelExperienceDto>?>(null, savedStateHandle)
    private var experience: HotelExperienceDto? by ExperienceDelegate<HotelExperienceDto?>(null, savedStateHandle)

    private var hotelName: String? by HotelNameDelegate<String?>(null, savedStateHandle)

    /**
     * The sections are registered before the first setupUI so its updates reach sections the
     * adapter already holds.
     */
    init {
        adapter.add(galleryItems)
        adapter.add(infoItems)
        adapter.add(carouselItems)
        // After the process is recreated, the screen is rebuilt from the saved state.
        setupUI()
    }

    // Each delegate stores its value in the saved state under the key, or under the property name when no key is given.
    class HotelUriDelegate<T>(private val key: String?, private val savedStateHandle: SavedStateHandle) : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            // The cast is unchecked. A missing key yields null, which every property here accepts
            // because each T is nullable.
            val value = savedStateHandle.get<T>(key ?: property.name) as T
            return value
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            savedStateHandle[key ?: property.name] = value
        }
    }

    class HasNavBarPaddingDelegate<T>(private val key: String?, private val savedStateHandle: SavedStateHandle) : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            val value = savedStateHandle.get<T>(key ?: property.name) as T
            return value
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            savedStateHandle[key ?: property.name] = value
        }
    }

    class HotelNameDelegate<T>(private val key: String?, private val savedStateHandle: SavedStateHandle) : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            val value = savedStateHandle.get<T>(key ?: property.name) as T
            return value
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            savedStateHandle[key ?: property.name] = value
        }
    }

    class ExperienceDelegate<T>(private val key: String?, private val savedStateHandle: SavedStateHandle) : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            val value = savedStateHandle.get<T>(key ?: property.name) as T
            return value
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            savedStateHandle[key ?: property.name] = value
        }
    }

    class ExperiencesDelegate<T>(private val key: String?, private val savedStateHandle: SavedStateHandle) : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            val value = savedStateHandle.get<T>(key ?: property.name) as T
            return value
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            savedStateHandle[key ?: property.name] = value
        }
    }

    /**
     * The experience is stored before the rebuild so the new grid leaves it out and the gallery
     * shows its media. The event fires only after the sections are updated.
     */
    private fun refreshExperience(experience: HotelExperienceDto) {
        this.experience = experience
        setupUI()
        this.experienceSelected.setValue(experience)
    }

    fun getAdapter() = adapter

    fun goBack() = router.goBack()

    fun getExperienceSelected() = experienceSelected

    /**
     * hasHeaderPadding is saved under hasNavBarPadding. The assignment order does not matter
     * because setupUI runs only after all five values are set.
     */
    fun initialize(hotelName: String, hotelUri: Uri, experience: HotelExperienceDto, experiences: List<HotelExperienceDto>, hasHeaderPadding: Boolean) {
        this.hotelName = hotelName
        this.experiences = experiences
        this.experience = experience
        this.hotelUri = hotelUri
        this.hasNavBarPadding = hasHeaderPadding

        setupUI()
    }

    private fun setupUI() {
        // If any of the three required values is missing, the sections keep their previous
        // content.
        val hotelName = this.hotelName ?: return
        val experiences = this.experiences ?: return
        val experience = this.experience ?: return
        // The gallery cards use the images from toFull, while navigateToGallery builds its list
        // from experience.images directly.
        val fullExperience = experience.toFull()

        val experienceUris = fullExperience.images
            .map { it.full }
            .toMutableList()

        val videoId = experience.videoId
        if (!videoId.isNullOrEmpty()) {
            val uri = UriFactory.youtubeThumbnailUri(videoId)
            // The thumbnail goes at index 0 to match navigateToGallery, which also puts the video
            // first. With a video and three images, tapping index 1 opens the first image in both
            // lists.
            experienceUris.add(0, uri.toString())
        }

        // 16:9 aspect ratio
        galleryItems.update(listOf(GalleryItem(experienceUris, 1.7777778f) { index -> navigateToGallery(index) }))

        infoItems.update(listOf(ExperienceInfoItem(fullExperience.name, fullExperience.description)))

        // Matching is by id, so every entry sharing the current id is dropped. Five entries that
        // include the current one leave four in the grid.
        val items = experiences
            .filter { it.id != experience.id }

        // Each pick in the grid goes to refreshExperience, which rebuilds this same model without
        // the picked entry.
        val gridModel = ExperienceGridModel(resources, items, true, true, hotelName) { experienceDto ->
            refreshExperience(experienceDto)
        }

        carouselItems.update(listOf(HotelExperiencesItem(gridModel)))
    }

    private fun navigateToGallery(index: Int) {
        // Reads the stored experience at tap time, so after a refresh the index refers to the new
        // experience's media.
        val experience = this.experience ?: return

        val images = experience.images.map { Image(it.full) }
        val videoId = experience.videoId
        val video = if (videoId.isNullOrEmpty()) listOf() else listOf(Video(videoId))
        // Putting the video before the images keeps each tapped gallery index pointing at the same
        // item here.
        val items = ArrayList<Media>(video + images)

        router.openGallery(index, items)
    }
}
