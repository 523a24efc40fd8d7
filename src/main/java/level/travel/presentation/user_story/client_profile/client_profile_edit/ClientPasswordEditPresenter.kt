/*
 * Sends a client's password change through the use case and routes the result. saveClient() sends
 * nothing by itself: it installs the navigation and Save listeners on the screen view model. The
 * Save listener builds the request from the view model's three password fields at click time.
 * Every request subscription goes into one composite disposable, which destroy() disposes. A
 * Success result closes the module, and any other result shows the wrong-password error.
 */
package level.travel.presentation.user_story.client_profile.client_profile_edit

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import level.travel.INetworkListener
import level.travel.model.dto.ClientDto
import level.travel.model.plain_object.client.ClientUpdatePlainObject
import level.travel.network.Success
import level.travel.presentation.user_story.client_profile.client_password_edit.ClientPasswordEditListener
import level.travel.presentation.user_story.client_profile.client_password_edit.ClientPasswordEditScreenViewModel
import level.travel.presentation.user_story.client_profile.client_password_edit.ClientPasswordEditUseCase
import level.travel.presentation.user_story.client_profile.client_password_edit.ClientPasswordEditView
import level.travel.presentation.util.delegate.WeakReferenceDelegate
import level.travel.TravelLogger
import level.travel.retrySingleWhenConnected
import io.reactivex.android.schedulers.AndroidSchedulers

class ClientPasswordEditPresenter(
    private val interactor: ClientPasswordEditUseCase,
    private val router: ClientPasswordEditListener,
    private val viewModel: ClientPasswordEditScreenViewModel,
    private val networkListener: INetworkListener,
    view: ClientPasswordEditView?
) : ClientProfileEditController {

    /**
     * Holds every in-flight update request; once disposed by destroy(), any disposable added later
     * is disposed immediately, so Save clicks after destroy() start nothing lasting.
     */
    private val subscription = CompositeDisposable()

    // Held weakly so the presenter does not keep the screen alive.
    private val view: ClientPasswordEditView? by WeakReferenceDelegate(view)

    /**
     * If the weakly held view has already been collected, the safe call skips binding and nothing
     * happens.
     */
    override fun onBackClick() {
        view?.bindViewModel(
            viewModel = viewModel
        )
    }

    /**
     * Must run before Save is clicked; each call replaces both listeners, so the client captured
     * by the latest call is the one whose token is used.
     */
    override fun saveClient(client: ClientDto) {
        viewModel.apply {
            navigationClickListener = router::closeCurrentModule
            // Does nothing when the client has no auth token. The three password fields are read
            // when Save is clicked, not when saveClient() runs.
            saveClickListener = {
                client.authToken?.let { accessToken ->
                    interactor.updateClient(
                        token = accessToken,
                        client = ClientUpdatePlainObject(
                            currenPassword = currentPassword,
                            password = password,
                            passwordConfirmation = passwordConfirmation
                        )
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            // Runs on every subscription, so the progress indicator and disabled
                            // Save button appear as soon as the request starts.
                            progressVisible.set(true)
                            saveEnabled.set(false)
                        }
                        .doOnSuccess { model ->
                            when (model) {
                                is Success -> router.closeCurrentModule()
                                else -> {
                                    // Every non-Success result, not just one specific error type,
                                    // is shown as a wrong password.
                                    view?.showWrongPasswordError()
                                    // Only progress is hidden here; saveEnabled is left as
                                    // doOnSubscribe set it.
                                    progressVisible.set(false)
                                }
                            }
                        }
                        .run {
                            // Error handling is wrapped with the network listener before
                            // subscribing; errors that still reach the subscriber are only logged.
                            retrySingleWhenConnected(networkListener)
                        }
                        .subscribeBy(
                            onError = {
                                TravelLogger.recordException(it)
                            }
                        )
                        .addTo(subscription)
                }
            }
        }
    }

    /**
     * Cancels all pending update requests so none of them touches the view model or router
     * afterwards.
     */
    override fun destroy() {
        subscription.dispose()
    }
}
