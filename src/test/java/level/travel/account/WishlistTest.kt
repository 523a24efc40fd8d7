/*
 * Checks that WishListFeedInteractor follows the signed-in state: one instance reads the guest's
 * wishListId and empty list, then, after stack.signUp(), reports and fetches the client's list.
 */
package level.travel.account

import android.app.Application
import level.travel.NetworkLayerTest
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.interactor.WishListFeedInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Wishlist tab: a guest's list lives under a local id; after sign-up the tab reads the
 * client's list from the server, with the guest's items merged into it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WishlistTest {

    private lateinit var stack: AccountStack

    @Before
    fun start() {
        NetworkLayerTest().firebase()
        stack = AccountStack()
    }

    @After
    fun stop() = stack.close()

    @Test
    fun signUpMovesTheTabToTheClientsList() {
        val feed = WishListFeedInteractor(stack.wishListFacade, stack.clientFacade, stack.logger)
        val guest = feed.wishListId
        // Read twice: the guest id is the same on each read.
        assertEquals(guest, feed.wishListId)
        assertTrue(feed.fetchWishListItems().blockingGet().contents.isEmpty())

        stack.signUp()
        val client = stack.clientFacade.loadLocalClient().blockingGet()
        // The same feed object, not rebuilt, now reports the client's id, so the id is not fixed
        // when the interactor is created.
        assertNotEquals(guest, feed.wishListId)
        assertEquals(client.wishListId, feed.wishListId)
        val list = feed.fetchWishListItems().blockingGet()
        // The fetched list is the client's own, and the server reports success.
        assertEquals(client.wishListId, list.id)
        assertTrue(list.success)
    }
}
