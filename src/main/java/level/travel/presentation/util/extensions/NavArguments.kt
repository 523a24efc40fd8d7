/*
 * Returns a back stack entry's argument Bundle, throwing IllegalStateException when the
 * destination received none.
 */
package level.travel.presentation.util.extensions

import android.os.Bundle
import androidx.navigation.NavBackStackEntry

fun NavBackStackEntry.requireArguments(): Bundle {
    return arguments
        ?: throw IllegalStateException("NavBackStackEntry $this does not have any arguments.")
}
