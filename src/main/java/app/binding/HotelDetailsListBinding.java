/*
 * Base for a binding that holds a RecyclerView and a title text, both set once by the constructor.
 * Subclasses take an ExtrasViewModel through setModel and decide how it feeds these views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.ExtrasViewModel;

public abstract class HotelDetailsListBinding extends ViewDataBinding {
  /**
   * Starts null; subclasses keep the model from setModel here.
   */
  protected ExtrasViewModel mModel;

  public final RecyclerView mRecyclerView;

  public final TextView mTitleView;

  protected HotelDetailsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = recyclerView;
    this.mTitleView = titleView;
  }

  public abstract void setModel(ExtrasViewModel model);

}
