/*
 * Base binding for a screen that holds an app bar, a toolbar, a title text and a hotel room
 * description view, all assigned once in the constructor. Subclasses take a HotelOffersModel
 * through setModel and fill the views from it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import offers.HotelOffersModel;

import level.travel.presentation.components.features.hotel.offers.HotelRoomDescriptionView;

/**
 * Holds app bar, room description, title and toolbar views for a NorreNoModel. Subclasses bind
 * it through setModel.
 */
public abstract class NorreNoBinding extends ViewDataBinding {
  /**
   * Starts null; subclasses keep the model passed to setModel here.
   */
  protected HotelOffersModel mModel;

  public final AppBarLayout mAppBar;

  public final HotelRoomDescriptionView mRoomDescription;

  public final TextView mTitleView;

  public final Toolbar mToolbar;

  protected NorreNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, HotelRoomDescriptionView roomDescription, TextView titleView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAppBar = appBar;
    this.mRoomDescription = roomDescription;
    this.mTitleView = titleView;
    this.mToolbar = toolbar;
  }

  public abstract void setModel(HotelOffersModel model);

}
