/*
 * Keeps a breadcrumb header in step with a NavigationViewModel. Each observed property of the
 * model sets one bit in a dirty mask. executeBindings takes that mask, reads only the values whose
 * bits are set, and pushes them into the title, the back button and the BookingBreadCrumbsView.
 * The constructor maps five views, builds three listeners tagged 1, 2 and 3, and then calls
 * invalidateAll, so the first pass both wires the listeners and binds every value. Clicks come
 * back through handleClick and handleCrumb, which call callbacks fetched from the current view
 * model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import level.travel.model.enums.SearchType;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.components.view_model.NavigationViewModel;
import level.travel.presentation.custom_views.BookingBreadCrumbsView;
import app.listeners.IndexedBreadCrumbsListener;
import app.listeners.IndexedClickListener;

public class BookingBreadCrumbsBinding extends BreadCrumbsBaseBinding implements IndexedBreadCrumbsListener.BreadCrumbHandler, IndexedClickListener.ClickHandler {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no extra id table either; mapBindings finds the five bound views on its own.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView titleView;
    // listeners
    @NonNull
    private final BookingBreadCrumbsView.OnItemClickListener itemSelectListener;
    /**
     * Tag 3, attached to backButton; handleClick routes it to the view model's navigation
     * callback.
     */
    @NonNull
    private final View.OnClickListener clearClickListener;
    /**
     * Tag 1, attached to logoImage; handleClick routes it to the share callback. The dirty mask
     * below starts at -1, but the constructor's invalidateAll overwrites it with 0x100 before any
     * bind runs.
     */
    @NonNull
    private final View.OnClickListener applyClickListener;
    // state
    private long mDirtyFlags = -1L;

    /**
     * Maps the five views under root into an array, which the private constructor then reads by
     * index.
     */
    public BookingBreadCrumbsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // Each observed property of the view model marks its own dirty bit.
    private boolean onViewModelFieldChange(NavigationViewModel vm, int field) {
        // Bits by field id: 0 sets 0x1, 49 sets 0x2, 77 sets 0x4, 208 sets 0x8, 201 sets 0x10, 241
        // sets 0x20, 185 sets 0x40 and 209 sets 0x80. Id 0 shares 0x1 with a view model swap, so
        // it makes every value be reread.
        if (field == 0) {
            // Each bit is set under the lock, so it cannot be lost to a concurrent executeBindings
            // that is swapping the mask to zero.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else
        if (field == 49) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else
        if (field == 77) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else
        if (field == 208) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else
        if (field == 201) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else
        if (field == 241) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else
        if (field == 185) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else
        if (field == 209) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the mask in one locked step. Changes that arrive during this pass set
        // fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model every value keeps its default of 0, false or null, and those
        // defaults are still pushed to the views.
        NavigationViewModel viewModel = mBreadCrumbsViewModel;
        int currentStep = 0;
        boolean breadCrumbsVisible = false;
        boolean titleVisible = false;
        int selectedStep = 0;
        SearchType searchType = null;
        boolean backButtonVisible = false;
        boolean crumbsEnabled = false;
        // 0x1ff matches any of the nine bits. Each mask below is 0x100 plus 0x1 plus one property
        // bit. For example, 0x103 rereads the current position after invalidateAll, after a view
        // model swap, or after a change to field 49.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if (((dirtyFlags & 0x103L) != 0)) {
                if (viewModel != null) {
                    currentStep = viewModel.getCurrentPosition();
                }
            }
            if (((dirtyFlags & 0x121L) != 0)) {
                if (viewModel != null) {
                    breadCrumbsVisible = viewModel.getVisible();
                }
            }
            // Title visibility is read from getShareButton under bit 0x40; back button visibility
            // is read from getSearchEnabled under 0x80.
            if (((dirtyFlags & 0x141L) != 0)) {
                if (viewModel != null) {
                    titleVisible = viewModel.getShareButton();
                }
            }
            if (((dirtyFlags & 0x109L) != 0)) {
                if (viewModel != null) {
                    selectedStep = viewModel.getSelectedPosition();
                }
            }
            if (((dirtyFlags & 0x111L) != 0)) {
                if (viewModel != null) {
                    searchType = viewModel.getSearchType();
                }
            }
            if (((dirtyFlags & 0x181L) != 0)) {
                if (viewModel != null) {
                    backButtonVisible = viewModel.getSearchEnabled();
                }
            }
            if (((dirtyFlags & 0x105L) != 0)) {
                if (viewModel != null) {
                    crumbsEnabled = viewModel.isEnabled();
                }
            }
        }
        if ((dirtyFlags & 0x141L) != 0) {
            BindingAdaptersKt.setVisibilityWithAnimation(this.titleView, titleVisible, false, false);
        }
        // Only invalidateAll sets 0x100, so listeners are attached on the first pass and after
        // full invalidations, never on single property changes.
        if ((dirtyFlags & 0x100L) != 0) {
            this.logoImage.setOnClickListener(this.applyClickListener);
            this.backButton.setOnClickListener(this.clearClickListener);
            this.breadCrumbsView.setOnItemClickListener(this.itemSelectListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            BindingAdaptersKt.setVisibilityWithAnimation(this.backButton, backButtonVisible, false, false);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            this.breadCrumbsView.setCurrent(currentStep);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            this.breadCrumbsView.setEnabled(crumbsEnabled);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.breadCrumbsView.setSelected(selectedStep);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.breadCrumbsView.setSearchType(searchType);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            BindingAdaptersKt.setVisibilityWithAnimation(this.breadCrumbsView, breadCrumbsVisible, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x100 from invalidateAll, means a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here, because 0x100 is part of every mask in
            // executeBindings and so forces a full pass by itself.
            mDirtyFlags = 0x100L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, which is the view model registered in setViewModel.
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChange((NavigationViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 235 is the only variable id accepted; any other id returns false and changes nothing.
        if (235 == variableId) {
            setViewModel((NavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NavigationViewModel ViewModel) {
        // Moves the property observer to the new model, or drops it for null, so the model's
        // changes arrive in onFieldChange as local field 0.
        updateRegistration(0, ViewModel);
        this.mBreadCrumbsViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is in every value mask, so a new model rebinds all seven values but does not
            // rewire the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int eventTag, @NonNull View target) {
        // Tag 1 is the logo's listener and tag 3 is the back button's; any other tag does nothing
        // here.
        switch (eventTag) {
            case 1: {
                NavigationViewModel vm = mBreadCrumbsViewModel;
                // The callback is fetched at click time, so it always follows the current model. A
                // null model or a null callback makes the click a no-op.
                if (vm!= null) {
                    Function0<Unit> func = vm.getOnShareClick();
                    if (func!= null) {
                        Unit result = func.invoke();
                    }
                }
                break;
            }
            case 3: {
                NavigationViewModel vm = mBreadCrumbsViewModel;
                if (vm!= null) {
                    Function0<Unit> func = vm.getOnNavigationClick();
                    if (func!= null) {
                        Unit result = func.invoke();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void handleCrumb(int eventTag, int index) {
        // eventTag is not used. The tapped index is passed as-is to the getOnItemClick callback
        // when both the model and the callback are non-null.
        NavigationViewModel vm = mBreadCrumbsViewModel;
        if (vm!= null) {
            Function1<Integer, Unit> func = vm.getOnItemClick();
            if (func!= null) {
                Unit result = func.invoke(index);
            }
        }
    }

    private BookingBreadCrumbsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // There is one local field, the view model. Slots 0, 1, 4 and 2 become the root layout,
        // logo, back button and crumbs view held by the base class, and slot 3 becomes the title.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageButton) bindings[4]
            , (BookingBreadCrumbsView) bindings[2]
            );
        // Clears the tags the layout used for mapping, then links this binding to root.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.logoImage.setTag(null);
        this.backButton.setTag(null);
        this.breadCrumbsView.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll so the first bind has them to attach.
        itemSelectListener = new IndexedBreadCrumbsListener(this, 2);
        clearClickListener = new IndexedClickListener(this, 3);
        applyClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }
}
