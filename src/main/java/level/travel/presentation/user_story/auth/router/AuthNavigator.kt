/*
 * Forwards result, close and back calls straight to an AuthRouter. Screen changes inside the flow
 * are not sent to the router: they go out as Route values on a shared flow that collectors read
 * through routes().
 */
package level.travel.presentation.user_story.auth.router

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import level.travel.model.enums.AuthFragmentAppearance

internal class AuthNavigator(private val router: AuthRouter) : IAuthNavigation {
    /**
     * The flow has no replay and one buffer slot. A route sent while nobody collects is lost, and
     * one route can wait for a busy collector.
     */
    private val routeFlow = MutableSharedFlow<IAuthNavigation.Route>(extraBufferCapacity = 1)

    override fun onFail(throwable: Throwable) {
        router.onFail(throwable)
    }

    override fun onError(throwable: Throwable) {
        router.onError(throwable)
    }

    override fun routes(): SharedFlow<IAuthNavigation.Route> = routeFlow.asSharedFlow()

    override fun close(origin: AuthFragmentAppearance) {
        router.close(origin)
    }

    override fun popBackStack() {
        router.popBackStack()
    }

    override fun navigateTo(route: IAuthNavigation.Route) {
        // The tryEmit result is ignored, so a route that does not fit in the buffer is dropped
        // silently.
        routeFlow.tryEmit(route)
    }
}
