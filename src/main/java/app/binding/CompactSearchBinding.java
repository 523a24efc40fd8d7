/*
 * Abstract binding for a compact search form. It exposes the form's text fields, buttons,
 * ConstraintLayout guidelines and groups, a ComposeView and a CompactSearchTypeView as public
 * final fields, and keeps a CompactSearchViewModel slot. A subclass resolves every view, passes
 * all of them through the constructor and implements setCompactSearchViewModel. This class only
 * stores them.
 */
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

public abstract class CompactSearchBinding extends ViewDataBinding {
  public final TextView guestsTextView;

  /**
   * This is a bare View rather than a TextView, so callers can use it only through View methods
   * such as listeners and visibility.
   */
  public final View flightCalendarInterceptor;

  /**
   * Typed as a TextView despite its name, so it holds text and has no child views.
   */
  public final TextView destinationContainer;

  public final TextView departureCityView;

  public final TextView departureCityTextView;

  public final TextView destinationLabel;

  public final TextView destinationTextView;

  public final TextView errorMessage;

  public final View flightDateAndNightsGroupUnderscore;

  public final View shadowEnd;

  public final TextView flightDateErrorView;

  public final TextView datesTextView;

  /**
   * A FrameLayout, not a Button like btnBack and btnCancelSearch, so click handling is attached to
   * the frame.
   */
  public final FrameLayout btnCommitSearch;

  public final TextView flexDaysTextView;

  public final TextView flexDaysHintView;

  /**
   * The three Guidelines position other views inside the ConstraintLayout and draw nothing
   * themselves.
   */
  public final Guideline guidelineBegin;

  public final Guideline guidelineCenter;

  public final Guideline guidelineEnd;

  public final TextView nightsText;

  public final TextView flexNightsTextView;

  /**
   * Changing a Group's visibility changes it for every view the Group references. adultsAndKidsGroup and
   * destinationGroup therefore switch whole sets of views at once.
   */
  public final Group adultsAndKidsGroup;

  public final Group destinationGroup;

  public final TextView nightsHintView;

  public final Button btnBack;

  /**
   * Hosts Jetpack Compose content inside this view hierarchy. Its content is set through the
   * ComposeView API, not by this class.
   */
  public final ComposeView compose;

  public final CompactSearchTypeView searchTypeView;

  public final Button btnCancelSearch;

  protected CompactSearchViewModel mCompactSearchViewModel;

  /**
   * The parameter order differs from the field order above, and many arguments share a type. A
   * misplaced TextView, Group or Guideline still compiles, so match each argument by name against
   * the assignments below.
   */
  protected CompactSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView guestsTextView, Group adultsAndKidsGroup, TextView destinationContainer, Button btnBack,
      Button btnCancelSearch, FrameLayout btnCommitSearch, ComposeView compose,
      TextView departureCityView, TextView departureCityTextView, TextView destinationLabel, Group destinationGroup,
      TextView destinationTextView, TextView errorMessage, View flightCalendarInterceptor, TextView flightDateErrorView,
      View flightDateAndNightsGroupUnderscore, TextView datesTextView, TextView flexDaysTextView, TextView flexDaysHintView,
      Guideline guidelineBegin, Guideline guidelineCenter, Guideline guidelineEnd, TextView nightsText,
      TextView flexNightsTextView, TextView nightsHintView, CompactSearchTypeView searchTypeView, View shadowEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guestsTextView = guestsTextView;
    this.adultsAndKidsGroup = adultsAndKidsGroup;
    this.destinationContainer = destinationContainer;
    this.btnBack = btnBack;
    this.btnCancelSearch = btnCancelSearch;
    this.btnCommitSearch = btnCommitSearch;
    this.compose = compose;
    this.departureCityView = departureCityView;
    this.departureCityTextView = departureCityTextView;
    this.destinationLabel = destinationLabel;
    this.destinationGroup = destinationGroup;
    this.destinationTextView = destinationTextView;
    this.errorMessage = errorMessage;
    this.flightCalendarInterceptor = flightCalendarInterceptor;
    this.flightDateErrorView = flightDateErrorView;
    this.flightDateAndNightsGroupUnderscore = flightDateAndNightsGroupUnderscore;
    this.datesTextView = datesTextView;
    this.flexDaysTextView = flexDaysTextView;
    this.flexDaysHintView = flexDaysHintView;
    this.guidelineBegin = guidelineBegin;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.nightsText = nightsText;
    this.flexNightsTextView = flexNightsTextView;
    this.nightsHintView = nightsHintView;
    this.searchTypeView = searchTypeView;
    this.shadowEnd = shadowEnd;
  }

  /**
   * Abstract here. The subclass decides how the model is stored and when the views are rebound.
   */
  public abstract void setCompactSearchViewModel(
      CompactSearchViewModel compactSearchViewModel);
}
