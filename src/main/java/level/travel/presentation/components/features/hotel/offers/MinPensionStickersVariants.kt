/*
 * Picks a sticker layout from three boolean offer flags and draws one, two or three overlapping
 * drawable images inside a Box. The dispatcher maps each flag combination to one private layout.
 * Each layout places its images with padding, size, alignment and rotation in degrees. The
 * caller's modifier goes only on the outer Box, so the caller sets the area the stickers share.
 */
package level.travel.presentation.components.features.hotel.offers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import level.travel.R

@Composable
fun MinPensionPriceButtonIcons(
    superCashback: Boolean,
    cheap: Boolean,
    instantConfirm: Boolean,
    modifier: Modifier = Modifier
) {
    // Branches are tried top to bottom: the three-flag case first, then pairs, then single flags.
    // For example, cheap=true, superCashback=true, instantConfirm=false fails the first branch and
    // matches CheapCashback. With no flags set, an empty Box still applies the modifier, so the
    // caller's layout space stays the same.
    when {
        cheap && superCashback && instantConfirm -> All(modifier = modifier)
        cheap && superCashback -> CheapCashback(modifier = modifier)
        superCashback && instantConfirm -> CashbackInstant(modifier = modifier)
        cheap && instantConfirm -> CheapInstant(modifier = modifier)
        superCashback -> OnlyCashback(modifier = modifier)
        cheap -> OnlyCheap(modifier = modifier)
        instantConfirm -> OnlyInstantConfirm(modifier = modifier)
        else -> Box(modifier = modifier)
    }
}

@Composable
private fun All(modifier: Modifier) {
    // The three icons are spread over top-end, center-start and bottom-end. In a Box, later
    // children draw above earlier ones, so the instant-confirmation icon sits on top where they
    // overlap.
    Box(modifier = modifier) {
        CheapIcon(
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.TopEnd)
                .rotate(0.11f),
        )
        SuperCashbackIcon(
            modifier = Modifier
                .size(19.dp, 21.dp)
                .align(Alignment.CenterStart)
                .rotate(-15f)
        )
        InstantConfirmationIcon(
            modifier = Modifier
                .size(22.dp)
                .align(Alignment.BottomEnd)
        )
    }
}

@Composable
private fun CheapCashback(modifier: Modifier) {
    Box(modifier = modifier) {
        // Padding comes before size, so each icon takes up its size plus the 2dp gap. The gap
        // pushes the two stickers apart vertically inside the shared Box.
        CheapIcon(
            modifier = Modifier
                .padding(top = 2.dp)
                .size(20.dp)
                .align(Alignment.TopEnd)
                .rotate(0.11f),
        )
        SuperCashbackIcon(
            modifier = Modifier
                .padding(bottom = 2.dp)
                .size(21.dp, 23.dp)
                .align(Alignment.BottomStart)
                .rotate(-15f)
        )
    }
}

@Composable
private fun CashbackInstant(modifier: Modifier) {
    Box(modifier = modifier) {
        // With no align, a Box child sits at top-start, so this icon fills the corner opposite the
        // bottom-end instant icon.
        SuperCashbackIcon(
            modifier = Modifier
                .padding(top = 2.dp)
                .size(21.dp, 23.dp)
                .rotate(-15f)
        )
        InstantConfirmationIcon(
            modifier = Modifier
                .padding(top = 2.dp)
                .size(25.dp)
                .align(Alignment.BottomEnd)
        )
    }
}

@Composable
private fun CheapInstant(modifier: Modifier) {
    Box(modifier = modifier) {
        CheapIcon(
            modifier = Modifier
                .padding(2.dp)
                .size(22.dp)
                .rotate(-14.62f)
        )
        InstantConfirmationIcon(
            modifier = Modifier
                .padding(bottom = 2.dp)
                .size(25.dp)
                .align(Alignment.BottomEnd)
        )
    }
}

@Composable
private fun OnlyCashback(modifier: Modifier) {
    // In the single-sticker layouts, start and top padding shift the lone icon away from the
    // top-start corner. Each one is rotated by its own small angle.
    Box(modifier = modifier) {
        SuperCashbackIcon(
            modifier = Modifier
                .padding(start = 5.dp, top = 3.dp)
                .size(28.dp, 30.dp)
                .rotate(-15f)
        )
    }
}

@Composable
private fun OnlyCheap(modifier: Modifier) {
    Box(modifier = modifier) {
        CheapIcon(
            modifier = Modifier
                .padding(start = 5.dp, top = 5.dp)
                .size(30.dp)
                .rotate(-13f)
        )
    }
}

@Composable
private fun OnlyInstantConfirm(modifier: Modifier) {
    Box(modifier = modifier) {
        InstantConfirmationIcon(
            modifier = Modifier
                .padding(start = 5.dp, top = 5.dp)
                .size(33.dp)
                .rotate(-6.35f)
        )
    }
}

@Composable
private fun SuperCashbackIcon(modifier: Modifier) {
    // All three icons pass a null contentDescription, so accessibility services treat them as
    // decorative.
    Image(
        modifier = modifier,
        painter = painterResource(id = R.drawable.ic_super_cashback),
        contentDescription = null,
    )
}

@Composable
private fun CheapIcon(modifier: Modifier) {
    Image(
        modifier = modifier,
        painter = painterResource(id = R.drawable.ic_price_fire_sticker),
        contentDescription = null,
    )
}

@Composable
private fun InstantConfirmationIcon(modifier: Modifier) {
    Image(
        modifier = modifier,
        painter = painterResource(id = R.drawable.ic_instant_confirmation_sticker),
        contentDescription = null,
    )
}
