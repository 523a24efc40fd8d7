/*
 * Binds a map screen. A header loading state drives the progress bar, the loading-dialog stub and
 * the full-screen layout of the navigation card and spacer, and a cell view model goes to the
 * hotel stub once that stub is inflated. The header's progress and loader observables are
 * registered inside executeBindings rather than in the setters. Each pass therefore re-attaches
 * listeners to what the current header exposes, and their later changes return through
 * onFieldChange as dirty bits. executeBindings takes the bits under the lock, refreshes the
 * matching views and then runs the bindings of any inflated stubs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.mapbox.mapboxsdk.maps.MapView;

import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.components.view_model.ObservableFieldHolder;
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.MelroNixCellViewModel;
import map.loading.MapLoadingState;

public class MelroNixBinding extends MelroNixCellBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    
    private static final SparseIntArray viewsWithIds;
    
    static  {
        includes = null;
        // Views found by id take the slot numbers given here. mapBindings fills a 15-slot array,
        // so every slot must stay below 15.
        viewsWithIds = new SparseIntArray();
        
        viewsWithIds.put(R.id.stub_hotel, 2);
        viewsWithIds.put(R.id.loading_dialog, 3);
        viewsWithIds.put(R.id.card_navigation, 6);
        viewsWithIds.put(R.id.frame_bottom_sheet, 7);
        viewsWithIds.put(R.id.progress, 8);
        viewsWithIds.put(R.id.frame_tourism, 9);
        viewsWithIds.put(R.id.frame_food_and_drinks, 10);
        viewsWithIds.put(R.id.frame_shopping, 11);
        viewsWithIds.put(R.id.image_zoom_in, 12);
        viewsWithIds.put(R.id.image_zoom_out, 13);
        viewsWithIds.put(R.id.button_back, 14);
    }
    
    @NonNull
    private final CoordinatorLayout rootLayout;

    public MelroNixBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0, 1, 4 and 5 hold the root, the map view, the space view and the progress bar,
        // which have no entry in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }
    private MelroNixBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (CardView) bindings[6]
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[10]
            , (FrameLayout) bindings[11]
            , (FrameLayout) bindings[9]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , new ViewStubProxy((ViewStub) bindings[3])
            , (MapView) bindings[1]
            , (CardView) bindings[8]
            , (ProgressBar) bindings[5]
            , (Space) bindings[4]
            , new ViewStubProxy((ViewStub) bindings[2])
            , (ImageView) bindings[14]
            );
        // Linking each stub proxy to this binding gives the layout it inflates a child binding,
        // which executeBindings later reaches through getBinding.
        this.loadingDialogStub.setContainingBinding(this);
        this.navigationContainer.setTag(null);
        this.rootLayout =  (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.spaceView.setTag(null);
        this.stubHotel.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask that executeBindings uses (0x19, 0x1a, 0x18 and 0x14), so
                // a full invalidation runs every branch.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header's progress ObservableInt and local field 1 is its loader
        // ObservableBoolean, both registered in executeBindings. The two overloads differ only in
        // parameter type.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((ObservableInt) object, fieldId);
            case 1 :
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(ObservableInt LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(ObservableBoolean LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Neither setter registers its value for property changes. Each one only marks a bit and
        // requests a rebind.
        if (115 == variableId) {
            setViewModel((MelroNixCellViewModel) variable);
        }
        else if (235 == variableId) {
            setHeader((MapLoadingState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MelroNixCellViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void setHeader(@Nullable MapLoadingState Header) {
        this.headerModel = Header;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MelroNixCellViewModel viewModel = this.viewModel;
        MapLoadingState loadingState = headerModel;
        ObservableFieldHolder loader = null;
        int progressLoadingState = 0;
        boolean loaderVisible = false;
        float bottomMargin = 0.0F;
        boolean notFullScreen = false;

        // 0x4 is not in 0x1b, so a new view model alone does not read the header again.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableInt loadingStateProgress = loadingState != null ? loadingState.getProgress() : null;
                // This runs on every pass that touches the header, even when the header is null,
                // so the registration always follows the current progress observable.
                updateRegistration(0, loadingStateProgress);
                if (loadingStateProgress != null) {
                    // A missing header or missing progress leaves the value at 0, and 0 is still
                    // animated onto the bar.
                    progressLoadingState = loadingStateProgress.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableBoolean loaderVisibility = null;
                // loader is kept past this block because the inflated dialog receives it. Every
                // pass that meets 0x18 also meets 0x1a, so loader is always filled when it is
                // needed.
                loader = loadingState != null ? loadingState.getLoader() : null;
                if (loader != null) {
                    loaderVisibility = loader.getHighlightObservable();
                }
                updateRegistration(1, loaderVisibility);
                if (loaderVisibility != null) {
                    loaderVisible = loaderVisibility.get();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                // Example: a full-screen header gives a zero bottom margin and false for the
                // spacer's visibility. Otherwise the margin is the bottom navigation size and the
                // spacer gets true.
                boolean fullScreen = loadingState != null && loadingState.isFullScreen();
                dirtyFlags |= fullScreen ? 0x40L : 0x20L;
                notFullScreen = !fullScreen;
                bottomMargin = this.navigationContainer.getResources()
                        .getDimension(fullScreen ? R.dimen.margin_zero : R.dimen.bottom_navigation_size);
            }
        }

        // While the stub is not inflated, only its visibility follows the loader
        if ((dirtyFlags & 0x1aL) != 0 && !this.loadingDialogStub.isInflated()) {
            this.loadingDialogStub.getViewStub().setVisibility(BindingAdaptersKt.toVisibility(loaderVisible));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if (this.loadingDialogStub.isInflated()) {
                // Once the dialog is inflated, it gets the loader holder as variable 235 instead
                // of having its stub visibility set.
                this.loadingDialogStub.getBinding().setVariable(235, loader);
            }
            BindingAdaptersKt.setBottomMargin(this.navigationContainer, bottomMargin);
            this.spaceView.setVisibility(BindingAdaptersKt.toVisibility(notFullScreen));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A progress change (0x1), a new header or a full invalidation animates the bar. A
            // loader change (0x2) alone does not.
            BindingAdaptersKt.animateProgress(this.progressBar, progressLoadingState);
        }
        // An uninflated hotel stub gets nothing. The view model reaches it only on a pass with 0x4
        // or 0x10 after inflation.
        if ((dirtyFlags & 0x14L) != 0 && this.stubHotel.isInflated()) {
            this.stubHotel.getBinding().setVariable(235, viewModel);
        }
        // Child bindings exist only after inflation. Running them here lets the values just handed
        // over reach their views in this same pass.
        if (this.loadingDialogStub.getBinding() != null) {
            executeBindingsOn(this.loadingDialogStub.getBinding());
        }
        if (this.stubHotel.getBinding() != null) {
            executeBindingsOn(this.stubHotel.getBinding());
        }
    }
    // dirty flags: 0x1 progress, 0x2 loader visibility, 0x4 view model, 0x8 header, 0x10 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
