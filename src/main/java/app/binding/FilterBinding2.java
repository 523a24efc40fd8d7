/*
 * Abstract base binding with no views of its own that keeps a RecentFiltersController for
 * subclasses; getViewModel returns it as stored, and subclasses supply setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.RecentFiltersController;

public abstract class FilterBinding2 extends ViewDataBinding {
  protected RecentFiltersController viewModel;

  protected FilterBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public RecentFiltersController getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(RecentFiltersController viewModel);
}
