/*
 * Abstract binding with one counterText view and a boxed, nullable Integer value slot that
 * subclasses set through setCounterValue.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CounterBinding extends ViewDataBinding {
  public final TextView counterText;

  protected Integer mCounterValue;

  protected CounterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView counterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.counterText = counterText;
  }

  public abstract void setCounterValue(Integer counterValue);
}
