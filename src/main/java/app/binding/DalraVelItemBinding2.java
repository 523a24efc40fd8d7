/*
 * Holds the views of an item layout with six FrameLayout slots and six indicator ViewStubProxy
 * objects, named first through sixth, plus a DalraVelItemViewModel variable. Subclasses set the
 * variable through setDalraVelViewModel; this class only stores the views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelItemViewModel;

public abstract class DalraVelItemBinding2 extends ViewDataBinding {
  public final FrameLayout firstSlot;

  public final FrameLayout secondSlot;

  public final FrameLayout thirdSlot;

  public final FrameLayout fourthSlot;

  public final FrameLayout fifthSlot;

  public final FrameLayout sixthSlot;

  /**
   * A ViewStubProxy wraps a ViewStub, so its indicator view exists only after the stub is
   * inflated, and callers must check that before using it.
   */
  public final ViewStubProxy firstIndicator;

  public final ViewStubProxy secondIndicator;

  public final ViewStubProxy thirdIndicator;

  public final ViewStubProxy fourthIndicator;

  public final ViewStubProxy fifthIndicator;

  public final ViewStubProxy sixthIndicator;

  /**
   * Starts null, and no code here assigns it.
   */
  protected DalraVelItemViewModel viewModel;

  /**
   * Takes twelve views in a fixed order, all six slots first and then all six indicators. Swapping
   * two arguments of the same type still compiles but binds the wrong view.
   */
  protected DalraVelItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout firstSlot, FrameLayout secondSlot, FrameLayout thirdSlot, FrameLayout fourthSlot,
      FrameLayout fifthSlot, FrameLayout sixthSlot, ViewStubProxy firstIndicator,
      ViewStubProxy secondIndicator, ViewStubProxy thirdIndicator, ViewStubProxy fourthIndicator,
      ViewStubProxy fifthIndicator, ViewStubProxy sixthIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSlot = firstSlot;
    this.secondSlot = secondSlot;
    this.thirdSlot = thirdSlot;
    this.fourthSlot = fourthSlot;
    this.fifthSlot = fifthSlot;
    this.sixthSlot = sixthSlot;
    this.firstIndicator = firstIndicator;
    this.secondIndicator = secondIndicator;
    this.thirdIndicator = thirdIndicator;
    this.fourthIndicator = fourthIndicator;
    this.fifthIndicator = fifthIndicator;
    this.sixthIndicator = sixthIndicator;
  }

  public abstract void setDalraVelViewModel(DalraVelItemViewModel viewModel);
}
