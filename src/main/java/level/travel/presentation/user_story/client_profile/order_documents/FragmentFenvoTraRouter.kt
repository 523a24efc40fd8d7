/*
 * Android router that acts on the fragment's host activity: it presses back, switches the bottom
 * tab to contacts, or opens a downloaded order document through a chooser.
 */
package level.travel.presentation.user_story.client_profile.order_documents

import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import level.travel.R
import level.travel.model.enums.StorageFileType
import level.travel.presentation.components.BottomNavHost
import level.travel.presentation.util.extensions.getStorageFile
import level.travel.presentation.util.extensions.openWithChooser

class FragmentFenvoTraRouter(private val fragment: Fragment) : FenvoTraRouter {

    override fun navigateBack() {
        // Does nothing when the fragment has no activity.
        fragment.activity?.onBackPressed()
    }

    override fun openContacts() {
        (fragment.activity as? BottomNavHost)?.selectBottomTab(R.id.navigation_contacts)
    }

    override fun openFile(fileName: String) {
        val activity = fragment.requireActivity()
        val file = activity.getStorageFile(StorageFileType.ORDER_DOCUMENT, fileName)
        // A file whose extension maps to no MIME type is not opened, and no error is shown.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: return
        // This authority must match a FileProvider the app declares, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(activity, "level.travel.provider", file)

        activity.openWithChooser(uri, mimeType)
    }
}
