/*
 * Returns the ViewModelStore of the back stack entry, resolving the entry again on each call.
 */
package level.travel.presentation.util.extensions

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavViewModelStoreA(private val storeOwner: () -> NavBackStackEntry) : () -> ViewModelStore {
    override fun invoke() = storeOwner().viewModelStore
}
