package level.travel.presentation.components.features.hotel.offers

import androidx.compose.runtime.Composable

/**
 * Both callbacks are empty, so clicking this shared instance changes nothing.
 */
object `ComposableSingletons$OnboardingTourBuyItemKt` {
    // Item with its first parameter left at its default and no-op callbacks.
    val `lambda-1`: @Composable () -> Unit = {
        OnboardingTourBuyItem(
            onClickMoreInformation = { },
            onDisableOnboardingClickMoreInformation = { },
        )
    }
}
