/*
 * Gives the back stack entry's ViewModelStore, looking the entry up anew whenever invoked.
 */
package level.travel.presentation.util.extensions

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavViewModelStoreC(private val storeOwner: () -> NavBackStackEntry) : () -> ViewModelStore {
    override fun invoke() = storeOwner().viewModelStore
}
