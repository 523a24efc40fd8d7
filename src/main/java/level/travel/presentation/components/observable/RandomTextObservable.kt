/*
 * Turns an ObservableField into a text source that regenerates itself on a timer only while
 * someone listens. Adding the first property-changed callback starts a non-daemon Timer that fires
 * after delayMills and then every periodMills. Removing the last callback cancels it, and
 * callbackCount tracks how many are registered. Until the first tick, get returns null.
 */
package level.travel.presentation.components.observable

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import java.util.Timer
import java.util.TimerTask
import level.travel.presentation.components.text.random.TextGenerator

class RandomTextObservable(
    private val engine: TextGenerator,
    private val delayMills: Long = 0,
    private val periodMills: Long = 200
) : ObservableField<String>() {
    private var repeater: Timer? = null
    private var callbackCount = 0

    /**
     * set is called from the timer thread, so registered callbacks are notified on that thread.
     */
    private fun updateText() {
        set(engine.generate())
    }

    private fun startTimer() {
        Timer(RandomTextObservable::class.java.name, false).apply {
            schedule(object : TimerTask() {
                override fun run() {
                    updateText()
                }
            }, delayMills, periodMills)
        }.also {
            repeater = it
        }
    }

    private fun stopTimer() {
        repeater?.cancel()
        repeater = null
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        super.addOnPropertyChangedCallback(callback)
        if (callbackCount == 0) {
            startTimer()
        }
        callbackCount += 1
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        super.removeOnPropertyChangedCallback(callback)
        // With two listeners the count goes 2, then 1 (timer keeps running), then 0, which stops
        // the timer.
        callbackCount -= 1
        if (callbackCount == 0) {
            stopTimer()
        }
    }
}
