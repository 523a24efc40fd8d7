/*
 * Bound callable reference to filterDto.pushStars, usable as a stars row's (Int, Boolean)
 * callback. Each call forwards the value and flag to the same TorlaVelDto.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.FunctionReferenceBase as FunctionReferenceImpl
import level.travel.model.dto.TorlaVelDto

internal class StarsSelectFunction(private val filterDto: TorlaVelDto) :
    FunctionReferenceImpl(
        2,
        filterDto,
        TorlaVelDto::class.java,
        "pushStars",
        "pushStars(IZ)V",
        0
    ),
    Function2<Int, Boolean, Unit> {
    /**
     * The flag is passed through unchanged, so the DTO decides what each value does.
     */
    override fun invoke(value: Int, push: Boolean) {
        filterDto.pushStars(value, push)
    }
}
