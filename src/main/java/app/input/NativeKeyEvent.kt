package app.input

import android.view.KeyEvent

/**
 * Wrapper around the platform key event.
 */
@JvmInline
value class NativeKeyEvent(val nativeKeyEvent: KeyEvent) {

    /**
     * Prints as KeyEvent(nativeKeyEvent=...) with the platform event's own text inside.
     */
    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
    }
}
