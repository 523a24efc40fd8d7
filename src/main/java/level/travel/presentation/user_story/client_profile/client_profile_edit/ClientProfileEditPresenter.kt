/*
 * Drives a client profile edit screen: it fills the screen's view model from a client record and
 * wires its click handlers to saving, SMS confirmation of a changed phone, password editing and
 * logout. Saving builds two Completables, an avatar upload and a field update, each replaced by an
 * empty completion when nothing changed, and merges them. Success logs an edit event and closes
 * the screen. Failure reports the error to the view model or the view. `showClient` must run
 * before any handler fires, since each handler captures that client.
 */
package level.travel.presentation.user_story.client_profile.client_profile_edit

import android.net.Uri
import androidx.core.net.toFile
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import level.travel.INetworkListener
import level.travel.R
import level.travel.TravelLogger
import level.travel.business_logic.factory.MindBoxEventFactory
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.dto.ClientDto
import level.travel.model.exceptions.ApiException
import level.travel.model.plain_object.client.ClientUpdatePlainObject
import level.travel.presentation.ResourceProvider
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListViewModel
import level.travel.presentation.util.delegate.weakReference
import level.travel.presentation.util.extensions.subscribeByError
import level.travel.retryCompletableWhenConnected
import level.travel.retrySingleWhenConnected

