/*
 * Runs a seconds-based countdown in a TextView, ticking once per second through a private
 * CountDownTimer. startCountdown cancels any earlier run, optionally disables the view, and starts
 * a timer whose ticks fill a plural string with the formatted remainder. On finish it shows a
 * fixed string and re-enables the view if that run disabled it.
 */
package level.travel

import android.content.Context
import android.os.CountDownTimer
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class TimerTextView : TextView {
    private var timer: CountDownTimer? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onSaveInstanceState(): Parcelable? {
        // Saving leaves the countdown running, since nothing would restart it on return; its
        // onFinish then enables the view again.
        return super.onSaveInstanceState()
    }

    fun startCountdown(intervalFormat: String, pluralResource: Int, finishedStringRes: Int, secondsInFuture: Long, disableWhileRunning: Boolean) {
        // cancel() skips onFinish, so re-enabling is left to a later run started with
        // disableWhileRunning.
        timer?.cancel()
        if (disableWhileRunning) {
            isEnabled = false
        }
        val millisInFuture = TimeUnit.SECONDS.toMillis(secondsInFuture)
        // start() returns the timer itself, so the field holds the running instance for the next
        // cancel.
        timer = TimerCountdown(intervalFormat, millisInFuture, disableWhileRunning, this@TimerTextView, finishedStringRes, pluralResource, TimeUnit.SECONDS.toMillis(1)).start()
    }

    private class TimerCountdown(formatPattern: String, millisInFuture: Long, private val disableWhileRunning: Boolean, private val view: TimerTextView, private val finishedStringRes: Int, private val tickPluralRes: Int, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * The pattern formats the remainder as a time of day in UTC, so no zone offset shifts it.
         */
        private val formatter = SimpleDateFormat(formatPattern).apply {
            this.timeZone = TimeZone.getTimeZone("UTC")
        }

        override fun onFinish() {
            if (disableWhileRunning) {
                view.isEnabled = true
            }
            view.text = view.context.getString(finishedStringRes)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Quantity is whole seconds left: 90,500 ms gives 90, and with pattern mm:ss the text
            // holds 01:30.
            view.text = view.context.resources.getQuantityString(
                    tickPluralRes,
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt(),
                    formatter.format(Date(millisUntilFinished))
            )
        }
    }
}
