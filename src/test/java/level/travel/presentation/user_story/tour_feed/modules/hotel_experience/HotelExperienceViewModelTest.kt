/*
 * Checks HotelExperienceViewModel with experiences fetched for hotel 101 from HotelApi. The view
 * model is built with a router proxy that records openGallery calls and fails on any other route.
 * Tests read the adapter's rows, and one calls the gallery row's tap callback through reflection
 * to see what reaches the router.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_experience

import android.app.Application
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import level.travel.model.dto.HotelExperienceDto
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter
import level.travel.presentation.user_story.tour_feed.modules.gallery.Image
import level.travel.presentation.user_story.tour_feed.modules.gallery.Media
import level.travel.presentation.user_story.tour_feed.modules.gallery.Video
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.HotelApi
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.partOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * Experiences: a hotel's guest experiences come from the API stand-in; the experience
 * screen shows the picked one (gallery, text) and the others in a carousel, and opens the gallery.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HotelExperienceViewModelTest {

    private lateinit var api: HotelApi
    /**
     * Each recorded openGallery call: the index passed and the media list, in call order.
     */
    private val galleries = mutableListOf<Pair<Int, List<Media>>>()

    /**
     * Any route other than openGallery throws, so unexpected navigation fails the test; the null
     * return covers the Unit-returning call.
     */
    private val router = Proxy.newProxyInstance(MelroNixRouter::class.java.classLoader, arrayOf(MelroNixRouter::class.java)) { _, method, args ->
        if (method.name != "openGallery") throw UnsupportedOperationException(method.name)
        @Suppress("UNCHECKED_CAST")
        galleries += (args[0] as Int) to (args[1] as List<Media>)
        null
    } as MelroNixRouter

    @Before
    fun start() {
        // A fresh server for each test, closed in stop.
        api = HotelApi()
    }

    @After
    fun stop() = api.close()

    /**
     * Blocks until the experiences of hotel 101 arrive.
     */
    private fun experiences(): List<HotelExperienceDto> = api.hotels().getExperiences(101).blockingGet()

    private fun open(shown: HotelExperienceDto, all: List<HotelExperienceDto>) =
        HotelExperienceViewModel(partOf("getString" to "Впечатления"), router, SavedStateHandle()).apply {
            // Initialized with the shown experience, the full list and header padding on.
            initialize("Kemer Pine Resort", Uri.parse("https://level.travel/hotels/101"), shown, all, hasHeaderPadding = true)
        }

    @Test
    fun experienceShowsItsGalleryTextAndTheOthers() {
        val all = experiences()
        // The fetched experiences keep this order, so the indexes below refer to known items.
        assertEquals(listOf("Аквапарк", "Фитнес", "Массаж", "Детский клуб"), all.map { it.shortName })

        val model = open(all[1], all)

        // The gallery row, the text row and the carousel of the other experiences.
        assertEquals(3, model.getAdapter().itemCount)
        assertTrue(model.getAdapter().getItem(0) is hotel.details.GalleryItem)
        assertTrue(model.getAdapter().getItem(1) is hotel.details.ExperienceInfoItem)
        assertTrue(model.getAdapter().getItem(2) is hotel.details.HotelExperiencesItem)
        assertEquals(true, model.hasNavBarPadding)
    }

    @Test
    fun galleryGetsTheVideoFirstAndTheTappedIndex() {
        val all = experiences()
        // A copy with a video id, so that the gallery gets a video as well as pictures.
        val withVideo = all[0].copy(videoId = "abc")
        val model = open(withVideo, all)

        // The gallery row's tap on its second picture, as GalleryView reports it.
        val row = model.getAdapter().getItem(0)
        @Suppress("UNCHECKED_CAST")
        val onTap = row.javaClass.getDeclaredField("onItemClicked").apply { isAccessible = true }.get(row) as (Int) -> Unit
        onTap(1)

        val (index, media) = galleries.single()
        assertEquals(1, index)
        assertTrue(media[0] is Video)
        assertTrue(media[1] is Image)
        // The video is put before the pictures, so the media list is the image count plus 1 and
        // index 1 is the first picture.
        assertEquals(withVideo.images.size + 1, media.size)
    }
}
