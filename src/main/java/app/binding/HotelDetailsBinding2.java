/*
 * Binds a hotel header. A HotelHeaderViewModel fills the name and location texts and the star
 * view, and a FavoriteButtonViewModel is handed to an included favorite-button binding. The two
 * models are observed in slots 0 and 2, and onFieldChange also routes slot 1 to the included
 * binding, so notices with field id 0 set dirty bits. executeBindings reads the header model only
 * when its bit or the invalidation bit is set, and it substitutes a string resource for a null
 * name or location. It then forwards the favorite model and runs the included binding's pending
 * bindings in the same pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.favorite.FavoriteButtonViewModel;
import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.custom_views.HotelStarsView;
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.HotelHeaderViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HotelDetailsBinding2 extends HotelDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts includes;

    static {
        // Seven slots cover indices 0 to 6. The root at index 0 includes the view_favorite layout,
        // whose binding is stored in slot 4.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0,
                new String[]{"view_favorite"},
                new int[]{4},
                new int[]{R.layout.view_favorite});
    }

    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // These views are found by id only: stace_rating goes to slot 5 and hotel_top to slot 6,
        // and both are handed to the superclass.
        viewIds.put(R.id.stace_rating, 5);
        viewIds.put(R.id.hotel_top, 6);
    }

    private final ConstraintLayout rootLayout;

    /**
     * The bits are 0x1 for the favorite model, 0x2 for the included binding, 0x4 for the header
     * model and 0x8 for invalidateAll. Bits 0x10 to 0x80 are set only on the local copy inside
     * executeBindings.
     */
    private long dirtyFlags = -1;

    public HotelDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private HotelDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots that onFieldChange distinguishes.
        super(bindingComponent, root, 3, (TextView) bindings[2], (TextView) bindings[3], (HotelStarsView) bindings[1], (LinearLayout) bindings[6], (Space) bindings[5], (ImageButtonBinding) bindings[4]);
        this.locationText.setTag(null);
        this.nameText.setTag(null);
        this.starsView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering favoriteButton as a contained binding forwards rebind requests from the
        // included binding to this binding's pass.
        setContainedBinding(this.favoriteButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHotel((FavoriteButtonViewModel) object, fieldId);
            case 1:
                return onChangeFavorite((ImageButtonBinding) object, fieldId);
            case 2:
                return onChangeHotelDetails((HotelHeaderViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHotel(FavoriteButtonViewModel Hotel, int fieldId) {
        // Only field id 0 is acted on here; any other id returns false and does not request a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHotelDetails(HotelHeaderViewModel HotelDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * No mask in executeBindings tests bit 0x2. The bit only makes the binding pending, and each
     * pass runs the included binding's bindings anyway.
     */
    private boolean onChangeFavorite(ImageButtonBinding Favorite, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsOrig = 0;
        synchronized (this) {
            dirtyFlagsOrig = dirtyFlags;
            dirtyFlags = 0;
        }
        // localize variables for thread safety
        FavoriteButtonViewModel hotel = mHotelViewModel;
        HotelHeaderViewModel viewModel = mHotelDetailsViewModel;
        // viewModel.getLocation() == null ? empty text : viewModel.getLocation()
        java.lang.String viewModelLocationText = null;
        int viewModelGetStars;
        java.lang.String viewModelLocation;
        java.lang.String viewModelName;
        boolean viewModelHasStarsRating;
        // viewModel.getName() == null
        boolean viewModelNameNull;
        // viewModel.getLocation() == null
        boolean viewModelLocationNull;
        // Mask 0xc means a new header model or a full invalidation. With a null model the name and
        // location are null, so both texts fall back to the empty-text resource, the star count is
        // 0, and the stars view gets false for visibility.
        if ((dirtyFlagsOrig & 0xcL) != 0) {
            if (viewModel != null) {
                // read viewModel.getStars()
                viewModelGetStars = viewModel.getStars();
                // read viewModel.getLocation()
                viewModelLocation = viewModel.getLocation();
                // read viewModel.getName()
                viewModelName = viewModel.getName();
                // read viewModel.getHasStars()
                viewModelHasStarsRating = viewModel.getHasStars();
            } else {
                viewModelLocation = null;
                viewModelName = null;
                viewModelHasStarsRating = false;
                viewModelGetStars = 0;
            }

            viewModelNameNull = (viewModelName) == (null);
            viewModelLocationNull = (viewModelLocation) == (null);
            if (viewModelLocationNull) {
                dirtyFlagsOrig |= 0x20L;
            } else {
                dirtyFlagsOrig |= 0x10L;
            }
            if (viewModelNameNull) {
                dirtyFlagsOrig |= 0x80L;
            } else {
                dirtyFlagsOrig |= 0x40L;
            }
        } else {
            // When the header bits are clear these defaults are never applied, because the UI
            // block below is gated by the same mask.
            viewModelLocation = null;
            viewModelName = null;
            viewModelHasStarsRating = false;
            viewModelGetStars = 0;
            viewModelNameNull = false;
            viewModelLocationNull = false;
        }

        // viewModel.getName() == null ? empty text : viewModel.getName()
        java.lang.String viewModelNameText;
        if ((dirtyFlagsOrig & 0xcL) != 0) {
            // The resource string is loaded only when a value is null. For example, location
            // "Rome" with a null name shows "Rome" and the empty-text string.
            viewModelLocationText = viewModelLocationNull ? this.locationText.getResources().getString(R.string.common_empty_text) : viewModelLocation;
            viewModelNameText = viewModelNameNull ? this.nameText.getResources().getString(R.string.common_empty_text) : viewModelName;
        } else {
            viewModelNameText = null;
        }
        // update ui
        if ((dirtyFlagsOrig & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.locationText, viewModelLocationText);
            TextViewBindingAdapter.setText(this.nameText, viewModelNameText);
            // The star count is set even when a false hasStars value then hides the view.
            this.starsView.setStars(viewModelGetStars);
            BindingAdaptersKt.setVisibilityWithAnimation(this.starsView, viewModelHasStarsRating, false, false);
        }
        // 0x9 is the favorite model bit plus the invalidation bit, so a header change alone does
        // not set the favorite model again.
        if ((dirtyFlagsOrig & 0x9L) != 0) {
            this.favoriteButton.setModel(hotel);
        }
        // This call sits outside every mask, so the included binding's pending changes, including
        // a model just set, are applied in this same pass.
        ViewDataBinding.executeBindingsOn(this.favoriteButton);

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The included binding is invalidated too, so a full refresh also reaches the favorite
            // button.
            dirtyFlags = 0x8L;
        }
        this.favoriteButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs that work.
        if (this.favoriteButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 82 takes the favorite model and id 235 takes the header model; any other id returns
        // false.
        switch (variableId) {
            case 82:
                setHotelViewModel((FavoriteButtonViewModel) variable);
                return true;
            case 235:
                setHotelDetailsViewModel((HotelHeaderViewModel) variable);
                return true;
            default:
                return false;
        }

    }

    @Override
    public void setHotelViewModel(FavoriteButtonViewModel vm) {
        // Slot 0 observes the favorite model, and replacing the model stops notices from the
        // previous one.
        updateRegistration(0, vm);
        this.mHotelViewModel = vm;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setHotelDetailsViewModel(HotelHeaderViewModel vm) {
        // Slot 2 observes the header model. Bit 0x4 makes the next pass re-read every header
        // field.
        updateRegistration(2, vm);
        this.mHotelDetailsViewModel = vm;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
}
