/*
 * Collects initializers in call order and passes them to a new ViewModelFactory on build. If the
 * same class is added twice, the later initializer is the one that takes effect when the model is
 * created.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelFactoryBuilder {
    private val initializers = mutableListOf<Initializer<*>>()

    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T) {
        initializers.add(Initializer(clazz.java, initializer))
    }

    fun build(): ViewModelProvider.Factory {
        // Copies the list into a new array, so initializers added after build do not reach a
        // factory that is already built.
        return ViewModelFactory(*initializers.toTypedArray())
    }
}
