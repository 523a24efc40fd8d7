/*
 * Names three stages a favorite control can be in.
 */
package level.travel.presentation.components.favorite

enum class FavoriteState{
     NONE,
     LOADING,
     RESULT
 }
