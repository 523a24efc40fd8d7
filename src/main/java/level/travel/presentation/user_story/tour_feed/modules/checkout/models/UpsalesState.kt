/*
 * Holds the bindable upsale options state. updateUpsales replaces uiState with a new object built
 * from the offered upsales, a map marking each selected extra key true, and a map marking every
 * upsale id true. The observable delegate notifies binding id 230 on each assignment. The two
 * handlers are lateinit, so the owner must set them before the UI invokes them.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.databinding.BaseObservable
import level.travel.model.dto.package_upsale.PackageUpsaleDto
import level.travel.model.dto.package_upsale.PackageUpsaleOptionDto
import level.travel.presentation.components.features.checkout.upsale_options.UpsalesUiState
import level.travel.presentation.components.features.tooltip.InfoTooltip
import level.travel.presentation.util.delegate.observable

class UpsalesState : BaseObservable() {

    var uiState: UpsalesUiState by observable(createDefaultUiState(), intArrayOf(230))
    lateinit var onCheckedChangeOption: (PackageUpsaleOptionDto, Boolean) -> Unit
    lateinit var onClickTooltip: (InfoTooltip) -> Unit

    fun updateUpsales(
        selectedExtras: Set<String>,
        upsales: List<PackageUpsaleDto>
    ) {
        uiState = UpsalesUiState(
            upsales,
            SnapshotStateMap<String, Boolean>().apply {
                selectedExtras.forEach {
                    put(it, true)
                }
            },
            SnapshotStateMap<Int, Boolean>().apply {
                // Upsales that share an id collapse into one map key, so ids 1, 1, 2 give two
                // entries.
                upsales.forEach {
                    put(it.id, true)
                }
            }
        )
    }

    private fun createDefaultUiState(): UpsalesUiState {
        return UpsalesUiState(
            listOf(),
            SnapshotStateMap(),
            SnapshotStateMap()
        )
    }
}
