/*
 * A country choice for the wishlist filter. Equality and hash use only the id, and the name is
 * what it displays.
 */
package level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model

class CountryFilter(val id: Int, val name: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != CountryFilter::class.java) return false
        return id == (other as CountryFilter).id
    }

    override fun hashCode(): Int {
        return id
    }

    override fun toString(): String {
        return name
    }
}
