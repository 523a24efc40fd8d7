/*
 * Holds an integer that is set directly and observed as a shared flow.
 */
package level.travel.presentation

import kotlinx.coroutines.flow.SharedFlow

interface IntStateHolder {
    val valueFlow: SharedFlow<Int>
    fun setValue(newValue: Int)
}
