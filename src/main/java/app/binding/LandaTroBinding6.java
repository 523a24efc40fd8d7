/*
 * Abstract binding base with no child views and a protected slot for a price-text view model. It
 * declares no setter for that slot.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.client_profile.order_feed.view.view_model.PriceTextViewModel;

public abstract class LandaTroBinding6 extends ViewDataBinding {
  protected PriceTextViewModel mViewModel;

  protected LandaTroBinding6(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
