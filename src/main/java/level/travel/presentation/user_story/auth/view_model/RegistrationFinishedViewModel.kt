/*
 * Backs the screen shown after registration by building a form state from the saved email, the
 * session controller's client flow and whether a mail app is installed. A Refresh event logs the
 * check-email click and emits PackageSelected when a mail app package is found for the email. It
 * then always emits Back, so an app launch, when there is one, is queued ahead of leaving the
 * screen. Every other event is ignored.
 */
package level.travel.presentation.user_story.auth.view_model

import androidx.lifecycle.SavedStateHandle
import app.auth.state.ComponentCommand
import app.auth.state.ComponentEvent
import app.auth.state.ComponentState
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.presentation.SessionController
import level.travel.presentation.components.features.auth.component.AuthFormState
import level.travel.presentation.components.view_model.BaseViewModel
import level.travel.presentation.user_story.auth.MailAppResolver

class RegistrationFinishedViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val emailClientLauncher: MailAppResolver,
    private val logEvent: EventLogger,
    private val sessionProvider: SessionController,
) : BaseViewModel<ComponentEvent, ComponentState, ComponentCommand>() {

    /**
     * Declared before init, which reads it; each read throws IllegalStateException when "email" is
     * absent from the saved state.
     */
    private val email: String by SavedStateDelegate<String>("email", savedStateHandle)

    init {
        // Overwrites the placeholder from createInitialState with the real email, client flow and
        // mail-app check.
        updateState {
            ComponentState(
                viewState = AuthFormState(
                    clientFlow = sessionProvider.clientFlow,
                    email = email,
                    isEnabled = emailClientLauncher.isMailAppInstalled(),
                ),
            )
        }
    }

    override fun createInitialState(): ComponentState = ComponentState(
        viewState = AuthFormState(),
    )

    override fun handleEvent(event: ComponentEvent) {
        when (event) {
            is ComponentEvent.Refresh -> {
                logEvent.logEvents(AnalyticsEventFactory.trackAuthCheckEmailClicked())

                emailClientLauncher
                    .getMailAppPackage(email)
                    ?.apply {
                        // Here this is the package name; a null result skips only this effect.
                        setEffect { ComponentCommand.PackageSelected(packageName = this) }
                    }

                // Runs whether or not a package was found, so the screen is always left after
                // Refresh.
                setEffect { ComponentCommand.Back }
            }

            else -> Unit
        }
    }

    /** Reads and writes the value in [SavedStateHandle] under [key], or under the property name when [key] is null. */
    class SavedStateDelegate<T>(
        private val key: String?,
        private val savedStateHandle: SavedStateHandle,
    ) : ReadWriteProperty<Any, T> {

        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            val name = key ?: property.name
            // checkNotNull turns a missing key into an exception instead of a null value.
            return checkNotNull(savedStateHandle.get<T>(name))
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            val name = key ?: property.name
            savedStateHandle[name] = value
        }
    }
}
