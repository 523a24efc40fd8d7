/*
 * Pairs a bundle id with a book hash, both required strings.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class PrebookDataPlainObject(
	@SerializedName("bundle_id") val bundleId: String,
	@SerializedName("book_hash") val bookHash: String
)
