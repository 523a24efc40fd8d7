/*
 * Captures a package id, restore flag and SimilarViewTypes source, and when invoked starts
 * model.initPackageById with them, always passing true as the second argument, between the id and
 * fromRestore.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.presentation.components.features.checkout.similar_package.SimilarViewTypes

internal class InitPackageFromSourceAction(
    private val model: CheckoutViewModel,
    private val packageId: Int,
    private val fromRestore: Boolean,
    private val source: SimilarViewTypes
) : () -> Unit {

    override fun invoke() {
        model.initPackageById(packageId, true, fromRestore, source)
    }
}
