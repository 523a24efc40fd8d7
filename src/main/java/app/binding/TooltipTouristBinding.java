/*
 * Abstract base binding that keeps an icon, a title and a RecyclerView of its tooltip layout as
 * public fields, plus a TooltipTouristViewModel for subclasses, which must implement setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import level.travel.presentation.components.features.tooltip.view_model.TooltipTouristViewModel;

public abstract class TooltipTouristBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView titleView;

  /**
   * Only the view is held; no adapter or layout manager is set in this class.
   */
  public final RecyclerView touristList;

  protected TooltipTouristViewModel viewModel;

  protected TooltipTouristBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView, RecyclerView touristList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.touristList = touristList;
  }

  public abstract void setViewModel(TooltipTouristViewModel viewModel);
}
