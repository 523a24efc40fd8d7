/*
 * Declares a Dagger Android injector for PoliciesFragment along with the factory type that creates
 * it.
 */
package level.travel.presentation.user_story.policies;

import dagger.android.AndroidInjector;

public interface PoliciesFragmentComponent extends AndroidInjector<PoliciesFragment> {
  interface Builder extends AndroidInjector.Factory<PoliciesFragment> { }
}
