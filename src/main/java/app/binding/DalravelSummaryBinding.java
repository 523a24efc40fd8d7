package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DalravelResidenceViewModel;

/**
 * Base binding that holds two included bindings, the dalravel block and a checkable item, driven by
 * a residence model.
 */
public abstract class DalravelSummaryBinding extends ViewDataBinding {
  public final DalraVelBinding dalravel;

  public final CheckableItemBinding checkableItem;

  /**
   * Null until a subclass assigns it.
   */
  protected DalravelResidenceViewModel mViewModel;

  protected DalravelSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DalraVelBinding dalravel, CheckableItemBinding checkableItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dalravel = dalravel;
    this.checkableItem = checkableItem;
  }

  public abstract void setViewModel(DalravelResidenceViewModel viewModel);
}
