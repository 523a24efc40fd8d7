/*
 * Binds the upload state of one document page photo to a view. The page supplies a fixed image and
 * header, and the mutable status drives every other bindable property. Each getter below reads
 * status when it is accessed and keeps no state, so setting status is the only way to change them.
 * documentId starts as null and is set from outside.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.util.DocumentPage
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.util.PhotoState
import level.travel.presentation.util.delegate.observe

class DocumentPhotoViewModel(val documentPage: DocumentPage) : BaseObservable() {

	var documentId: Long? = null

	val imageRes: Int = documentPage.image
	val headerRes: Int = documentPage.header

	// Changing the status notifies the listed binding ids
	@get:Bindable
	var status: PhotoState by observe(PhotoState.UPLOAD, intArrayOf(112, 26, 221, 16, 102, 159))

	val isInProgress: Boolean
		@Bindable
		get() = status == PhotoState.IN_PROGRESS

	val textSize: Float
		@Bindable
		get() = status.textSize

	val background: Int
		@Bindable
		get() = status.background

	val button: Int
		@Bindable
		get() = status.button

	val gravity: Int
		@Bindable
		get() = status.gravity

	val hint: Int
		@Bindable
		get() = status.hint
}
