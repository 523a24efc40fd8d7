/*
 * Backs the check-email screen by reading the email from saved state and seeding the state with it
 * and with whether a mail app is installed. A view event is logged once when the view model is
 * created. A Dismiss event logs a click, and when the resolver returns a mail app package for the
 * email, it emits a PackageRestore effect with that package name.
 */
package level.travel.presentation.user_story.auth.view_model

import androidx.lifecycle.SavedStateHandle
import app.auth.state.ExitAction
import app.auth.state.RestoreAction
import app.auth.state.RestoreState
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.presentation.components.features.auth.restore.CheckEmailState
import level.travel.presentation.components.view_model.BaseViewModel
import level.travel.presentation.user_story.auth.MailAppResolver

class CheckEmailViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val emailClientLauncher: MailAppResolver,
    private val logEvent: EventLogger,
) : BaseViewModel<ExitAction, RestoreState, RestoreAction>() {

    /**
     * The delegate is created here, before init, because init reads email; a declaration placed
     * below init would not be initialized yet. Each read goes back to the handle and throws
     * IllegalStateException if "email" is missing.
     */
    private val email: String by SavedStateDelegate<String>("email", savedStateHandle)

    init {
        // Replaces the empty state from createInitialState with the saved email and the mail-app
        // check.
        updateState {
            RestoreState(
                viewState = CheckEmailState(
                    email = email,
                    emailButtonVisible = emailClientLauncher.isMailAppInstalled(),
                ),
            )
        }

        logEvent.logEvents(AnalyticsEventFactory.trackAuthCheckEmailView())
    }

    /**
     * Placeholder with a default CheckEmailState, overwritten as soon as init runs.
     */
    override fun createInitialState(): RestoreState = RestoreState(viewState = CheckEmailState())

    override fun handleEvent(event: ExitAction) {
        when (event) {
            ExitAction.Dismiss -> {
                logEvent.logEvents(AnalyticsEventFactory.trackAuthCheckEmailClicked())

                emailClientLauncher
                    .getMailAppPackage(email)
                    ?.apply {
                        // Inside apply, this is the package name; when the resolver returns null,
                        // no effect is emitted but the click is still logged.
                        setEffect { RestoreAction.PackageRestore(packageName = this) }
                    }
            }
        }
    }

    /** Reads and writes the value in [SavedStateHandle] under [key], or under the property name when [key] is null. */
    class SavedStateDelegate<T>(
        private val key: String?,
        private val savedStateHandle: SavedStateHandle,
    ) : ReadWriteProperty<Any, T> {

        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            val name = key ?: property.name
            // A missing or null value fails here instead of reaching the caller as null.
            return checkNotNull(savedStateHandle.get<T>(name))
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            val name = key ?: property.name
            savedStateHandle[name] = value
        }
    }
}
