/*
 * Abstract binding whose only exposed view is a SearchTypeHotelLayout. It declares no model
 * variable or setter and only stores that view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.hotel.search_type.SearchTypeHotelLayout;

public abstract class SearchTypeHotelBinding extends ViewDataBinding {
  public final SearchTypeHotelLayout searchTypeLayout;

  protected SearchTypeHotelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchTypeHotelLayout searchTypeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchTypeLayout = searchTypeLayout;
  }
}
