/*
 * Stores the single onboarding item view for direct access. No bindable model is declared, so this
 * class does nothing beyond holding that reference.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.checkout.onboarding.OnboardingTourBuyItemView;

public abstract class AbstractOnboardingTourBuyBinding extends ViewDataBinding {
  @NonNull
  public final OnboardingTourBuyItemView onboardingTourBuyItem;

  protected AbstractOnboardingTourBuyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OnboardingTourBuyItemView onboardingTourBuyItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onboardingTourBuyItem = onboardingTourBuyItem;
  }
}
