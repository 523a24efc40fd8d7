/*
 * Abstract data binding base holding one final reference to an onboarding tour purchase item view;
 * it declares no model or setter, so binding is left to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.hotel.onboarding.OnboardingTourBuyItemView;

public abstract class OnboardingTourBuyItemBinding2 extends ViewDataBinding {
  public final OnboardingTourBuyItemView itemView;

  protected OnboardingTourBuyItemBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, OnboardingTourBuyItemView itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
  }
}
