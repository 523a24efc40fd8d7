/*
 * Flattens the checkbox filter lists passed as varargs into one list, in argument order, then
 * filters it on each entry's id. With no lists passed, the result is empty.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.plain_object.CheckboxFilterPlainObject

internal class CheckboxFilterCollector(
    private vararg val list: List<CheckboxFilterPlainObject>
) {

    fun selectedItems(): List<CheckboxFilterPlainObject> {
        return list
            .asList()
            .flatten()
            .filter { item -> item.id }
    }
}
