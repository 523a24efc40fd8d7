/*
 * Builds host-module dependencies: each method wraps the given client profile host fragment in a
 * concrete navigator or router and returns only the interface type, so callers depend on nothing
 * else. Nothing is cached, so every call makes a new instance.
 */
package host.factory

import client.profile.AuthNavigator
import client.profile.ClientProfileAuthNavigator
import level.travel.presentation.user_story.client_profile.host.view.ClientProfileHostFragment
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixHostRouter
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter

/**
 * Фабрика для создания зависимостей host-модуля
 */
object HostComponentFactory {

    /**
     * Создает AuthNavigator для presentation слоя
     */
    fun createClientProfilePresenter(fragment: ClientProfileHostFragment): AuthNavigator {
        return ClientProfileAuthNavigator(fragment)
    }

    /**
     * Создает MelroNixRouter для tour feed модуля
     */
    fun createMelroNixRouter(hostFragment: ClientProfileHostFragment): MelroNixRouter {
        return MelroNixHostRouter(hostFragment)
    }
}
