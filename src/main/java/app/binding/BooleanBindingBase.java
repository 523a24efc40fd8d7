/*
 * Abstract binding base that keeps one TextView from its layout in the public field closed, plus a
 * nullable Boolean that concrete subclasses store through setValue.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BooleanBindingBase extends ViewDataBinding {

  @NonNull
  public final TextView closed;

  /**
   * Stays null until a subclass's setValue assigns it; the boxed type lets null be stored.
   */
  protected Boolean mValue;

  protected BooleanBindingBase(@Nullable Object bindingComponent,
      @NonNull View root, int localFieldCount
      , @NonNull TextView textView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.closed = textView;
  }

  public abstract void setValue(@Nullable Boolean value);
}
