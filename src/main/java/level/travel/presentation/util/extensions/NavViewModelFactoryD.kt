/*
 * Builds a ViewModel factory scoped to a back stack entry. Each call resolves the entry through
 * storeOwner and hands it, with the nullable arguments, to the assisted factory.
 */
package level.travel.presentation.util.extensions

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import viewmodel.assisted.AssistedSavedStateViewModelFactory

class NavViewModelFactoryD(
    private val factory: AssistedSavedStateViewModelFactory,
    private val storeOwner: () -> NavBackStackEntry,
    private val arguments: Bundle?,
) : () -> ViewModelProvider.Factory {
    override fun invoke() = factory.create(storeOwner(), arguments)
}
