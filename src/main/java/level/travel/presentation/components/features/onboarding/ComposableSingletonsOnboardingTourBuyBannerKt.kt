package level.travel.presentation.components.features.onboarding

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import level.travel.R

/** Shared composable content for the onboarding tour buy banner. */
internal object ComposableSingletonsOnboardingTourBuyBannerKt {
    // Close icon of the banner
    val `lambda-1`: @Composable () -> Unit = {
        Icon(painter = painterResource(
                id = R.drawable.ic_close_gray_24dp),
             contentDescription = null,
             tint = colorResource(id = R.color.color_gray_dark))
    }

    // Banner with no-op actions
    val `lambda-2`: @Composable () -> Unit = {
        OnboardingTourBuyBanner(onClickClose = { },
                                onClick = { })
    }
}
