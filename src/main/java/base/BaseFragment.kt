package base

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection

/**
 * Base of the screens whose members Dagger injects when they attach. Popups show it as a bottom
 * sheet dialog; added into a container it shows no dialog and acts as a plain fragment.
 */
abstract class BaseFragment : BottomSheetDialogFragment() {
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
