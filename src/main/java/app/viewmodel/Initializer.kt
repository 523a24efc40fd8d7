/*
 * Pairs a ViewModel class with the lambda that builds an instance of it from creation extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

class Initializer<T : ViewModel> constructor(
    val clazz: Class<T>,
    val initializer: (CreationExtras) -> T
)
