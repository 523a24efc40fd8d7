/*
 * Sealed base for explore card states, each exposing a title and being Parcelable.
 */
package level.travel.presentation.components.features.explore.components.another

import android.os.Parcelable

sealed class ExploreAnotherState(open val title: String) : Parcelable
