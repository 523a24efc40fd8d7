/*
 * Opens GalleryFragment as a dialog in a bare FragmentActivity, using the image URLs that
 * HotelFacade loads from the local server for one hotel. It checks that the pager holds every
 * photo and starts at the index it was given, then clicks the first ImageButton and waits on the
 * HotelApi looper loop until the fragment's tag is gone.
 */
package level.travel.presentation.user_story.tour_feed.modules.gallery

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.FragmentActivity
import level.travel.presentation.custom_views.MultiTouchViewPager
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.HotelApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Gallery: the hotel's photos from the API stand-in open full screen at the tapped one;
 * the close button dismisses it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalleryFragmentTest {

    private lateinit var api: HotelApi

    @Before
    fun start() {
        api = HotelApi()
    }

    @After
    fun stop() = api.close()

    /**
     * Depth-first and self first: it returns the first match in child order, or null if there is
     * none.
     */
    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    @Test
    fun hotelPhotosOpenAtTheTappedOneAndCloseDismisses() {
        // Uses each image's x500 URL; `!!` fails if any image lacks one.
        val photos = api.hotels().getHotelRefs(101).blockingGet().single().images.map { Image(it.x500!!) }
        // More than two photos are needed so that start index 2 is a real, non-first page.
        assertTrue(photos.size > 2)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val gallery = GalleryFragment.newInstance(2, ArrayList(photos), dismissOnDrag = true)
        gallery.show(activity.supportFragmentManager, "gallery")
        // show only commits the transaction, so the looper has to run before the view exists.
        api.idleUntil { gallery.view != null }

        val pager = gallery.requireView().find(MultiTouchViewPager::class.java)!!
        assertEquals(photos.size, pager.adapter!!.count)
        assertEquals(2, pager.currentItem)

        gallery.requireView().find(ImageButton::class.java)!!.performClick()
        assertTrue(api.idleUntil { activity.supportFragmentManager.findFragmentByTag("gallery") == null })
    }
}
