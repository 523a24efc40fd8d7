package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.FunctionReferenceBase as FunctionReferenceImpl
import level.travel.model.dto.TorlaVelDto

/**
 * Keep the "pushKidsPool" name and descriptor identical to the target method's JVM signature.
 */
internal class PushKidsPoolReference(receiver: Any) : FunctionReferenceImpl(2, receiver, TorlaVelDto::class.java, "pushKidsPool", "pushKidsPool(Ljava/lang/Object;Z)V", 0), Function2<Any, Boolean, Unit> {
    override fun invoke(p1: Any, p2: Boolean) {
        (this.receiver as TorlaVelDto).pushKidsPool(p1, p2)
    }
}
