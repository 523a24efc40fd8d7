/*
 * Abstract data binding base for a tooltip price line: final title and message text views, plus a
 * protected PriceLineItem that the subclass stores through setModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.tooltip.view_model.PriceLineItem;

public abstract class TooltipBinding5 extends ViewDataBinding {
  public final TextView messageText;

  public final TextView titleText;

  protected PriceLineItem viewModel;

  /**
   * Title comes before message in the parameters, the reverse of the field order.
   */
  protected TooltipBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setModel(PriceLineItem model);
}
