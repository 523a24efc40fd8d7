/*
 * Parcelable state that defaults to two adults, an empty kidsAges list and loading off.
 */
package level.travel.presentation.components.features.search.people

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PeopleViewState(
    val adultsCount: Int = 2,
    val kidsAges: List<Int> = emptyList(),
    val loading: Boolean = false
) : Parcelable
