/*
 * Abstract base binding that exposes nine text views and two constraint barriers of an order
 * details layout as public fields. It holds an OthersPackageDetails view model for subclasses to
 * bind, and its constructor only stores the views it is handed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.client_profile.order_details.view_model.OthersPackageDetails;

public abstract class OrderDetailsBinding5 extends ViewDataBinding {
  public final TextView routeView;

  public final TextView noteView;

  public final TextView titleView;

  public final TextView statusView;

  public final TextView detailView;

  /**
   * Barriers are ConstraintLayout helpers that position views against the edge of a group of
   * views; they show no content, so no binding writes to them.
   */
  public final Barrier topBarrier;

  public final TextView priceView;

  public final TextView footerView;

  public final TextView amountView;

  public final Barrier bottomBarrier;

  public final TextView dateView;

  protected OthersPackageDetails viewModel;

  protected OrderDetailsBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      TextView routeView, TextView noteView, TextView titleView, TextView statusView,
      TextView detailView, Barrier topBarrier, TextView priceView, TextView footerView,
      TextView amountView, Barrier bottomBarrier, TextView dateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.routeView = routeView;
    this.noteView = noteView;
    this.titleView = titleView;
    this.statusView = statusView;
    this.detailView = detailView;
    this.topBarrier = topBarrier;
    this.priceView = priceView;
    this.footerView = footerView;
    this.amountView = amountView;
    this.bottomBarrier = bottomBarrier;
    this.dateView = dateView;
  }

  /**
   * No getter is declared here; subclasses both store and bind the model.
   */
  public abstract void setViewModel(OthersPackageDetails viewModel);
}
