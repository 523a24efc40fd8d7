/*
 * Renders the confirmation shown after a payment: a held-funds message for a package or hotel
 * booking, an optional block asking the user to pay the remaining balance, a numbered list of next
 * steps, and an acknowledgement button. PaymentSuccessCard picks its string resources by
 * SearchType and reads the steps array from the Android resources on each composition. It passes
 * each step and its zero-based index to PaymentSuccessReason, which shows the step beside a
 * one-based number in a circle. Both callbacks are handed to buttons, and the card holds no
 * remembered state.
 */
package level.travel.presentation.components.features.payment.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dateformat.FormatFactory
import level.travel.R
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.core.button.YellowButtonOld

@Composable
fun PaymentSuccessCard(
	searchType: SearchType,
	amount: Int,
	remaining: Int,
	onClickSuccess: () -> Unit,
	onClickPay: () -> Unit,
	modifier: Modifier = Modifier,
) {
	val context = LocalContext.current
	
	// The when is used as an expression, so it must cover every SearchType value; a new value
	// needs a branch here and in the held-funds text below.
	val steps = context.resources.getStringArray(
		when (searchType) {
			SearchType.PACKAGE -> R.array.payment_success_next_steps_package
			SearchType.HOTEL -> R.array.payment_success_next_steps_hotel
		},
	)
	
	Surface(
		modifier = modifier.fillMaxWidth(),
	) {
		Column(
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
			modifier = Modifier
				.padding(16.dp)
				.fillMaxWidth(),
		) {
			// The amount is formatted with FormatFactory.currency and then substituted into the
			// chosen format string.
			Text(
				text = stringResource(
					when (searchType) {
						SearchType.PACKAGE -> R.string.payment_funds_on_hold_package_text
						SearchType.HOTEL -> R.string.payment_funds_on_hold_hotel_text
					},
					FormatFactory.currency.format(amount),
				),
				style = MaterialTheme.typography.body1,
			)
			
			// The border is transparent and draws nothing, so only the paddings shape the layout:
			// 32dp above, 8dp below, and an 8dp inset around the text.
			Text(
				text = stringResource(R.string.payment_funds_on_hold_hint_text),
				modifier = Modifier
					.padding(top = 32.dp, bottom = 8.dp)
					.border(1.dp, Color.Transparent, RectangleShape)
					.padding(8.dp),
				style = MaterialTheme.typography.body2.copy(color = colorResource(R.color.color_gray_dark)),
			)
			
			// A remaining amount of zero or less hides this whole block, including the pay button.
			// For example, remaining = 0 leaves only the held-funds texts, the steps and the
			// acknowledgement button.
			if (remaining > 0) {
				Column(
					modifier = Modifier
						.fillMaxWidth()
						.background(colorResource(R.color.pay_for_tour))
						.padding(8.dp),
				) {
					Text(
						text = stringResource(R.string.payment_prepayment_warning_text),
						style = MaterialTheme.typography.body2.copy(color = colorResource(R.color.color_gray_dark)),
					)
					
					Text(
						text = stringResource(R.string.payment_prepayment_documents_warning_text),
						modifier = Modifier.padding(top = 16.dp),
						style = MaterialTheme.typography.body2.copy(color = colorResource(R.color.color_gray_dark)),
					)
					
					YellowButtonOld(
						onClick = onClickPay,
					) {
						Text(
							text = stringResource(
								R.string.order_feed_pay_action,
								FormatFactory.currency.format(remaining),
							),
						)
					}
				}
			}
			
			// The spacer has no size of its own, so its 8dp top padding alone sets the gap.
			Spacer(modifier = Modifier.padding(top = 8.dp))
			
			// An empty steps array renders no rows and leaves just the two spacers before the
			// button.
			steps.forEachIndexed { index, s ->
				PaymentSuccessReason(
					position = index,
					reason = s,
				)
			}
			
			Spacer(modifier = Modifier.padding(top = 16.dp))
			
			YellowButtonOld(
				onClick = onClickSuccess,
			) {
				Text(
					text = stringResource(R.string.payment_user_acknowledges_action),
				)
			}
		}
	}
}

@Composable
fun PaymentSuccessReason(
	position: Int,
	reason: String,
) {
	Row(
		modifier = Modifier
			.padding(vertical = 2.dp)
			.fillMaxWidth(),
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.Start,
	) {
		// The border is drawn around the 24dp size set after it, which gives a 24dp circle
		// outline.
		Box(
			modifier = Modifier
				.border(
					1.dp,
					colorResource(R.color.color_booking_gray),
					CircleShape,
				)
				.size(24.dp),
		) {
			Text(
				text = "${position + 1}",
				modifier = Modifier.align(Alignment.Center),
				textAlign = TextAlign.Center,
				style = MaterialTheme.typography.body2,
			)
		}
		
		Spacer(modifier = Modifier.width(4.dp))
		
		Text(
			text = reason,
			style = MaterialTheme.typography.body2,
		)
	}
}

// Content of the "proceed to order" button on the success card.
internal val successProceedButtonContent: @Composable BoxScope.() -> Unit = {
    Text(
        text = stringResource(R.string.payment_proceed_to_order_action),
    )
}
