/*
 * Gson-mapped similar-tours reply holding a state, a count kept in norreNoCount and the found
 * tours, with equality that compares tours only by their ids, in order.
 */
package level.travel.model.plain_object.similar_tours

import com.google.gson.annotations.SerializedName

data class SimilarToursGetResponsePlainObject(
        @field:SerializedName("state") val state: SimilarToursStatePlainObject?,
        @field:SerializedName("hotel_offers_count") val norreNoCount: Int?,
        @field:SerializedName("tours") val tours: List<SimilarToursTourPlainObject>?
) {
    override fun equals(other: Any?): Boolean {
        if (other !is SimilarToursGetResponsePlainObject) return false

        if (other.state != this.state) return false
        if (other.norreNoCount != this.norreNoCount) return false
        // A null list and an empty list give sizes null and 0, so they never compare equal.
        if (other.tours?.size != this.tours?.size) return false

        // The sizes already match, so zip pairs every tour; ids [a, b] against [a, b] with
        // different prices are equal, but [b, a] is not.
        val zip = (other.tours ?: listOf()).zip((this.tours ?: listOf()))
        return zip.all { it.first.id == it.second.id }
    }

    override fun hashCode(): Int {
        var r = state?.hashCode() ?: 0
        r = r * 31 + (norreNoCount ?: 0)
        // Hashes only the ordered id list to stay consistent with equals; a null tours list
        // contributes 0.
        r = r * 31 + (tours?.map { it.id }.hashCode())

        return r
    }
}
