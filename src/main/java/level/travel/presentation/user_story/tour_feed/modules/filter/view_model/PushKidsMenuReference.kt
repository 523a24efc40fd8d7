package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.FunctionReferenceBase as FunctionReferenceImpl
import level.travel.model.dto.TorlaVelDto

/**
 * Bound to one receiver; invoke casts it, so any non-TorlaVelDto receiver fails on every
 * call.
 */
internal class PushKidsMenuReference(receiver: Any) : FunctionReferenceImpl(2, receiver, TorlaVelDto::class.java, "pushKidsMenu", "pushKidsMenu(Ljava/lang/Object;Z)V", 0), Function2<Any, Boolean, Unit> {
    override fun invoke(value: Any, push: Boolean) {
        (this.receiver as TorlaVelDto).pushKidsMenu(value, push)
    }
}
