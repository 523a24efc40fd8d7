/*
 * Pairs the upsale list with observable snapshot maps of checked state keyed by String and
 * collapsed state keyed by Int.
 */
package level.travel.presentation.components.features.checkout.upsale_options

import androidx.compose.runtime.snapshots.SnapshotStateMap
import level.travel.model.dto.package_upsale.PackageUpsaleDto

data class UpsalesUiState(
    val upsales: List<PackageUpsaleDto>,
    val upsalesChecked: SnapshotStateMap<String, Boolean>,
    val upsalesCollapsed: SnapshotStateMap<Int, Boolean>
)
