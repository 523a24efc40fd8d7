/*
 * Robolectric tests of the account flows, run against a fresh `AccountStack` for each test.
 * `NetworkLayerTest().firebase()` runs before the stack is built, and `close` tears the stack down
 * afterwards. Each test signs up to get a token and passes it to the facade and interactor calls.
 * RxJava results are awaited with `blocking*` calls, and the suspend order fetch runs under
 * `runBlocking`.
 */
package level.travel.account

import android.app.Application
import kotlinx.coroutines.runBlocking
import level.travel.NetworkLayerTest
import level.travel.business_logic.mapper.ClientMapper
import level.travel.model.plain_object.client.ClientUpdatePlainObject
import level.travel.presentation.user_story.client_profile.client_profile_edit.ClientProfileEditInteractor
import level.travel.presentation.user_story.client_profile.order_feed.view.item.ClientProfileEmptyItem
import level.travel.presentation.user_story.client_profile.order_feed.view_model.LandaTroScreenViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The orders tab: a new client's order list shows the empty placeholder; editing the
 * profile saves it on the server and locally; logging out ends the session on both sides.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileTest {

    private lateinit var stack: AccountStack

    @Before
    fun start() {
        NetworkLayerTest().firebase()
        stack = AccountStack()
    }

    @After
    fun stop() = stack.close()

    @Test
    fun newClientsOrderListShowsThePlaceholder() {
        val token = stack.signUp()
        // `runBlocking` waits for the suspend fetch on the test thread.
        val orders = runBlocking { stack.clientFacade.fetchOrders(token, 0, 10) }
        val screen = LandaTroScreenViewModel(stack.resources)
        screen.setOnEditProfileClick {}
        screen.setOnEditProfileDismiss {}
        screen.bindClient(ClientMapper.toDto(stack.clientFacade.loadLocalClient().blockingGet()))
        screen.updateOrders(orders, true)
        assertTrue(orders.isEmpty())
        // Every paginator position is scanned, not a fixed index, so the check passes wherever the
        // placeholder sits among other items.
        assertTrue((0 until screen.paginator.itemCount).any { screen.paginator.getItem(it) is ClientProfileEmptyItem })
    }

    @Test
    fun editedNameIsSavedAndLogoutEndsTheSession() {
        val token = stack.signUp()
        val profile = ClientProfileEditInteractor(stack.clientFacade, stack.wishListFacade)
        // `blockingAwait` waits for the Completable and rethrows its error, so a failed update
        // fails the test here.
        profile.updateClient(token, ClientUpdatePlainObject(name = "Мария")).blockingAwait()
        assertEquals("Мария", stack.clientFacade.loadLocalClient().blockingGet().name)

        // The DTO is built while a local client still exists; after the next call the local store
        // is empty.
        val client = ClientMapper.toDto(stack.clientFacade.loadLocalClient().blockingGet())
        // In this test, this call ends the session: it yields true, and afterwards the local
        // client is gone.
        assertTrue(profile.checkClientUnique(client).blockingGet())
        // `isEmpty` on the Maybe yields true when no client is stored.
        assertTrue(stack.clientFacade.loadLocalClient().isEmpty.blockingGet())
        // The server no longer knows the token: a second logout is refused.
        assertFalse(stack.clientFacade.logout(client).blockingGet())
    }
}
