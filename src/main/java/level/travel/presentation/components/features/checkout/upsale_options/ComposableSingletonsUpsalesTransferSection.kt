package level.travel.presentation.components.features.checkout.upsale_options

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.travel.business_logic.factory.fake.PackageUpsaleFixtures

/**
 * Same layout as the "others" section but built from the fixtures' transfers. The content adds
 * 16dp top padding inside the 5dp outer padding. Selected and expanded ids come from separate SnapshotStateMap
 * calls, and the callbacks ignore taps.
 */
object `ComposableSingletons$UpsalesTransferSectionKt` {

    // Section content built from the fake transfer upsales
    val `lambda-1`: @Composable () -> Unit = {
        val si = SnapshotStateMap<String, Boolean>()
        val si2 = SnapshotStateMap<Int, Boolean>()
        UpsalesSectionContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            state = UpsalesUiState(
                upsales = PackageUpsaleFixtures.createPackageUpsales().transfers,
                upsalesChecked = si,
                upsalesCollapsed = si2,
            ),
            onCheckedChangeOption = { _, _ -> },
            onClickTooltip = { },
        )
    }

    // Preview of the section wrapping the content above
    val `lambda-2`: @Composable () -> Unit = {
        UpsalesTransferSection(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            content = `lambda-1`
        )
    }
}
