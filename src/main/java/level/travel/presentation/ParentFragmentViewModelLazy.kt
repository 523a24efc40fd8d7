package level.travel.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel

/**
 * View model scoped to the parent fragment, created with the parent's default factory.
 */
inline fun <reified VM : ViewModel> Fragment.parentViewModels(): Lazy<VM> = viewModels<VM>(
    ownerProducer = { requireParentFragment() },
    factoryProducer = { requireParentFragment().defaultViewModelProviderFactory },
)
