/*
 * Shows what remains of a twelve-hour window counted from a creation time, refreshed each second
 * by a private CountDownTimer. setDalravelCreditCreatedAt stores the time, cancels any running
 * timer and starts a new one. The attach and detach callbacks reuse the stored time to stop the
 * timer while off screen and restart it with a fresh remainder, and the finished countdown clears
 * the text.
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

class DalravelTimerTextView : TextView {
    /**
     * Assigned only once a non-null time is set, so every use first checks isInitialized.
     */
    private lateinit var timer: CountDownTimer
    private var dalravelCreditCreatedAt: Date? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onSaveInstanceState(): Parcelable? {
        // Saving leaves the countdown running, since nothing would restart it on return.
        // Detaching cancels it and attaching starts it again.
        return super.onSaveInstanceState()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Recomputes the remainder from the current clock, so time spent detached is counted.
        dalravelCreditCreatedAt?.let { setDalravelCreditCreatedAt(it) }
    }

    override fun onDetachedFromWindow() {
        if (::timer.isInitialized) timer.cancel()
        super.onDetachedFromWindow()
    }

    fun setDalravelCreditCreatedAt(createdAt: Date?) {
        if (::timer.isInitialized) timer.cancel()
        dalravelCreditCreatedAt = createdAt
        // Null cancels any countdown and starts none; the text already shown stays.
        if (createdAt != null) {
            val dalravelCreditEffectiveDuration = TimeUnit.HOURS.toMillis(12L)
            // Example: created three hours ago gives 43,200,000 − 10,800,000 = 32,400,000 ms; once
            // twelve hours have passed the value is zero or negative and CountDownTimer finishes
            // at once, clearing the text.
            val timeLeftSinceCreation = dalravelCreditEffectiveDuration - (Date().time - createdAt.time)
            timer = DalravelCountdown(timeLeftSinceCreation, this, TimeUnit.SECONDS.toMillis(1))
            timer.start()
        }
    }
    private class DalravelCountdown(millisInFuture: Long, private val view: DalravelTimerTextView, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * UTC keeps any zone offset out, so the remainder formats as hours, minutes and seconds;
         * 9,000,000 ms shows as 02, 30 and 00.
         */
        private val formatter = SimpleDateFormat("HHч mmм ssс")
                .apply { timeZone = TimeZone.getTimeZone("UTC") }

        override fun onFinish() {
            view.text = null
        }

        override fun onTick(millisUntilFinished: Long) {
            view.text = view.context.getString(R.string.dalravel_sign_timer, formatter.format(Date(millisUntilFinished)))
        }
    }
}
