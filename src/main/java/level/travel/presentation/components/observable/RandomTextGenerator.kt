/*
 * Publishes periodically regenerated text as a StateFlow. One value is generated at construction,
 * then a non-daemon Timer replaces it after delayMills and every periodMills. The timer is created
 * inside a coroutine on the given scope, so stop has an effect only once that coroutine has stored
 * it.
 */
package level.travel.presentation.components.observable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import level.travel.presentation.components.text.random.TextGenerator

class RandomTextGenerator(
    private val scope: CoroutineScope, private val engine: TextGenerator,
    private val delayMills: Long, private val periodMills: Long
) {
    private var timer: Timer? = null
    private val mutableText = MutableStateFlow(engine.generate())
    val text: StateFlow<String> = mutableText

    init {
        scope.launch {
            val timer = Timer(RandomTextGenerator::class.java.name, false)
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // Runs on the timer's own thread, not on the scope's dispatcher.
                    mutableText.value = engine.generate()
                }
            }, delayMills, periodMills)
            this@RandomTextGenerator.timer = timer
        }
    }

    fun stop() {
        timer?.cancel()
    }
}

/**
 * remember has no keys, so later changes to engine, scope or the periods are ignored and the first
 * instance is kept.
 */
@Composable
fun rememberRandomTextGenerator(
    engine: TextGenerator, scope: CoroutineScope = rememberCoroutineScope(),
    delayMills: Long = 0, periodMills: Long = 200
) = remember { RandomTextGenerator(scope, engine, delayMills, periodMills) }
