/*
 * Holds direct references to the four views of a button card: an action button, a title, an image
 * and a subtitle. A subclass passes in the views it has located, and the protected constructor
 * stores each one once in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractButtonCardBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView buttonCardTitleText;

  @NonNull
  public final ImageView buttonCardImage;

  @NonNull
  public final TextView buttonCardSubtitleText;

  protected AbstractButtonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView buttonCardTitleText, ImageView buttonCardImage,
      TextView buttonCardSubtitleText) {
    // The local field count goes to the base class, which sizes its table of observed objects from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.buttonCardTitleText = buttonCardTitleText;
    this.buttonCardImage = buttonCardImage;
    this.buttonCardSubtitleText = buttonCardSubtitleText;
  }
}
