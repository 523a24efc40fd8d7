/*
 * Builds a preview-style column with nine standard Cashback badges followed by nine
 * SuperAwareCashback badges, each badge followed by a 4 dp spacer.
 */
package level.travel.presentation.components.features.core.cashback

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import level.travel.R

object ComposableSingletonsCashbackKt {
    // Sample badges with counts 1, 22, 333, ... up to nine repeated digits
    val cashbackContent: @Composable () -> Unit = {
        Column {
            // The loop stops at 9, whose 999999999 still fits an Int; a tenth pass would give a
            // string too large for toInt.
            for (i in 1 until 10) {
                Cashback(
                    i.toString().repeat(i).toInt(),
                    "",
                    R.drawable.ic_standard_cashback,
                    null
                )
                Spacer(Modifier.size(4.dp))
            }
            for (i in 1 until 10) {
                // Even i are marked super, so 22, 4444 and so on alternate with odd standard
                // counts.
                SuperAwareCashback(
                    count = i.toString().repeat(i).toInt(),
                    isSuperCashback = i % 2 == 0,
                    onClickTooltip = null
                )
                Spacer(Modifier.size(4.dp))
            }
        }
    }
}
