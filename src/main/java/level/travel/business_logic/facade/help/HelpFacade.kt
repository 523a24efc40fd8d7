/*
 * Fetches FAQ links from the references API and turns the Retrofit result into a plain list
 * delivered through an RxJava Single. The response is first converted to a NetworkResult, then
 * unwrapped, so any failure reaches subscribers as the Single's error. The request is subscribed
 * on the IO scheduler.
 */
package level.travel.business_logic.facade.help

import retrofit2.adapter.rxjava2.Result
import io.reactivex.schedulers.Schedulers
import level.travel.model.exceptions.ApiException
import level.travel.model.exceptions.NetworkException
import level.travel.model.plain_object.FaqLink
import level.travel.model.plain_object.FaqLinksResponse
import level.travel.network.Error
import level.travel.network.Loading
import level.travel.network.NetworkResult
import level.travel.network.Success
import level.travel.presentation.util.extensions.mapResult
import api.ReferencesApi
import io.reactivex.Single

class HelpFacade(private val faqService: ReferencesApi) : FaqLinkSource {

    /**
     * Conversion to NetworkResult is left to the mapResult extension, and the lambda selects the
     * payload to carry.
     */
    private fun mapResponse(response: Result<FaqLinksResponse>): NetworkResult<List<FaqLink>> =
        response.mapResult { result }

    // Unwraps a successful result; API and network failures are rethrown as exceptions
    private fun mapLinks(result: NetworkResult<List<FaqLink>>): List<FaqLink> = when (result) {
        is Success -> result.data
        is Loading -> throw ApiException(result.message)
        is Error -> throw NetworkException(result.cause ?: IllegalStateException("NetworkError"))
    }

    /**
     * Nothing runs until a subscriber arrives, and an exception thrown inside mapLinks is turned
     * by map into the Single's onError.
     */
    override fun getFaqLinks(): Single<List<FaqLink>> =
        faqService.getFaqLinks()
            .map(::mapResponse)
            .map(::mapLinks)
            .subscribeOn(Schedulers.io())
}
