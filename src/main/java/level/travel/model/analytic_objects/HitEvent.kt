/*
 * Describes a hit by name, type and page; omitted params become a default-constructed ParamsHSDTO.
 */
package level.travel.model.analytic_objects

import level.travel.model.hit_storage.dto.HitTypeHSDTO
import level.travel.model.hit_storage.dto.PageHSDTO
import level.travel.model.hit_storage.dto.params.ParamsHSDTO

data class HitEvent(
    val name: String,
    val type: HitTypeHSDTO,
    val page: PageHSDTO,
    val params: ParamsHSDTO = ParamsHSDTO()
) : Event()
