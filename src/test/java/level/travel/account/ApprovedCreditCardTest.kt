/*
 * Binds a DalraVelItemViewModel for an approved credit to the real feed item layout under
 * Robolectric and checks the approved card inside it. The card's texts are compared with the
 * approved view model's own strings. The callbacks record every click as a label with the order
 * id, so one list shows which view reached which callback and in what order. Signing is driven by
 * clicks, and each click is followed by executePendingBindings so the views show the new state
 * before they are asserted.
 */
package level.travel.account

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.binding.DalraVelOrderBinding
import app.binding.DalravelApprovedBinding
import level.travel.R
import level.travel.model.dto.dalravel.DalraVelCreditDTO
import level.travel.presentation.AppResourceProvider
import level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelCallbacks
import level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelItemViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The orders feed's pay-later panel for an approved credit: the approved card shows
 * the credit's terms, its buttons and links report the order to the feed's callbacks, and signing
 * needs the agreement ticked, then asks for the SMS code and opens the code input.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApprovedCreditCardTest {

    @Test
    fun approvedCardShowsTheTermsAndItsActionsReachTheFeed() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val calls = mutableListOf<String>()
        // Each label names what the test expects that callback to mean for this card;
        // confirmDalraVel does nothing and never calls its action.
        val callbacks = object : DalraVelCallbacks {
            override fun onPayClick(orderId: Int) { calls += "other payment $orderId" }
            override fun onDismissClick(orderId: Int) { calls += "send code $orderId" }
            override fun onCreditClick(orderId: Int) { calls += "credit $orderId" }
            override fun onPaymentClick(orderId: Int) { calls += "reload $orderId" }
            override fun onCancelClick(orderId: Int) { calls += "agreement $orderId" }
            override fun onDocumentClick(orderId: Int) { calls += "promo $orderId" }
            override fun onDetailsClick(orderId: Int) { calls += "details $orderId" }
            override fun onCloseClick(orderId: Int) { calls += "download $orderId" }
            override fun onRefreshClick(orderId: Int) { calls += "new credit $orderId" }
            override fun confirmDalraVel(orderId: Int, message: String, action: (Boolean) -> Unit) {}
        }
        // Approved for 50 000 while the tour now costs 300 000: the price rose and the credit is at its maximum.
        val item = DalraVelItemViewModel(AppResourceProvider(context), DalraVelCreditDTO.approved(7, 70L, 1, 50_000), callbacks)
        val binding = DataBindingUtil.inflate<DalraVelOrderBinding>(LayoutInflater.from(context), R.layout.item_dalravel_item, null, false)
        // The item is set before executePendingBindings, which applies the bindings at once
        // instead of on the next frame, so the card's views already hold their text when read.
        binding.setDalraVelViewModel(item)
        binding.executePendingBindings()

        val card = binding.fourthIndicator.binding as DalravelApprovedBinding
        val model = item.approvedViewModel.get()!!
        assertEquals(model.title, card.labelText.text.toString())
        assertEquals(listOf(model.priceBeforeText, model.priceNowText), listOf(card.descriptionText.text.toString(), card.nameText.text.toString()))
        assertTrue(card.infoText.text.startsWith(model.overpayText))
        assertEquals(View.GONE, card.dateText.visibility)
        assertEquals(context.resources.getQuantityString(R.plurals.months, 12, 12), card.amountText.text.toString())

        card.primaryButton.performClick()
        card.secondaryButton.performClick()
        card.noteText.performClick()
        card.titleText.performClick()
        // primaryButton, secondaryButton, noteText and titleText reach onPayClick, onCloseClick,
        // onDocumentClick and onCancelClick, in that order, each with order id 7.
        assertEquals(listOf("other payment 7", "download 7", "promo 7", "agreement 7"), calls)

        // Signing stays disabled until the agreement is ticked; executePendingBindings pushes the
        // tick's state change to the button before it is checked.
        assertFalse(card.tertiaryButton.isEnabled)
        card.agreeCheckBox.performClick()
        card.executePendingBindings()
        assertTrue(card.tertiaryButton.isEnabled)
        card.tertiaryButton.performClick()
        card.executePendingBindings()
        // After signing, onDismissClick has fired, the button is hidden, the code container shows,
        // the checkbox takes no more clicks and the timer stub is inflated.
        assertEquals("send code 7", calls.last())
        assertEquals(View.GONE, card.tertiaryButton.visibility)
        assertEquals(View.VISIBLE, card.container.visibility)
        assertFalse(card.agreeCheckBox.isClickable)
        assertTrue(card.timerStub.isInflated)
    }
}
