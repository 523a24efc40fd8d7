/*
 * Builds a ViewModel of type T from a given SavedStateHandle.
 */
package viewmodel.assisted

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

interface AssistedViewModelFactory<T: ViewModel> {
    fun create(handle: SavedStateHandle): T
}
