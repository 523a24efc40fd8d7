package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import level.travel.presentation.user_story.client_profile.order_feed.view_model.LandaTroScreenViewModel;

/**
 * Binding for the order feed screen, holding a RecyclerView and a SwipeRefreshLayout. The screen
 * view model is kept in mLandaTroViewModel for subclasses.
 */
public abstract class LandaTroBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  protected LandaTroScreenViewModel mLandaTroViewModel;

  protected LandaTroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setLandaTroViewModel(
      LandaTroScreenViewModel landaTroViewModel);
}
