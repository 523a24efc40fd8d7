/*
 * Base binding for a single label view with an Integer value field. This class declares no setter,
 * so subclasses decide how mValue is set and shown.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NumberLabelBinding extends ViewDataBinding {
  /**
   * Boxed, so it can be null.
   */
  protected Integer mValue;

  public final TextView mLabelView;

  protected NumberLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLabelView = labelView;
  }

}
