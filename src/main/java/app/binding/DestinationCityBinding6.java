package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.custom_views.HotelStarsView;
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.HotelItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a HotelItem to a city row that contains the closed layout. Bit 0x1 means closed
 * changed, 0x2 means the view model was set, and 0x4 means a full rebind.
 */
public class DestinationCityBinding6 extends DestinationCityBinding5 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The include table holds all 7 slots. cell_closed_model is included under the root at slot 0
    // and placed at slot 4. The guideline and barrier take slots 5 and 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"cell_closed_model"}
            , new int[]{4}
            , new int[]{R.layout.cell_closed_model});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline, 5);
    sViewsWithIds.put(R.id.couple2and3, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // General
  private long mDirtyFlags = -1L;

  public DestinationCityBinding6(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DestinationCityBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (BooleanBindingBase) bindings[4]
        , (TextView) bindings[2]
        , (Barrier) bindings[6]
        , (Guideline) bindings[5]
        , (TextView) bindings[1]
        , (HotelStarsView) bindings[3]
    );
    this.setContainedBinding(this.closed);
    this.countryAndCity.setTag(null);
    this.hotelName.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rating.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The row still counts as pending while closed has bindings it has not run.
    if (closed.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
    }
    // closed is invalidated too, so a full rebind refreshes its views as well.
    closed.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeClosedCell((BooleanBindingBase) object, fieldId);
    }
    return false;
  }
  // field id 0 stands for a change of every property
  private boolean onChangeClosedCell(BooleanBindingBase ClosedCell, int fieldId) {
      // Bit 0x1 is not in the 0x6 mask, so a change in closed alone does not re-read the view
      // model. closed still runs its own bindings at the end of executeBindings.
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 235 is the id of the viewModel variable
    if (235 == variableId) {
      setViewModel((HotelItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HotelItem ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    this.notifyPropertyChanged(235);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int viewModelOfferCount = 0;
    CharSequence viewModelDescription = null;
    boolean viewModelFeatured = false;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean viewModelHasOffers = false;
    String viewModelLocation;
    // localize variables for thread safety
    final HotelItem ViewModel = this.viewModel;

    viewModelLocation = null;
    // 0x6 means the view model was set (0x2) or a full rebind (0x4). With a null view model, the
    // texts are null, the count is 0, featured is false, and rating is hidden.
    if ((dirtyFlags & 0x6L) != 0) {

           if (ViewModel != null)
           viewModelHasOffers = ViewModel.getHasOffers();
           else
           viewModelHasOffers = false;

            if (ViewModel != null) {
                viewModelOfferCount = ViewModel.getStars();
                viewModelFeatured = ViewModel.getClosed();
                viewModelDescription = ViewModel.getText();
                viewModelLocation = ViewModel.getLocation();
            }
    }
    if ((dirtyFlags & 0x6L) != 0) {
            this.closed.setValue(viewModelFeatured);
            TextViewBindingAdapter.setText(this.countryAndCity, viewModelLocation);
            TextViewBindingAdapter.setText(this.hotelName, viewModelDescription);
            this.rating.setStars(viewModelOfferCount);
            BindingAdaptersKt.setVisibilityOrHide(this.rating, viewModelHasOffers, false);
    }
    // Runs after setValue, so closed shows the new featured value in the same pass.
    ViewDataBinding.executeBindingsOn(closed);

  }
}
