/*
 * Abstract binding base for a layout that combines two buttons, a text field, a RecyclerView and a
 * FrameLayout container. A subclass passes these views to the constructor, which keeps them in
 * public final fields, and stores a DestinationPlaceListViewModel in setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.DestinationPlaceListViewModel;

public abstract class DestinationPlaceListBindingBase extends ViewDataBinding {

  @NonNull
  public final Button mCancelButton;
  @NonNull
  public final Button mConfirmButton;
  /**
   * This class sets no adapter or layout manager on the RecyclerView.
   */
  @NonNull
  public final RecyclerView mRecyclerView;
  @NonNull
  public final EditText mSearchText;
  @NonNull
  public final FrameLayout mContainer;

  /**
   * Protected and without a getter here, so subclasses assign and read it; it stays null until
   * setViewModel.
   */
  protected DestinationPlaceListViewModel mViewModel;

  protected DestinationPlaceListBindingBase(@Nullable Object bindingComponent,
      @NonNull View root, int localFieldCount
      , @NonNull Button cancelButton
      , @NonNull Button confirmButton
      , @NonNull RecyclerView recyclerView
      , @NonNull EditText searchText
      , @NonNull FrameLayout container
  ) {
    super(bindingComponent, root, localFieldCount);
    this.mCancelButton = cancelButton;
    this.mConfirmButton = confirmButton;
    this.mRecyclerView = recyclerView;
    this.mSearchText = searchText;
    this.mContainer = container;
  }

  public abstract void setViewModel(@Nullable DestinationPlaceListViewModel viewModel);
}
