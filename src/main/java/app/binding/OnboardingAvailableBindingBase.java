/*
 * Abstract binding base with no model variable. It keeps the layout's single
 * ItemOnboardingAvailableView, passed in by a subclass, in a public final field so callers reach
 * it directly.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.hotel.onboarding.ItemOnboardingAvailableView;

public abstract class OnboardingAvailableBindingBase extends ViewDataBinding {

  @NonNull
  public final ItemOnboardingAvailableView mItemView;

  protected OnboardingAvailableBindingBase(@Nullable Object bindingComponent,
      @NonNull View root, int localFieldCount
      , @NonNull ItemOnboardingAvailableView itemView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.mItemView = itemView;
  }
}
