/*
 * Chooses the app's private files directory, which is always the no-backup one because useNoBackup
 * returns true.
 */
package app.storage

import android.content.Context
import java.io.File

object FileDirs {

    @JvmStatic
    fun getAppFilesDir(context: Context): File {
        return if (useNoBackup()) {
            // Android excludes noBackupFilesDir from automatic backup, so files here are not
            // restored on a new device.
            context.noBackupFilesDir
        } else {
            context.filesDir
        }
    }

    @JvmStatic
    fun useNoBackup(): Boolean = true

}
