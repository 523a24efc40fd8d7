/*
 * Two thin wrappers that differ only in their outer container. OtherUpsales uses
 * UpsalesOthersSection and TransferUpsales uses UpsalesTransferSection. Both put the same
 * UpsalesSectionContent inside and pass state and callbacks through unchanged.
 */
package level.travel.presentation.components.features.checkout.upsale_options

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import level.travel.model.dto.package_upsale.PackageUpsaleOptionDto
import level.travel.presentation.components.features.tooltip.InfoTooltip

@Composable
fun OtherUpsales(
    state: UpsalesUiState,
    onCheckedChangeOption: (PackageUpsaleOptionDto, Boolean) -> Unit,
    onClickTooltip: (InfoTooltip) -> Unit,
) {
    // Only this container separates the "other" section from the transfer one.
    UpsalesOthersSection(Modifier.fillMaxWidth()) {
        // The shared content takes one UpsalesUiState shape, so either view's default state suits
        // it.
        UpsalesSectionContent(
            modifier = Modifier
                .fillMaxWidth(),
            state = state,
            onCheckedChangeOption = onCheckedChangeOption,
            onClickTooltip = onClickTooltip
        )
    }
}

@Composable
fun TransferUpsales(
    state: UpsalesUiState,
    onCheckedChangeOption: (PackageUpsaleOptionDto, Boolean) -> Unit,
    onClickTooltip: (InfoTooltip) -> Unit,
) {
    // Same content as OtherUpsales; only this transfer container differs.
    UpsalesTransferSection(Modifier.fillMaxWidth()) {
        UpsalesSectionContent(
            modifier = Modifier
                .fillMaxWidth(),
            state = state,
            onCheckedChangeOption = onCheckedChangeOption,
            onClickTooltip = onClickTooltip
        )
    }
}
