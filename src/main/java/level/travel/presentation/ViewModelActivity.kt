/*
 * Base fragment whose default view model factory comes from the injected assisted factory. Each
 * read builds a new factory from this fragment and its arguments, and reading it before injection
 * throws.
 */
package level.travel.presentation

import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import level.travel.presentation.custom_views.InjectableFragment
import viewmodel.assisted.AssistedSavedStateViewModelFactory

abstract class ViewModelActivity : InjectableFragment() {

    @Inject
    lateinit var defaultViewModelFactory: Provider<AssistedSavedStateViewModelFactory>

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = defaultViewModelFactory.get().create(this, arguments)
}
