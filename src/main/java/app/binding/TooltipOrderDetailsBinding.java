/*
 * Abstract binding base for an order-details tooltip: an icon, title, subtitle and footer texts
 * and a RecyclerView. A subclass binds them from a TooltipOrderDetailsViewModel via setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import level.travel.presentation.components.features.tooltip.view_model.TooltipOrderDetailsViewModel;

public abstract class TooltipOrderDetailsBinding extends ViewDataBinding {
  /**
   * Only the view reference is stored; no adapter or layout manager is set in this class.
   */
  public final RecyclerView recyclerView;

  public final ImageView icon;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  protected TooltipOrderDetailsViewModel mViewModel;

  protected TooltipOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ImageView icon, TextView titleText, TextView subtitleText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  public abstract void setViewModel(TooltipOrderDetailsViewModel viewModel);
}
