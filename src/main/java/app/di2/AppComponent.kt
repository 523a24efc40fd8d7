/*
 * Declares the dagger-android injector for LevelTravelApp and its factory type.
 */
package app.di2

import dagger.android.AndroidInjector
import level.travel.LevelTravelApp

interface AppComponent : AndroidInjector<LevelTravelApp> {

    interface Builder : AndroidInjector.Factory<LevelTravelApp>
}
