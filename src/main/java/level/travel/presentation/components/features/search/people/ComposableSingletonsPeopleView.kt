/*
 * Holds one composable lambda that renders PeopleView with three adults and kids aged 5 and 8,
 * passing null as the second argument.
 */
package level.travel.presentation.components.features.search.people

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPeopleView {
    val lambda1: @Composable () -> Unit = {
        PeopleView(
            PeopleViewState(
                adultsCount = 3,
                kidsAges = listOf(5, 8)
            ),
            null
        )
    }
}
