package app.filepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import java.io.File

/**
 * Contract for picking a file with a content selector and copying it into the given directory
 */
class FilePickContract(private val type: String = "*/*") :
    ActivityResultContract<File, File?>() {
    private lateinit var context: Context
    private lateinit var directory: File

    /**
     * Must run before parseResult. It sets the lateinit directory and context that parseResult reads.
     */
    override fun createIntent(context: Context, input: File): Intent {
        directory = input

        if (!directory.exists()) {
            directory.mkdirs()
        }

        // set class-level context
        this.context = context

        // create a content selector intent
        val intent = Intent("android.intent.action.GET_CONTENT")
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = type

        return intent
    }

    /**
     * A null intent, a non-OK result, no data uri, or a failed copy all return null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): File? {
        val data = intent ?: return null
        if (resultCode != Activity.RESULT_OK) return null

        val uri = data.data ?: return null

        return copyUriToFile(context, uri, directory).getOrNull()
    }
}
