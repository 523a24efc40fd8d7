/*
 * Callbacks the screen exposes: progress, a state for an id with its required fields, a document
 * photo for a page, and teardown.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.presenter

import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields
import level.travel.presentation.user_story.tour_feed.modules.dalravel.DalravelState
import java.io.File

interface DalravelView {

    fun showProgress()

    fun showState(id: Long, state: DalravelState, dalravelRequiredFields: Set<DalravelRequiredFields>)

    fun showDocumentPhoto(file: File, page: Int)

    fun destroy()

}
