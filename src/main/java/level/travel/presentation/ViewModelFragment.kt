/*
 * Base dialog fragment with the same injected assisted factory. Each read of
 * defaultViewModelProviderFactory creates a new factory from this fragment and its arguments, so
 * injection must be done first.
 */
package level.travel.presentation

import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import dagger.android.support.DaggerDialogFragment
import viewmodel.assisted.AssistedSavedStateViewModelFactory

abstract class ViewModelFragment : DaggerDialogFragment() {

    @Inject
    lateinit var defaultViewModelFactory: Provider<AssistedSavedStateViewModelFactory>

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = defaultViewModelFactory.get().create(this, arguments)
}
