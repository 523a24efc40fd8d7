/*
 * Holds a TransferUpsalesView and an UpsalesState variable that subclasses store through the
 * abstract setTransferUpsale.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.checkout.upsale_options.TransferUpsalesView;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.UpsalesState;

public abstract class TransferUpsaleBinding extends ViewDataBinding {
  public final TransferUpsalesView upsaleView;

  /**
   * Starts null, and no code here assigns it, so the view may be bound before any state exists.
   */
  protected UpsalesState upsale;

  protected TransferUpsaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TransferUpsalesView upsaleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upsaleView = upsaleView;
  }

  public abstract void setTransferUpsale(UpsalesState upsale);
}
