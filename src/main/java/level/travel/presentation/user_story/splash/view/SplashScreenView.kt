/*
 * A single suspending hook that starts the screen's startup work.
 */
package level.travel.presentation.user_story.splash.view

interface SplashScreenView {
    suspend fun viewIsReady()
}
