/*
 * Abstract data binding base that keeps one final reference to a tour cell view and a protected
 * view model slot, which the subclass's setModel assigns.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.tour_feed.items.tour.TourCellItemView;
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.MelroNixCellViewModel;

/**
 * Wraps a single tour cell view. The subclass binds a MelroNixCellViewModel into it.
 */
public abstract class MelroNixCellBinding extends ViewDataBinding {
  public final TourCellItemView itemView;

  protected MelroNixCellViewModel viewModel;

  /**
   * Hands the binding component, root and local field count to ViewDataBinding, then stores the
   * cell view.
   */
  protected MelroNixCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TourCellItemView itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
  }

  public abstract void setModel(MelroNixCellViewModel viewModel);
}
