/*
 * Wraps a single custom upsales view together with an upsales state slot. A subclass implements
 * setUpsaleModel, the only way this class offers to replace that state.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.checkout.upsale_options.OtherUpsalesView;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.UpsalesState;

public abstract class AbstractOtherUpsalesBinding extends ViewDataBinding {
  @NonNull
  public final OtherUpsalesView otherUpsalesView;

  /**
   * Bindable, so change notifications can name it by property id; it starts null.
   */
  @Bindable
  protected UpsalesState mUpsaleModel;

  protected AbstractOtherUpsalesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OtherUpsalesView otherUpsalesView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otherUpsalesView = otherUpsalesView;
  }

  public abstract void setUpsaleModel(@Nullable UpsalesState upsaleModel);
}
