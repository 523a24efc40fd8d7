/*
 * Declares the Dagger Android injector for IntroFragment, with a nested Builder serving as its
 * injector factory.
 */
package level.travel.presentation.user_story.intro;

import dagger.android.AndroidInjector;

/**
 * Android injector for {@link IntroFragment}.
 */
public interface IntroFragmentSubcomponent extends AndroidInjector<IntroFragment> {
  interface Builder extends AndroidInjector.Factory<IntroFragment> {
  }
}
