/*
 * Shows a modal dialog that tells the user the price has changed, with the old and final prices
 * side by side. PriceChangedDialog wraps PriceChangedDialogContent in a Compose Dialog. The
 * content compares the two prices to choose between increase and decrease wording. It formats both
 * numbers and sends the buy and close buttons to the caller's callbacks. No state is kept here, so
 * the dialog stays on screen until the caller stops composing it, and every callback is nullable,
 * so a null one makes that action do nothing.
 */
package level.travel.presentation.components.features.checkout.price_changed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import dateformat.DateFormats
import level.travel.R
import level.travel.presentation.components.features.core.button.YellowButtonOld
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.RippleTextButtonTheme

/**
 * Builds the dialog from a PriceChangedObservable and turns its nullable prices into 0. The three
 * positional empty lambdas fill onClickBuy, onClickClose and onClickDismiss in that order, so none
 * of the actions does anything here.
 */
@Composable
private fun MockPriceChangedDialog(viewModel: PriceChangedObservable) {
    // Applies the app theme, so MaterialTheme.typography inside the content comes from
    // LevelTravelTheme.
    LevelTravelTheme {
        PriceChangedDialog(
            oldPrice = viewModel.oldPrice ?: 0,
            finalPrice = viewModel.finalPrice ?: 0,
            {},
            {},
            {})
    }
}


/**
 * Public entry point for the dialog. Back press and outside taps go to onClickDismiss, while the
 * two buttons go to onClickBuy and onClickClose. This lets callers treat a plain dismissal
 * differently from an explicit close.
 */
@Composable
fun PriceChangedDialog(
    oldPrice: Int,
    finalPrice: Int,
    onClickBuy: (() -> Unit)?,
    onClickClose: (() -> Unit)?,
    onClickDismiss: (() -> Unit)?) {
    // Dialog does not hide itself when onDismissRequest fires; the callback must change caller
    // state so this composable leaves composition.
    Dialog(onDismissRequest = { onClickDismiss?.invoke() }) {
        PriceChangedDialogContent(
            onClickBuy = onClickBuy,
            onClickClose = onClickClose,
            oldPrice = oldPrice,
            finalPrice = finalPrice
        )
    }
}

/**
 * The suppression covers the whole function body, including the ripple theme override near the
 * end.
 */
@Suppress("DEPRECATION_ERROR")
@Composable
private fun PriceChangedDialogContent(
    onClickBuy: (() -> Unit)?,
    onClickClose: (() -> Unit)?,
    oldPrice: Int,
    finalPrice: Int
) {
    // Both prices are formatted again on every recomposition, because nothing here is remembered.
    val oldPriceText = DateFormats.numberFormat().format(oldPrice)
    val finalPriceText = DateFormats.numberFormat().format(finalPrice)
    // Strictly greater only: old 50000 and final 52000 give true and the increase texts, while
    // equal prices such as 50000 and 50000 give false and fall through to the decrease wording.
    val isFinalPriceHigh = oldPrice < finalPrice

    Surface(color = Color.White) {
        // Centers every child horizontally and stretches the column to the dialog width, with
        // height wrapping its content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(align = Alignment.CenterVertically)
                .border(
                    width = 0.dp,
                    shape = RoundedCornerShape(8.dp),
                    color = Color.Transparent
                )
                .padding(8.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title
            Text(
                text = stringResource(
                    id = if(isFinalPriceHigh){
                        // Chosen when the final price is above the old one.
                        R.string.price_changed_increase_dialog_title
                    }else{
                        // Used for both a lower price and an unchanged one.
                        R.string.price_changed_decrease_dialog_title
                    }
                ),
                color = colorResource(id = R.color.color_text_primary),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.h6
            )
            // Fixed 8dp gap between title and message.
            Spacer(modifier = Modifier.size(8.dp))
            // Message
            Text(
                text = stringResource(
                    id = if(isFinalPriceHigh){
                        // The message follows the same branch as the title, so the two always
                        // agree.
                        R.string.price_changed_increase_dialog_message
                    }
                    else{
                        R.string.price_changed_decrease_dialog_message
                    }
                ),
                color = colorResource(id = R.color.color_gray_dark),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.body1
            )
            // Fixed 8dp gap before the price comparison row.
            Spacer(modifier = Modifier.size(8.dp))
            // Prices
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Old Price
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Old-price label, in the same gray as the old amount under it.
                    Text(
                        text = stringResource(id = R.string.price_changed_old_price_text),
                        color = colorResource(id = R.color.color_gray_dark),
                        fontSize = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.body1
                    )
                    // Old amount in regular weight and gray, so it reads as the weaker value next
                    // to the bold new price.
                    Text(
                        text = oldPriceText,
                        color = colorResource(id = R.color.color_gray_dark),
                        fontSize = 20.sp,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.body1
                    )
                }
                // Decorative arrow between the prices; the null contentDescription makes
                // accessibility services skip it.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp)
                )
                // New Price
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // New-price label, in the primary text color and smaller than the old-price
                    // label.
                    Text(
                        text = stringResource(id = R.string.price_changed_new_price_text),
                        color = colorResource(id = R.color.color_text_primary),
                        fontSize = 11.sp,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.body1
                    )
                    // Final amount, bold and in the primary color, so it stands out as the price
                    // that applies.
                    Text(
                        text = finalPriceText,
                        color = colorResource(id = R.color.color_text_primary),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
            // Larger 16dp gap separating the prices from the action buttons.
            Spacer(modifier = Modifier.size(16.dp))
            // Buttons
            YellowButtonOld(
                onClick = { onClickBuy?.invoke() },
                modifier = Modifier.padding(vertical = 4.dp)
            ) {
                // The buy button only calls onClickBuy and changes no state of its own.
                Text(text = stringResource(id = R.string.price_changed_buy_button_text))
            }
            // Fixed 8dp gap between the buy and close buttons.
            Spacer(modifier = Modifier.size(8.dp))
            // Replaces the ripple only for the TextButton inside this scope; the buy button above
            // keeps the inherited ripple.
            CompositionLocalProvider(LocalRippleTheme provides RippleTextButtonTheme) {
                // The close button stretches to full width and calls onClickClose, not
                // onClickDismiss.
                TextButton(
                    onClick = { onClickClose?.invoke() },
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 6.dp)) {
                    // Close label read from string resources.
                    Text(text = stringResource(id = R.string.price_changed_close_button_text))
                }
            }
        }
    }

}
