/*
 * Base binding for one image view; subclasses receive a URL string through setUrl and decide how
 * it reaches mImageView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageUrlBinding extends ViewDataBinding {
  /**
   * Starts null until a subclass stores the URL here.
   */
  protected String mUrl;

  public final ImageView mImageView;

  protected ImageUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mImageView = imageView;
  }

  public abstract void setUrl(String url);

}
