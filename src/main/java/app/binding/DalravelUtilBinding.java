package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelFieldViewModel;

/**
 * Label and value pair for one pay-later field. Both TextViews are filled from mDalravelUtil by the
 * subclass.
 */
public abstract class DalravelUtilBinding extends ViewDataBinding {
  public final TextView labelText;

  public final TextView valueText;

  protected DalravelFieldViewModel mDalravelUtil;

  protected DalravelUtilBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
  }

  public abstract void setDalravelUtil(DalravelFieldViewModel dalravelUtil);
}
