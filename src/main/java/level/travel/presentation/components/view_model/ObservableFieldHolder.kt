/*
 * Holds a highlight flag and a text value as data-binding observables, starting false and empty.
 */
package level.travel.presentation.components.view_model

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class ObservableFieldHolder {
    val highlightObservable = ObservableBoolean(false)
    val valueObservable = ObservableField("")

    fun reset() {
    }
}
