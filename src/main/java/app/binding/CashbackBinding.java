/*
 * Base for a binding that holds a cashback tooltip layout: a ViewStub proxy, a cashback view,
 * title and amount texts, and the root constraint layout. All of these are fixed at construction,
 * along with the tooltip state that a subclass receives through setModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import level.travel.presentation.components.features.core.cashback.CashbackView;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CashbackTooltipState;

public abstract class CashbackBinding extends ViewDataBinding {
  /**
   * Starts null; subclasses keep the state from setModel here.
   */
  protected CashbackTooltipState mModel;

  /**
   * Wraps a ViewStub, so the views inside it exist only after the stub is inflated.
   */
  public final ViewStubProxy mCashbackLayout;

  public final CashbackView mCashbackView;

  public final TextView mTitleView;

  public final TextView mAmountView;

  public final ConstraintLayout mRootLayout;

  protected CashbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy cashbackLayout, CashbackView cashbackView, TextView titleView,
      TextView amountView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCashbackLayout = cashbackLayout;
    this.mCashbackView = cashbackView;
    this.mTitleView = titleView;
    this.mAmountView = amountView;
    this.mRootLayout = rootLayout;
  }

  public abstract void setModel(CashbackTooltipState model);

}
