/*
 * Abstract data-binding base for a layout holding a single archived-package alert view. The
 * concrete subclass receives the other-offers item through setOtherOffersItem.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.checkout.archived_package.CheckoutPackageArchivedAlertView;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.OtherOffersItem;

public abstract class ArchivedPackageAlertBinding extends ViewDataBinding {
  public final CheckoutPackageArchivedAlertView alertView;

  /**
   * Protected so the implementing subclass can read and assign it. Nothing in this class writes
   * it, so it is null until that subclass does.
   */
  protected OtherOffersItem mOtherOffersItem;

  protected ArchivedPackageAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckoutPackageArchivedAlertView alertView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertView = alertView;
  }

  public abstract void setOtherOffersItem(OtherOffersItem otherOffersItem);
}
