package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Pairs an exact class with the lambda that builds its view model.
 */
class Initializer<T : ViewModel> constructor(
    val clazz: Class<T>,
    val initializer: (CreationExtras) -> T
)