class ClientProfileEditPresenter(
	private val interactor: ClientProfileEditRepository,
	private val router: ClientProfileEditNavigation,
	private val viewModel: ClientProfileEditScreenViewModel,
	private val logEvent: EventLogger,
	viewInput: ClientProfileEditView,
	private val networkListener: INetworkListener,
	private val resources: ResourceProvider,
	private val wishListLiveViewModel: WishListViewModel
) : ClientProfileEditPresenterContract {

	/**
	 * Every subscription is added here, so destroy() cancels any pending save, upload or logout;
	 * it stays usable for the screen's next view (after the password editor, say).
	 */
	private val disposable = CompositeDisposable()
	/**
	 * The delegate yields a nullable view, so every call goes through `?.` and is skipped when it
	 * yields null.
	 */
	private val view by weakReference(viewInput)

	override fun onViewReady() {
		view?.bindViewModel(viewModel)
	}

	override fun onAvatarSelected(file: File) {
		// Stored as a file-scheme URI string because both save paths turn it back with
		// `Uri.toFile`, which accepts only file URIs.
		viewModel.userAvatar = Uri.fromFile(file).toString()
	}

	override fun showClient(client: ClientDto) {
		viewModel.navigationClickListener = {
			router.closeCurrentModule()
		}

		viewModel.bindClient(client)

		viewModel.saveClickListener = {
			if (viewModel.isValid()) {
				// Phones are compared by digits only; a changed phone needs SMS confirmation
				val clientPhoneNumber = viewModel.phoneField.value?.replace(Regex("\\D"), "")
				// Digits only, for example "+7 (900) 123-45-67" becomes "79001234567".
				val newClientPhoneNumber = client.phone?.replace(Regex("\\D"), "")

				// An empty phone field skips SMS and saves directly. A client with no phone but a
				// filled field always goes to SMS.
				if (clientPhoneNumber != null && clientPhoneNumber != newClientPhoneNumber) {
					router.openSmsConfirmation(client, clientPhoneNumber)
				} else {
					editData(client)
				}
			}
		}
		viewModel.chooseAvatarClickListener = {
			view?.showProgress()
		}
		viewModel.deleteAvatarClickListener = {
			router.openClientPasswordEdit(client)
		}
		viewModel.onClickLogout = {
			logout(client)
		}

		viewModel.onClickDismissError = {
			viewModel.errorObservable.set(null)
		}

		// Retry goes through `saveClient`, not `editData`, after clearing the shown error.
		viewModel.onClickRetry = {
			viewModel.errorObservable.set(null)
			saveClient(client)
		}
	}

	override fun destroy() {
		disposable.clear()
	}

	private fun saveClient(client: ClientDto) {
		// Returns silently when the form is invalid or the client has no auth token.
		if (!viewModel.isValid()) {
			return
		}
		val authToken = client.authToken ?: return

		val updateData = ClientUpdatePlainObject(viewModel.name.value, viewModel.surnameField.value, viewModel.phoneField.value)

		val uploadAvatar = if (viewModel.hasAvatarChanged()) {
			val photoUri = Uri.parse(viewModel.userAvatar)
			interactor.uploadAvatar(
				authToken,
				photoUri.toFile()
			)
		} else {
			// An unchanged part becomes an already-completed Completable. If neither changed, the
			// merge completes at once and still logs and closes.
			Completable.complete()
		}

		val updateProfile = if (viewModel.hasProfileFieldChanges()) {
			interactor.updateClient(authToken, updateData)
		} else {
			Completable.complete()
		}

		// Both parts are subscribed together. The chain completes only when both finish, and the
		// first error ends it.
		uploadAvatar
			.mergeWith(updateProfile)
			.doOnSubscribe {
				viewModel.isSaveEnabled.set(true)
			}
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnComplete {
				logEvent.logEvents(MindBoxEventFactory.editUser(
					client.id,
					updateData,
					resources.getString(R.string.mindbox_secret_key)
				))
				router.closeCurrentModule()
			}
			.doOnError { throwable ->
				viewModel.errorObservable.set(throwable)
				viewModel.isSaveEnabled.set(false)
			}
			.retryCompletableWhenConnected(networkListener)
			.subscribeByError(onError = {
				TravelLogger.recordException(it)
			})
			.addTo(disposable)
	}

	private fun logout(client: ClientDto) {
		// Loads the wish list first and then runs `checkClientUnique`. `goBack` happens only after
		// both succeed.
		interactor.loadWishList()
			.subscribeOn(Schedulers.io())
			.doOnSuccess {
				// This step runs before `observeOn`, on the io thread, hence `postValue` rather
				// than `setValue`.
				wishListLiveViewModel.countData.postValue(it.contents.size)
				wishListLiveViewModel.responseSubject.onNext(it)
			}
			.flatMap {
				interactor.checkClientUnique(client)
			}
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSuccess {
				router.goBack()
			}
			.retrySingleWhenConnected(networkListener)
			.subscribeByError(onError = {
				TravelLogger.recordException(it)
			})
			.addTo(disposable)
	}

	override fun editData(client: ClientDto) {
		// Unlike `saveClient`, a missing token throws here instead of returning.
		val authToken = client.authToken!!
		val updateData = ClientUpdatePlainObject(viewModel.name.value, viewModel.surnameField.value, viewModel.phoneField.value)

		val uploadAvatar = if (viewModel.hasAvatarChanged()) {
			val photoUri = Uri.parse(viewModel.userAvatar)
			interactor.uploadAvatar(
				authToken,
				photoUri.toFile()
			)
		} else {
			Completable.complete()
		}

		val updateProfile = if (viewModel.hasProfileFieldChanges()) {
			interactor.updateClient(authToken, updateData)
		} else {
			Completable.complete()
		}

		uploadAvatar
			.mergeWith(updateProfile)
			.doOnSubscribe {
				viewModel.isSaveEnabled.set(true)
			}
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnComplete {
				logEvent.logEvents(
					MindBoxEventFactory.editUser(
					client.id,
					updateData,
					resources.getString(R.string.mindbox_secret_key)
				))
				router.closeCurrentModule()
			}
			.doOnError { throwable ->
				val errorMessage = when (throwable) {
					is ApiException -> throwable.errorMessages.first()
					else -> throwable.message ?: resources.getString(R.string.error_something_wrong_dialog_message)
				}
				view?.showAvatar(errorMessage)
				viewModel.isSaveEnabled.set(false)
			}
			.subscribeBy(onError = {
				TravelLogger.recordException(it)
			})
			.addTo(disposable)
	}
}
