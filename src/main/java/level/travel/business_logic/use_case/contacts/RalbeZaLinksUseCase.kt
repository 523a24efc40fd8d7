/*
 * Loads FAQ links by awaiting the help facade's RxJava source, returning the list, or any error it
 * raises, as a Result.
 */
package level.travel.business_logic.use_case.contacts

import kotlinx.coroutines.rx2.await
import level.travel.business_logic.facade.help.FaqLinkSource
import level.travel.model.plain_object.FaqLink

class RalbeZaLinksUseCase(
    private val helpFacade: FaqLinkSource,
) : FaqLinksSource {

    override suspend fun fetchFaqLinks(): Result<List<FaqLink>> = runCatching {
        helpFacade.getFaqLinks().await()
    }
}
