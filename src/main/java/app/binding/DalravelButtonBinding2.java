/*
 * Abstract binding base for a document-photo block: a ButtonWithLoading plus title and subtitle
 * text views. A subclass binds them to a DocumentPhotoViewModel through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.custom_views.ButtonWithLoading;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DocumentPhotoViewModel;

public abstract class DalravelButtonBinding2 extends ViewDataBinding {
  public final ButtonWithLoading button;

  public final TextView titleText;

  public final TextView subtitleText;

  protected DocumentPhotoViewModel mViewModel;

  /**
   * Stores the three views passed in by the subclass, after ViewDataBinding has recorded the root
   * and the number of observed fields.
   */
  protected DalravelButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonWithLoading button, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(DocumentPhotoViewModel viewModel);
}
