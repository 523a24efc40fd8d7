package level.travel.presentation.components.features.checkout.upsale_options

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.travel.business_logic.factory.fake.PackageUpsaleFixtures

/**
 * Holds the content and preview lambdas as shared properties. The content uses only the fixtures'
 * "others" offers. Selected and expanded ids come from two separate SnapshotStateMap calls, and the no-op
 * callbacks make taps change nothing.
 */
object `ComposableSingletons$UpsalesOthersSectionKt` {

    // Section content built from the fake "others" upsales
    val `lambda-1`: @Composable () -> Unit = {
        val si = SnapshotStateMap<String, Boolean>()
        val si2 = SnapshotStateMap<Int, Boolean>()
        UpsalesSectionContent(
            modifier = Modifier.fillMaxWidth(),
            state = UpsalesUiState(
                upsales = PackageUpsaleFixtures.createPackageUpsales().others,
                upsalesChecked = si,
                upsalesCollapsed = si2,
            ),
            onCheckedChangeOption = { _, _ -> },
            onClickTooltip = { },
        )
    }

    // Preview of the section wrapping the content above
    val `lambda-2`: @Composable () -> Unit = {
        UpsalesOthersSection(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            content = `lambda-1`
        )
    }
}
