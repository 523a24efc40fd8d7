/*
 * Keeps a RichTextView and a plain TextView from the same layout in public final fields. It
 * declares no variables and sets no text on either view itself.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.custom_views.RichTextView;

public abstract class RichTextBinding extends ViewDataBinding {
  public final RichTextView richText;

  public final TextView plainText;

  protected RichTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RichTextView richText, TextView plainText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.richText = richText;
    this.plainText = plainText;
  }
}
