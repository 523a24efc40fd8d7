package app.storage2

import java.util.Date

/** Persistent state for the push permission prompt. */
interface PushPermissionStore {
    fun getLastShowDate(): Date?

    fun setLastShowDate(date: Date?)

    /**
     * Reads the system permission at call time, not stored state.
     */
    fun isPermissionGranted(): Boolean
}
