package level.travel.presentation

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import dagger.android.support.DaggerFragment
import viewmodel.assisted.AssistedSavedStateViewModelFactory

abstract class ViewModelLayoutFragment : DaggerFragment {
    constructor() : super()
    /**
     * layoutRes is passed on to DaggerFragment. Each factory read requires injection to have
     * completed first.
     */
    constructor(@LayoutRes layoutRes: Int) : super(layoutRes)

    @Inject
    lateinit var defaultViewModelFactory: Provider<AssistedSavedStateViewModelFactory>

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = defaultViewModelFactory.get().create(this, arguments)
}
