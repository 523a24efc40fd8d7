/*
 * Abstract binding base that exposes one BuyerDataView and holds a BuyerViewModel slot for
 * subclasses. The constructor forwards the component, root and field count to ViewDataBinding and
 * keeps the view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.checkout.buyer.BuyerDataView;
import level.travel.presentation.components.features.checkout.buyer.BuyerViewModel;

public abstract class BuyerDataBinding extends ViewDataBinding {
  public final BuyerDataView buyerDataView;

  protected BuyerViewModel mBuyerViewModel;

  protected BuyerDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BuyerDataView buyerDataView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyerDataView = buyerDataView;
  }
}
