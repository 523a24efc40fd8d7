/*
 * Holds two summary text views and a price item model slot that a subclass fills through
 * setOrderSummaryModel. The constructor only stores the views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.client_profile.order_details.view_model.PriceItemViewModel;

public abstract class AbstractOrderDetailsSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView summaryFirstText;

  @NonNull
  public final TextView summarySecondText;

  /**
   * Stays null until setOrderSummaryModel runs; being protected, only subclasses write it
   * directly.
   */
  @Bindable
  protected PriceItemViewModel mOrderSummaryModel;

  protected AbstractOrderDetailsSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView summaryFirstText, TextView summarySecondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryFirstText = summaryFirstText;
    this.summarySecondText = summarySecondText;
  }

  public abstract void setOrderSummaryModel(
      @Nullable PriceItemViewModel orderSummaryModel);
}
