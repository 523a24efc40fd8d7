/*
 * A fragment made only of Compose: onCreateView returns a ComposeView that draws a centred column
 * with a title carrying the order number, a gray message and a full-width button. Only ORDER_ID is
 * read back from the arguments. The button pops the back stack through the parent fragment, so the
 * screen expects to sit inside a host fragment.
 */
package redirect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import level.travel.R
import level.travel.presentation.components.features.core.button.YellowButton
import level.travel.presentation.util.extensions.popBackStack
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Shown in the payment host when nothing is to be paid by card now: a zero amount, cash, a
 * certificate, pay later, or a card payment that did not go through. The order stays booked and
 * can be paid from the orders list; the button closes the payment host.
 */
class PaymentRedirectFragment : Fragment() {

    /**
     * requireArguments throws if no arguments were set; getInt gives 0 if only the key is missing.
     */
    private val orderId: Int get() = requireArguments().getInt("ORDER_ID")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            // Keeps touches from falling through to the screen beneath.
            isClickable = true
            setContent {
                LevelTravelTheme {
                    // With fillMaxSize and a centred arrangement, the three items sit in the
                    // middle of the screen, 16dp from its edges.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        // The order id fills the title string's format argument.
                        Text(
                            text = stringResource(R.string.payment_redirect_title_text, orderId),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.h6
                        )
                        // The 8dp top and 24dp bottom padding space the message between the title
                        // and the button.
                        Text(
                            text = stringResource(R.string.payment_redirect_message_text),
                            modifier = Modifier.padding(top = 8.dp, bottom = 24.dp),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body1.copy(color = colorResource(R.color.color_gray_dark))
                        )
                        // With no parent fragment the safe call skips the pop, and the click does
                        // nothing.
                        YellowButton(
                            onClick = { parentFragment?.popBackStack(true, true) },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // align with a two-axis Alignment exists only in a BoxScope, so the
                            // button's content is laid out in a box and the label is centred in
                            // it.
                            Text(
                                text = stringResource(R.string.payment_proceed_to_order_action),
                                modifier = Modifier.align(Alignment.Center),
                                style = MaterialTheme.typography.button
                            )
                        }
                    }
                }
            }
        }

    companion object {

        fun newInstance(authToken: String?, orderPin: String?, orderId: Int) =
            PaymentRedirectFragment().apply {
                // The ORDER_ID key must match what orderId reads, and it is stored as an Int so
                // that getInt finds it.
                arguments = bundleOf(
                    "AUTH_TOKEN" to authToken,
                    "ORDER_PIN" to orderPin,
                    "ORDER_ID" to orderId,
                )
            }
    }
}
