/*
 * Adapts a map of per-class assisted factories into a saved-state ViewModel factory. create binds
 * this holder, the owner and default arguments into a SavedStateCreator; when a ViewModel is
 * requested, the creator looks up a factory by the exact requested class and passes it the
 * SavedStateHandle.
 */
package viewmodel.assisted

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class AssistedSavedStateViewModelFactory (
    private val assistedFactories: Map<Class<out ViewModel>, @JvmSuppressWildcards AssistedViewModelFactory<out ViewModel>>
) {

    fun create(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?
    ): AbstractSavedStateViewModelFactory {
        return SavedStateCreator(
            owner,
            defaultArgs,
            this
        )
    }

    class SavedStateCreator(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?,
        private val factory: AssistedSavedStateViewModelFactory
    ): AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            val assitedFactory = factory.assistedFactories[modelClass]
                ?: throw IllegalArgumentException("Unknown model class $modelClass")

            try {
                @Suppress("UNCHECKED_CAST")
                return assitedFactory.create(handle) as T
            } catch (e: Exception) {
                // Only failures inside the assisted factory are wrapped in RuntimeException; the
                // unknown-class error above propagates as is.
                throw RuntimeException(e)
            }
        }
    }
}
