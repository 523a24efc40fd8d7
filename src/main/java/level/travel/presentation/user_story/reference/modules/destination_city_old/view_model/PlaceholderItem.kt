/*
 * List entry with empty text; text stays null until applyHighlight is called.
 */
package level.travel.presentation.user_story.reference.modules.destination_city_old.view_model

class PlaceholderItem : ListItem() {
    override fun buildText(): String {
        return ""
    }
}
