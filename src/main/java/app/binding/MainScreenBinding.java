/*
 * Abstract binding for the main screen. It holds two FrameLayout containers, a
 * BottomNavigationView, a FragmentContainerView and a nested tooltip binding. Its TooltipViewModel
 * slot is written by setTooltipModel and read by getTooltipModel.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import level.travel.presentation.components.features.tooltip.TooltipViewModel;

public abstract class MainScreenBinding extends ViewDataBinding {
  public final FrameLayout mainContainer;

  public final FrameLayout overlayContainer;

  public final BottomNavigationView bottomNavigation;

  public final FragmentContainerView navHostContainer;

  /**
   * A child binding, so the tooltip's views and variables are reached through it.
   */
  public final TooltipBaseBinding tooltipBinding;

  protected TooltipViewModel mTooltipModel;

  protected MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainContainer, FrameLayout overlayContainer,
      BottomNavigationView bottomNavigation, FragmentContainerView navHostContainer,
      TooltipBaseBinding tooltipBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.overlayContainer = overlayContainer;
    this.bottomNavigation = bottomNavigation;
    this.navHostContainer = navHostContainer;
    this.tooltipBinding = tooltipBinding;
  }

  public abstract void setTooltipModel(TooltipViewModel tooltipModel);

  /**
   * Returns the last stored model, or null until the subclass sets one.
   */
  public TooltipViewModel getTooltipModel() {
    return mTooltipModel;
  }
}
