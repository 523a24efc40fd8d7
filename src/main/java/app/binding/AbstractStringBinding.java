/*
 * Binds a layout to a single nullable string. A subclass implements setStringValue to store the
 * text in the bindable field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractStringBinding extends ViewDataBinding {
  @Bindable
  protected String mStringValue;

  protected AbstractStringBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStringValue(@Nullable String stringValue);
}
