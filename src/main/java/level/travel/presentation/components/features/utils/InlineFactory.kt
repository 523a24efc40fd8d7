/*
 * Builds id-and-content pairs for the inline content map of a Compose Text, so that icons, images,
 * coloured shapes, hotel stars and a tappable info icon sit inside a line of text. Each builder
 * reserves space with a Placeholder sized in text units (sp or em) and supplies the composable
 * that fills it. The text refers to each pair by its string id, and a map keeps only one entry per
 * key. The functions marked @Composable resolve resources when called, so they must run during
 * composition; the others resolve resources only inside the content lambda.
 */
package level.travel.presentation.components.features.utils

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.model.enums.Availability
import level.travel.presentation.components.features.hotel.icons.AvailabilityFlight
import level.travel.presentation.components.features.hotel.icons.AvailabilityHotel
import level.travel.presentation.components.features.hotel.rating.HotelStars

object InlineFactory {

    /**
     * For use in InlineTextContent
     */
    fun createAvailabilityFlight(
        availability: Availability,
        modifier: Modifier = Modifier,
        verticalAlign: PlaceholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
    ): Pair<String, InlineTextContent> =
        Pair("inlineAvailabilityFlight",
            InlineTextContent(Placeholder(1.25.em, 1.sp, verticalAlign)) {
                // The placeholder width follows the surrounding font size, so 16sp text reserves
                // 20sp of width. The height stays at 1sp whatever the font size. The modifier
                // captured at build time is passed to every composition of the icon.
                AvailabilityFlight(availability, modifier)
            }
        )

    /**
     * For use in InlineTextContent
     */
    fun createAvailabilityHotel(
        availability: Availability,
        modifier: Modifier = Modifier,
        verticalAlign: PlaceholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
    ): Pair<String, InlineTextContent> =
        Pair("inlineAvailabilityHotel",
            InlineTextContent(Placeholder(1.25.em, 1.sp, verticalAlign)) {
                // Uses the same sizing as the flight icon but a different id, so both can sit in
                // the same map.
                AvailabilityHotel(availability, modifier)
            }
        )

    /**
     * Needs composition because painterResource loads the drawable at call time, not inside the
     * placeholder content.
     */
    @Composable
    fun inlineDrawableIcon(
        @DrawableRes
        drawableId: Int,
        color: Color,
        size: TextUnit,
        modifier: Modifier = Modifier,
        name: String = "inlineIcon",
        verticalAlign: PlaceholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
    ): Pair<String, InlineTextContent> {
        // Arguments are passed by position in createPainterIcon's order, where name comes before
        // modifier, unlike this function's own parameter order.
        return createPainterIcon(
            painterResource(id = drawableId),
            color,
            size,
            name,
            modifier,
            verticalAlign
        )
    }

    /**
     * Turns the colour resource into a Color during composition, then uses the same path as a
     * plain Color.
     */
    @Composable
    fun inlineTintedIcon(
        @DrawableRes drawableId: Int,
        @ColorRes colorId: Int,
        size: TextUnit,
        modifier: Modifier = Modifier,
        name: String = "inlineIcon",
        verticalAlign: PlaceholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
    ): Pair<String, InlineTextContent> =
        inlineDrawableIcon(
            drawableId,
            colorResource(colorId),
            size,
            modifier,
            name,
            verticalAlign
        )

    /**
     * For use in InlineTextContent
     * @param painter the Painter
     * @param color tint color
     */
    fun createPainterIcon(
        painter: Painter,
        color: Color,
        size: TextUnit,
        name: String = "inlineIcon",
        modifier: Modifier = Modifier,
        verticalAlign: PlaceholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
    ): Pair<String, InlineTextContent> =
        Pair(name,
            InlineTextContent(Placeholder(size, size, verticalAlign)) {
                // The placeholder reserves a size-by-size square. The 1.5dp start padding is taken
                // from inside that square, and the null contentDescription leaves the icon out of
                // accessibility announcements.
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = modifier.padding(start = 1.5f.dp),
                    tint = color
                )
            }
        )

    /**
     * For use in InlineTextContent
     */
    fun createImage(
        @DrawableRes drawableId: Int,
        size: TextUnit
    ): Pair<String, InlineTextContent> =
        Pair("inlineIcon",
            InlineTextContent(Placeholder(size, size, PlaceholderVerticalAlign.TextCenter)) {
                // The drawable is loaded inside the content lambda, which is why this builder can
                // be called outside composition. It is drawn untinted in its own colours.
                Image(
                    painter = painterResource(drawableId),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 1.5f.dp)
                )
            }
        )

    /**
     * The id is always "inlineIcon", so it shares that key with the icon builders unless they are
     * given another name.
     */
    @Composable
    fun createShape(
        shape: Shape,
        color: Color,
        width: TextUnit,
        height: TextUnit,
        shapeSize: Dp,
        verticalAlign: PlaceholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
    ): Pair<String, InlineTextContent> =
        Pair("inlineIcon",
            InlineTextContent(Placeholder(width, height, verticalAlign)) {
                // The placeholder size is set apart from shapeSize. For the whole shape to fit,
                // the width must cover shapeSize plus the 4dp start padding; an 8dp shape needs
                // 12dp.
                Box(
                    Modifier
                        .padding(start = 4.dp)
                        .size(shapeSize)
                        .background(color, shape)
                )
            }
        )

    fun createStars(
        stars: Int,
        fontSize: TextUnit
    ): Pair<String, InlineTextContent> {
        // Room for every star plus one extra font size, in the font size's own unit
        val width = fontSize * (stars + 1)
        // For example, 5 stars at 14.sp reserve 84.sp by 14.sp, and the stars line up with the
        // bottom of the text.
        return Pair("inlineStars",
            InlineTextContent(Placeholder(width, fontSize, PlaceholderVerticalAlign.TextBottom)) {
                // The density is read from composition so the star size matches the current
                // screen.
                val density = LocalDensity.current
                // toDp on a TextUnit only converts sp, so fontSize must be given in sp. An em
                // value fails here during composition.
                val starSize = with(density) { fontSize.toDp() }
                // HotelStars receives the size of one star in dp, equal to the font height.
                HotelStars(stars, Modifier.padding(start = 1.5f.dp), starSize)
            }
        )
    }

    /**
     * onClick comes last so a trailing lambda can be used. Passing null shows the icon but
     * disables the button.
     */
    fun createTooltip(
        @ColorRes color: Int = R.color.color_gray_dark,
        verticalAlign: PlaceholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
        onClick: (() -> Unit)?
    ): Pair<String, InlineTextContent> =
        Pair("inlineTooltip",
            InlineTextContent(
                Placeholder(1.sp, 1.sp, verticalAlign)
            ) {
                // Keyed on onClick, so the wrapper is rebuilt only when a different handler is
                // passed. It gives IconButton a non-null lambda even when onClick is null.
                val onClickWrapper = remember<() -> Unit>(onClick) { {
                    onClick?.invoke()
                } }
                // Disabled when there is no handler, so taps do nothing and the button shows its
                // disabled state.
                IconButton(onClick = onClickWrapper, enabled = onClick != null) {
                    Icon(
                        painter = painterResource(R.drawable.ic_info_tooltip),
                        contentDescription = null,
                        tint = colorResource(color)
                    )
                }
            }
        )
}
