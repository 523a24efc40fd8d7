/*
 * Abstract binding for an order item card. It stores text, image, star and frame views, layout
 * helpers and two ViewStubProxy stubs, and keeps an OrderItemViewModel slot set through
 * setItemViewModel. DalraVelItemBindingImpl supplies the views and binds the model to them.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import level.travel.presentation.custom_views.HotelStarsView;
import level.travel.presentation.user_story.client_profile.order_feed.view_model.OrderItemViewModel;

public abstract class DalraVelItemBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final TextView elroLiaInfo;

  public final FrameLayout placeholderFrame;

  public final FrameLayout contentFrame;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final TextView placeName;

  public final ImageView image;

  public final TextView hotelName;

  public final HotelStarsView starsView;

  public final TextView orderNumber;

  public final TextView status;

  /**
   * A ViewStubProxy wraps a ViewStub so the binding can tell whether it has been inflated and can
   * reach the inflated view and its binding. Until inflation only the stub itself exists.
   */
  public final ViewStubProxy payForTourStub;

  public final ViewStubProxy dalraVelStub;

  public final Space ratingSpace;

  public final TextView touristsInfo;

  protected OrderItemViewModel mItemViewModel;

  /**
   * Arguments are positional, and several share a type. guidelineEnd must precede guidelineStart,
   * and the frames must stay in placeholder-then-content order.
   */
  protected DalraVelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView elroLiaInfo, FrameLayout placeholderFrame,
      FrameLayout contentFrame, Guideline guidelineEnd, Guideline guidelineStart,
      TextView placeName, ImageView image, TextView hotelName, HotelStarsView starsView,
      TextView orderNumber, TextView status, ViewStubProxy payForTourStub,
      ViewStubProxy dalraVelStub, Space ratingSpace, TextView touristsInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.elroLiaInfo = elroLiaInfo;
    this.placeholderFrame = placeholderFrame;
    this.contentFrame = contentFrame;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.placeName = placeName;
    this.image = image;
    this.hotelName = hotelName;
    this.starsView = starsView;
    this.orderNumber = orderNumber;
    this.status = status;
    this.payForTourStub = payForTourStub;
    this.dalraVelStub = dalraVelStub;
    this.ratingSpace = ratingSpace;
    this.touristsInfo = touristsInfo;
  }

  /**
   * DalraVelItemBindingImpl implements this by storing the model, marking bit 0x2 dirty and
   * requesting a rebind.
   */
  public abstract void setItemViewModel(OrderItemViewModel ItemViewModel);
}
