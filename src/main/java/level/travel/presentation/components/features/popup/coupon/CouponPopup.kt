/*
 * Compose UI for a coupon popup and its error variant, with each screen laid out as a padded
 * column that ends in a continue button. CouponPopup wraps the availability line, the title and a
 * tappable pin in a rounded gradient card, and puts the description below it. CouponErrorPopup
 * turns a Throwable into a title and message through ErrorMessages. Neither popup keeps state:
 * copying, closing and navigation are left to the caller's lambdas.
 */
package level.travel.presentation.components.features.popup.coupon

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.util.Date

import level.travel.R
import level.travel.presentation.components.features.core.button.YellowButtonOld
import level.travel.presentation.components.features.coupon.CouponAvailability
import level.travel.presentation.components.features.utils.ErrorMessages
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Draws an icon followed by one text line made of two string resources. Both spans share the dark
 * gray color and 13sp size, and only the font weight differs: the second part is bold.
 */
@Composable
private fun CouponAvailableIn(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(R.drawable.ic_promo_path),
            contentDescription = null
        )
        // Fixed 16dp gap between the icon and the text.
        Spacer(Modifier.width(16.dp))

        val defaultPart = stringResource(R.string.coupon_available_in_section_text)
        val boldPart = stringResource(R.string.navigation_orders_text)

        // The two parts are appended back to back with no separator, so any space between them has
        // to come from the first resource's text.
        val annotatedString = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = colorResource(R.color.color_gray_dark),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal
                )
            ) {
                append(defaultPart)
            }

            withStyle(
                SpanStyle(
                    color = colorResource(R.color.color_gray_dark),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(boldPart)
            }
        }

        Text(text = annotatedString, modifier = Modifier)
    }
}

/**
 * Error popup for a throwable. The title and message come from
 * ErrorMessages.toErrorTitleAndMessage, which is resolved with the current composition's Context.
 */
@Composable
fun CouponErrorPopup(
    throwable: Throwable,
    onClick: () -> Unit
) {
    // Destructuring takes the first two components of the returned value. Title may be null and is
    // checked below, while message is passed to Text as it is.
    val (title, message) = ErrorMessages.toErrorTitleAndMessage(LocalContext.current, throwable)
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With no title, both the title text and its 4dp spacer are skipped, so the message sits
        // at the top of the column.
        if (title != null) {
            Text(
                text = title,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 22.sp
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
        Text(
            text = message,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 18.sp
        )
        Spacer(modifier = Modifier.height(20.dp))
        // onClick is passed straight to the button, so the caller must dismiss the popup.
        YellowButtonOld(
            onClick = onClick,
            content = { Text(text = stringResource(R.string.continue_understandable)) }
        )
    }
}

/**
 * Coupon popup. onCopyClick fires on taps of the pin text or the copy icon, and onClick fires only
 * from the bottom button.
 */
@Composable
fun CouponPopup(
    title: String,
    description: String,
    pin: String,
    availableTo: Date,
    onCopyClick: () -> Unit,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The inner card paints a top-to-bottom gradient of three colors inside 8dp rounded
        // corners. Padding comes after background in the chain, so the gradient also fills the
        // 12dp inset around the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            colorResource(R.color.coupon_gradient_color_1),
                            colorResource(R.color.coupon_gradient_color_2),
                            colorResource(R.color.coupon_gradient_color_3)
                        )
                    ),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // availableTo is handed to CouponAvailability unchanged and rendered first in the
            // card.
            CouponAvailability(availableTo)
            Text(
                text = title,
                modifier = Modifier.padding(top = 8.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 22.sp
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The pin text and the icon both get noRippleClickable with the same callback, so
                // a tap on either one runs the same copy action without a ripple.
                Text(
                    text = pin,
                    modifier = Modifier.noRippleClickable(onCopyClick),
                    color = colorResource(R.color.color_blue),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 18.sp
                )
                Spacer(Modifier.width(10.dp))
                // contentDescription is the pin value itself, so accessibility services read the
                // code aloud for the copy icon.
                Image(
                    painter = painterResource(R.drawable.ic_promo_copy_blue),
                    contentDescription = pin,
                    modifier = Modifier.noRippleClickable(onCopyClick)
                )
            }
        }
        // This 12dp gap separates the card from the description, which sits outside the gradient.
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = description,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 18.sp
        )
        Spacer(modifier = Modifier.height(20.dp))
        YellowButtonOld(
            onClick = onClick,
            content = { Text(text = stringResource(R.string.continue_great)) }
        )
    }
}

/**
 * Preview with sample Russian text and the current time as availableTo. Both callbacks are no-ops.
 */
@Composable
@Preview
private fun CouponScreenPreview() {
    LevelTravelTheme {
        CouponPopup(
            title = "Прочитайте триллер и получите скидку",
            description = "Чтобы забрать промокод, чтобы получить скидку нужно прочитать основную мысль триллера, которую поймет каждый",
            pin = "AV2364736",
            availableTo = Date(),
            onCopyClick = { },
            onClick = { }
        )
    }
}
