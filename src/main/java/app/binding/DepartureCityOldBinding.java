/*
 * Base for a departure city row binding that keeps a title and two image views, fixed at
 * construction. Subclasses turn a CityItem given to setModel into what those views show.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.reference.modules.departure_city_old.view_model.CityItem;

public abstract class DepartureCityOldBinding extends ViewDataBinding {
  /**
   * Starts null; subclasses store the item from setModel here.
   */
  protected CityItem mModel;

  public final TextView mTitleView;

  public final ImageView mIconView;

  public final ImageView mArrowView;

  protected DepartureCityOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView, ImageView arrowView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTitleView = titleView;
    this.mIconView = iconView;
    this.mArrowView = arrowView;
  }

  public abstract void setModel(CityItem model);

}
