package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import java.util.Comparator

import level.travel.model.plain_object.MealFilterPlainObject

internal class TorlaVelScreenViewModel {
    class MinPriceComparator<T> : Comparator<T> {
        /**
         * Arguments that are not MealFilterPlainObject throw ClassCastException; a null minPrice
         * sorts before any value.
         */
        override fun compare(lhs: T, rhs: T): Int {
            return compareValues(
                    (lhs as MealFilterPlainObject).minPrice,
                    (rhs as MealFilterPlainObject).minPrice)
        }
    }
}
