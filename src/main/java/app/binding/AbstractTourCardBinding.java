/*
 * Keeps direct references to the title, subtitle, price, date and rating texts of a tour card and
 * to its container layout. No model or setter is declared, so this class only stores the six views
 * it receives.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTourCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView tourTitleText;

  @NonNull
  public final TextView tourSubtitleText;

  @NonNull
  public final TextView tourPriceText;

  @NonNull
  public final TextView tourDateText;

  @NonNull
  public final TextView tourRatingText;

  @NonNull
  public final ConstraintLayout tourCardLayout;

  /**
   * Five text views share one type, so argument order alone decides which field each one fills.
   */
  protected AbstractTourCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tourTitleText, TextView tourSubtitleText, TextView tourPriceText,
      TextView tourDateText, TextView tourRatingText, ConstraintLayout tourCardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tourTitleText = tourTitleText;
    this.tourSubtitleText = tourSubtitleText;
    this.tourPriceText = tourPriceText;
    this.tourDateText = tourDateText;
    this.tourRatingText = tourRatingText;
    this.tourCardLayout = tourCardLayout;
  }
}
