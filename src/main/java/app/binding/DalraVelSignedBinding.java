/*
 * Abstract base binding that keeps the accept and decline buttons and the photo, name, time and
 * description views of its layout as public fields. It also holds a DalraVelSignedViewModel slot
 * for subclasses and declares no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelSignedViewModel;

public abstract class DalraVelSignedBinding extends ViewDataBinding {
  public final Button acceptButton;

  public final ImageView photoView;

  public final Button declineButton;

  public final TextView nameView;

  public final TextView timeView;

  public final TextView descriptionView;

  protected DalraVelSignedViewModel viewModel;

  /**
   * Parameters come in a different order from the field declarations, so callers must follow this
   * signature rather than the field order.
   */
  protected DalraVelSignedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptButton, Button declineButton, ImageView photoView, TextView nameView,
      TextView timeView, TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.photoView = photoView;
    this.nameView = nameView;
    this.timeView = timeView;
    this.descriptionView = descriptionView;
  }
}
