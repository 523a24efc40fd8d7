/*
 * Puts the OtherUpsales composable inside an ordinary Android View, so layouts and View code can
 * show it. Callers assign state and the two callbacks as properties. Each property is Compose
 * state, so any assignment makes Content draw again with the new value.
 */
package level.travel.presentation.components.features.checkout.upsale_options

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.model.dto.package_upsale.PackageUpsaleOptionDto
import level.travel.presentation.components.features.tooltip.InfoTooltip
import level.travel.presentation.util.theme.LevelTravelTheme

class OtherUpsalesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Starts with no options and empty maps, so the section shows nothing until a caller assigns a
     * filled state.
     */
    var state by mutableStateOf(createState())
    /**
     * The default is a no-op, so calls made before a real callback is set have no effect.
     */
    var onCheckedChangeOption by mutableStateOf<(PackageUpsaleOptionDto, Boolean) -> Unit>({ _, _ -> })
    var onClickTooltip by mutableStateOf<(InfoTooltip) -> Unit>({})

    @Composable
    override fun Content() {
        LevelTravelTheme {
            OtherUpsales(
                state = state,
                onCheckedChangeOption = onCheckedChangeOption,
                onClickTooltip = onClickTooltip
            )
        }
    }

    /**
     * SnapshotStateMap lets Compose see entries added or removed later, not only a whole new state
     * object.
     */
    private fun createState(): UpsalesUiState {
        return UpsalesUiState(
            upsales = emptyList(),
            upsalesChecked = SnapshotStateMap(),
            upsalesCollapsed = SnapshotStateMap()
        )
    }
}
