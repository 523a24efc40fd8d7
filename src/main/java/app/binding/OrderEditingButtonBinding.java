/*
 * Base binding that wraps one OrderEditingButtonView, assigned once in the constructor. It
 * declares no model or setter, so it only offers typed access to that view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.client_profile.order_changing.button.OrderEditingButtonView;

public abstract class OrderEditingButtonBinding extends ViewDataBinding {
  public final OrderEditingButtonView mButtonView;

  protected OrderEditingButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderEditingButtonView buttonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mButtonView = buttonView;
  }

}
