/*
 * Runs the Completable built from an item and, once it completes, emits that same item as a
 * Single.
 */
package level.travel.presentation.util.extensions

import io.reactivex.Completable
import io.reactivex.SingleSource

internal class WithCompleteActionFunction(
    private val completableCreator: (Any) -> Completable,
) : (Any) -> SingleSource<Any> {
    override fun invoke(it: Any): SingleSource<Any> = completableCreator(it).toSingleDefault(it)
}
