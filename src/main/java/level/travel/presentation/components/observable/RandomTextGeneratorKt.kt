package level.travel.presentation.components.observable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import level.travel.presentation.components.text.random.TextGenerator

/**
 * remember has no keys, so changes to engine, scope or timing after the first composition are
 * ignored.
 */
@Composable
fun rememberRandomTextGenerator(
    engine: TextGenerator, scope: CoroutineScope = rememberCoroutineScope(),
    delayMills: Long = 0, periodMills: Long = 200
) = remember { RandomTextGenerator(scope, engine, delayMills, periodMills) }
