package level.travel.presentation.util.extensions

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import level.travel.presentation.ViewModelLayoutFragment
import viewmodel.assisted.AssistedSavedStateViewModelFactory

class NavViewModelFactoryB(
    private val fragment: ViewModelLayoutFragment,
    private val storeOwner: () -> NavBackStackEntry,
    private val arguments: Bundle?,
) : () -> ViewModelProvider.Factory {
    /**
     * The cast throws ClassCastException unless the fragment's default factory is an
     * AssistedSavedStateViewModelFactory. The arguments may be null and go through mergeBundles
     * with the fragment arguments.
     */
    override fun invoke() = (fragment.defaultViewModelFactory.get() as AssistedSavedStateViewModelFactory)
        .create(storeOwner(), mergeBundles(fragment.arguments, arguments))
}
