/*
 * Wraps the credit network service, the local client store and the file downloader, so callers
 * never pass the auth token themselves. Both network calls first read the stored client's auth
 * token. If there is no client, or its token is null, the Maybe completes empty and flatMapSingle
 * turns that into a NoSuchElementException error instead of making a request.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.interactor

import app.dalravel.CustomerInfoMapper
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import level.travel.FileDownloader
import level.travel.business_logic.service.client.IClientLocalService
import level.travel.business_logic.service.dalravel.DalravelCreditService
import level.travel.model.dto.dalravel.DalravelDto
import level.travel.model.plain_object.pay_late.DalravelCreditResponsePO
import level.travel.model.plain_object.pay_late.PhotoPO
import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields
import java.io.File

class DalravelInteractor(
        private val dalravelNetworkService: DalravelCreditService,
        private val clientLocalService: IClientLocalService,
        private val downloadController: FileDownloader
) {

    fun openUrl(url: String) {
        downloadController.downloadFile(url)
    }

    fun sendCreditRequest(id: Long, dto: DalravelDto): Single<Pair<String, DalravelCreditResponsePO>> {
        // The DTO is mapped before the request is built, and the token is zipped back with the
        // service reply, so the caller receives both once updateCustomerInfo succeeds.
        return fetchToken().map { it to CustomerInfoMapper.map(dto) }.flatMapSingle {
            Singles.zip(
                    Single.just(it.first),
                    dalravelNetworkService.updateCustomerInfo(
                            it.first,
                            id,
                            it.second
                    )
            )
        }
    }

    fun sendPhoto(id: Long, docPage: DalravelRequiredFields, file: File): Single<PhotoPO> {
        return fetchToken().flatMapSingle {
            dalravelNetworkService.attachFile(it, id, docPage, file)
        }
    }

    /**
     * A client whose authToken is null becomes an empty Maybe, so callers see the same empty case
     * as when no client is stored.
     */
    private fun fetchToken() = clientLocalService.fetchClientMaybe().flatMap {
        it.authToken?.let { Maybe.just(it) } ?: Maybe.empty()
    }
}
