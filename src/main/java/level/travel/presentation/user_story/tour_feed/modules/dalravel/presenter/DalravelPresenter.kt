/*
 * Runs a form screen: showState stores the tour id and state, hooks the screen view model's
 * listeners up to image picking, link opening, phone-code checks, a lookup use case and
 * submission, and then adds the required fields. Photo uploads, code checks, the lookup and the
 * final submission all run on the io scheduler and deliver results on the main thread. Each of
 * these subscriptions goes into one CompositeDisposable, which destroy disposes. Later calls read
 * the stored tourId, so showState must run before photos, codes or submissions are handled.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.presenter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import level.travel.TravelLogger
import level.travel.business_logic.use_case.QualavelLookup
import level.travel.business_logic.use_case.PhoneVerifier
import level.travel.model.dto.dalravel.DalravelDto
import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields
import level.travel.presentation.components.ImageProvider
import level.travel.presentation.user_story.tour_feed.modules.dalravel.DalravelState
import level.travel.presentation.user_story.tour_feed.modules.dalravel.interactor.DalravelInteractor
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.DalravelCreditLiveDTO
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.DalravelCreditViewModel
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.DalravelView as DalravelViewInput
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DalravelSceenViewModel
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.util.DocumentPage
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.util.PhotoState
import level.travel.presentation.util.delegate.weakReference
import level.travel.presentation.util.extensions.subscribeByError
import navigation.EventTracker
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File

class DalravelPresenter(
    view: DalravelViewInput,
    private val interactor: DalravelInteractor,
    private val screenViewModel: DalravelSceenViewModel,
    private val imageProvider: ImageProvider,
    private val router: EventTracker,
    private val dalravelCreditLiveViewModel: DalravelCreditViewModel,
    private val dalravelPhoneVerifierUseCase: PhoneVerifier,
    private val qualavelUseCase: QualavelLookup
) : DalravelView {

    private var tourId: Long? = null
    private var state: DalravelState? = null
    private val disposable = CompositeDisposable()

    /**
     * Read through the weakReference delegate as nullable, so showProgress binds nothing when it
     * yields null.
     */
    private val view: DalravelViewInput? by weakReference(view)

    override fun showState(tourId: Long, state: DalravelState, requiredFields: Set<DalravelRequiredFields>) {
        this.tourId = tourId
        this.state = state

        screenViewModel.documentCallback = {
            imageProvider.pickImage(it.requestCode)
        }
        screenViewModel.errorListener = {
            router.openLink(null, it, true)
        }
        screenViewModel.phoneClickListener = {
            interactor.openUrl(it)
        }
        // Reads this.tourId when submit is pressed, not when the listener is set. If it is null,
        // no request is sent.
        screenViewModel.submitListener = {
            this.tourId?.let { id -> sendCreditRequest(id, it) }
        }
        screenViewModel.checkCodeListener = { phone, code, callback -> verifyPhoneByCode(phone, code, callback) }
        screenViewModel.resendCodeListener = { phone, callback -> sendCodeToPhone(phone, callback) }
        // The result is applied on the main thread. Errors are only logged, and the screen view
        // model is not told about them.
        screenViewModel.setQualavelRequestHandler { request ->
            qualavelUseCase.requestQualavel(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    screenViewModel.applyQualavel(it)
                }
                .subscribeOn(Schedulers.io())
                .subscribeByError {
                    TravelLogger.recordException(it)
                }
                .addTo(disposable)
        }

        // Both pages of a two-page document are shown as a single field
        screenViewModel.addFields(requiredFields.mapTo(mutableSetOf()) {
            // Second pages map onto their first page, and the target set drops duplicates. For
            // example, {PASSPORT_1, PASSPORT_2, X} becomes {PASSPORT_1, X}.
            val actualId = when (it) {
                DalravelRequiredFields.PASSPORT_2 -> DalravelRequiredFields.PASSPORT_1
                DalravelRequiredFields.ADDITIONAL_DOC_2 -> DalravelRequiredFields.ADDITIONAL_DOC_1
                else -> it
            }
            actualId
        }, state)
    }

    override fun showProgress() {
        view?.bindViewModel(screenViewModel)
    }

    override fun showDocumentPhoto(file: File, requestCode: Int) {
        // Does nothing until showState has set tourId.
        tourId?.let { id ->
            val page =
                DocumentPage.values()
                    .associateBy { it.requestCode }[requestCode] ?: return

            // The photo state moves from IN_PROGRESS to DELETE on success or to UPLOAD on error. A
            // requestCode that matches no DocumentPage returns before this point, so no state
            // changes.
            screenViewModel.setPhotoState(page.field, PhotoState.IN_PROGRESS)
            interactor.sendPhoto(id, page.field, file)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    screenViewModel.setPhotoState(page.field, PhotoState.DELETE)
                }
                .doOnError {
                    screenViewModel.setPhotoState(page.field, PhotoState.UPLOAD)
                }
                .subscribeOn(Schedulers.io())
                .subscribeBy(onError = {
                    TravelLogger.recordException(it)
                }) {
                    // doOnSuccess has already set DELETE by the time the subscriber stores the
                    // returned fileId.
                    screenViewModel.setPhotoProgress(page.field, it.fileId)
                }
                .addTo(disposable)
        }
    }

    override fun destroy() {
        // Cancels all pending uploads and requests. A disposed CompositeDisposable also disposes
        // anything added to it later, so this presenter's calls do nothing after destroy.
        disposable.dispose()
    }

    private fun sendCreditRequest(tourId: Long, data: DalravelDto) {
        // Input stays disabled until doFinally runs, which happens on success, on error, or when
        // the subscription is disposed.
        screenViewModel.setInputEnabled(false)
        interactor.sendCreditRequest(tourId, data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                TravelLogger.logVerbose("completed")
                router.closeEvent()
                // The order id comes from the second element of the result pair. It is published
                // only after closeEvent has been called.
                dalravelCreditLiveViewModel.creditSubject.onNext(DalravelCreditLiveDTO(it.second.dalravelCredit.orderId))
            }
            .doFinally {
                screenViewModel.setInputEnabled(true)
            }
            .subscribeByError {
                TravelLogger.recordException(it)
            }
            .addTo(disposable)
    }

    private fun verifyPhoneByCode(
        phone: String,
        code: String,
        success: (Boolean) -> Unit
    ) {
        // Requires showState to have set tourId first, otherwise the !! throws.
        dalravelPhoneVerifierUseCase.verify(tourId!!, phone, code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { success(true) }
            .doOnError {
                success(false)
            }
            .subscribeByError {
                TravelLogger.recordException(it)
            }
            .addTo(disposable)
    }

    private fun sendCodeToPhone(
        phone: String,
        success: (Boolean) -> Unit
    ) {
        // Requires showState to have set tourId first, otherwise the !! throws.
        dalravelPhoneVerifierUseCase.sendCode(tourId!!, phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // The callback fires only when the response reports SMS confirmation as already
                // done. In every other case, including errors, the callback is not called.
                if (it.isSmsConfirmationAlreadyDone) success(true)
            }
            .subscribeByError {
                TravelLogger.recordException(it)
            }
            .addTo(disposable)
    }
}
