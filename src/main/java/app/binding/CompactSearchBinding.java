package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.search.CompactSearchTypeView;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModel;

/**
 * Binding for the compact search panel. It holds both a ComposeView and a CompactSearchTypeView
 * for the search type, plus two ConstraintLayout Groups.
 */
public abstract class CompactSearchBinding extends ViewDataBinding {
  public final TextView adultsText;

  public final View bottomDivider;

  public final TextView colorText;

  public final TextView commitText;

  public final TextView datesText;

  public final TextView departureCityText;

  public final TextView departureLabel;

  public final TextView destinationText;

  public final View dividerOne;

  public final View dividerTwo;

  public final TextView errorText;

  public final TextView flexDaysText;

  public final FrameLayout flexDaysFrame;

  public final TextView flexNightsText;

  public final TextView flightDateText;

  public final Guideline guidelineEnd;

  public final Guideline guidelineMiddle;

  public final Guideline guidelineStart;

  public final TextView hintText;

  public final TextView kidsText;

  /**
   * Changing a Group's visibility changes it for every view the Group references. mainGroup and
   * notMainGroup therefore switch whole sets of views at once.
   */
  public final Group mainGroup;

  public final Group notMainGroup;

  public final TextView nightsText;

  public final Button searchButton;

  public final ComposeView searchTypeCompose;

  public final CompactSearchTypeView searchTypeView;

  public final Button secondaryButton;

  protected CompactSearchViewModel mCompactSearchViewModel;

  /**
   * The parameter order differs from the field order, and most parameters are TextView or View. A
   * reordered argument still compiles but binds a view to the wrong field, so keep this list in
   * step with the caller.
   */
  protected CompactSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adultsText, Group mainGroup, TextView colorText, Button searchButton,
      Button secondaryButton, FrameLayout flexDaysFrame, ComposeView searchTypeCompose,
      TextView commitText, TextView datesText, TextView departureCityText, Group notMainGroup,
      TextView departureLabel, TextView destinationText, View bottomDivider, TextView errorText,
      View dividerOne, TextView flexDaysText, TextView flexNightsText, TextView flightDateText,
      Guideline guidelineEnd, Guideline guidelineMiddle, Guideline guidelineStart, TextView hintText,
      TextView kidsText, TextView nightsText, CompactSearchTypeView searchTypeView, View dividerTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultsText = adultsText;
    this.mainGroup = mainGroup;
    this.colorText = colorText;
    this.searchButton = searchButton;
    this.secondaryButton = secondaryButton;
    this.flexDaysFrame = flexDaysFrame;
    this.searchTypeCompose = searchTypeCompose;
    this.commitText = commitText;
    this.datesText = datesText;
    this.departureCityText = departureCityText;
    this.notMainGroup = notMainGroup;
    this.departureLabel = departureLabel;
    this.destinationText = destinationText;
    this.bottomDivider = bottomDivider;
    this.errorText = errorText;
    this.dividerOne = dividerOne;
    this.flexDaysText = flexDaysText;
    this.flexNightsText = flexNightsText;
    this.flightDateText = flightDateText;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineStart = guidelineStart;
    this.hintText = hintText;
    this.kidsText = kidsText;
    this.nightsText = nightsText;
    this.searchTypeView = searchTypeView;
    this.dividerTwo = dividerTwo;
  }

  public abstract void setCompactSearchViewModel(
      CompactSearchViewModel compactSearchViewModel);
}
