/*
 * Abstract holder for a card made of an icon, title text and subtitle text, laid out between two
 * guidelines. It has a DalraVelWaitingViewModel slot for subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelWaitingViewModel;

/**
 * Binding for the pay-later waiting card. No abstract setter is declared, so
 * mDalraVelWaitingViewModel is assigned by subclass code.
 */
public abstract class DalraVelWaitingBinding extends ViewDataBinding {
  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final ImageView icon;

  public final TextView subtitleText;

  public final TextView titleText;

  protected DalraVelWaitingViewModel mDalraVelWaitingViewModel;

  /**
   * Arguments are positional, and guidelineEnd comes before guidelineStart. Swapping them at a
   * call site compiles but assigns each guideline to the other field.
   */
  protected DalraVelWaitingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineEnd, Guideline guidelineStart, ImageView icon, TextView subtitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
