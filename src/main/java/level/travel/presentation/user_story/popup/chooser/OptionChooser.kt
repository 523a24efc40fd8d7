/*
 * A contract for presenting string options and reporting which one was picked.
 */
package level.travel.presentation.user_story.popup.chooser

interface OptionChooser {

    fun show(options: Array<String>, callback: (Int) -> Unit)
}
