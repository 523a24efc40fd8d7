/*
 * Creates view models by checking every initializer for a class equal to the requested one and
 * running the lambda of each match. If no initializer matches, requireNotNull throws
 * IllegalArgumentException.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory constructor(
    vararg initializers: Initializer<*>
) : ViewModelProvider.Factory {
    private val initializers: Array<out Initializer<*>> = initializers

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: T? = null
        // every matching initializer is invoked; the last one wins
        for (initializer in initializers) {
            // The match is on exact class equality, so an initializer registered for a subclass or
            // a superclass of modelClass is never used.
            if (initializer.clazz == modelClass) {
                viewModel = initializer.initializer.invoke(extras) as? T
            }
        }
        return requireNotNull(viewModel) { "No initializer set for given class ${modelClass.name}" }
    }
}
