package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.FunctionReferenceBase as FunctionReferenceImpl
import level.travel.model.dto.TorlaVelDto

/**
 * "(IZ)V" declares a primitive int and boolean, so value is unboxed before pushExtra runs.
 */
internal class PushExtraReference(receiver: Any) : FunctionReferenceImpl(2, receiver, TorlaVelDto::class.java, "pushExtra", "pushExtra(IZ)V", 0), Function2<Int, Boolean, Unit> {
    override fun invoke(value: Int, push: Boolean) {
        (this.receiver as TorlaVelDto).pushExtra(value, push)
    }
}
