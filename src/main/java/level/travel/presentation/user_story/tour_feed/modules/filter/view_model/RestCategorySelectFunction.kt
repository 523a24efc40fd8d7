/*
 * Bound callable reference to filterDto.pushCategory, usable as the (RestCategory, Boolean)
 * callback of a category checkbox row.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.FunctionReferenceBase as FunctionReferenceImpl
import level.travel.model.dto.TorlaVelDto
import level.travel.model.plain_object.RestCategory

internal class RestCategorySelectFunction(private val filterDto: TorlaVelDto) :
    FunctionReferenceImpl(
        2,
        filterDto,
        TorlaVelDto::class.java,
        "pushCategory",
        "pushCategory(Llevel/travel/model/plain_object/RestCategory;Z)V",
        0
    ),
    Function2<RestCategory, Boolean, Unit> {
    /**
     * Each call forwards the category and flag unchanged to the single TorlaVelDto held since
     * construction, so all rows built with this function write to that one DTO.
     */
    override fun invoke(value: RestCategory, push: Boolean) {
        filterDto.pushCategory(value, push)
    }
}
