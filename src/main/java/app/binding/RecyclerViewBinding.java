/*
 * Binds a RecyclerView, which is the layout root itself, to a CardItems model and to an
 * ObservableBoolean that drives its animated visibility. The boolean is observed in slot 0, so its
 * changes reach onChangeLoading; the CardItems model is not observed and takes effect only when it
 * is set again. executeBindings uses three bits to choose which of its three view updates to run:
 * 0x1 for the boolean, 0x2 for the model and 0x4 for invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.CardItems;
import level.travel.presentation.BindingAdaptersKt;

public class RecyclerViewBinding extends ToggleBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no view ids and one slot, slot 0 is the root, which is the RecyclerView.
     */
    private static final SparseIntArray viewIds = null;
    // views
    private final RecyclerView recyclerView;
    private long dirtyFlags = -1;

    public RecyclerViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    private RecyclerViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.recyclerView = (RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean LoadingComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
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
        CardItems viewModel = mToggleViewModel;
        ObservableBoolean LoadingComponent = mToggleEnabled;
        // A null ObservableBoolean yields false, so the list is hidden. For example, set(true)
        // sets 0x1, so loaded is true and the list is shown with animation, while the focus and
        // setup steps are skipped because 0x1 & 0x4 and 0x1 & 0x6 are both 0.
        final boolean loaded = ((dirtyFlagsOrig & 0x5L) != 0 && LoadingComponent != null) ? LoadingComponent.get() : false;
        // update ui
        if ((dirtyFlagsOrig & 0x4L) != 0) {
            // No setter sets 0x4, so this runs only after invalidateAll.
            this.recyclerView.setPreserveFocusAfterLayout(false);
        }
        if ((dirtyFlagsOrig & 0x6L) != 0) {
            // This reruns when a new CardItems model is set or on invalidation; a null model is
            // passed through as it is.
            BindingAdaptersKt.setupRecyclerView(this.recyclerView, viewModel, false, false, null);
        }
        if ((dirtyFlagsOrig & 0x5L) != 0) {
            BindingAdaptersKt.setVisibilityWithAnimation(this.recyclerView, loaded, false, false);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 241 sets the ObservableBoolean and id 2 sets the CardItems model; any other id
        // returns false.
        switch (variableId) {
            case 241:
                setToggleEnabled((ObservableBoolean) variable);
                return true;
            case 2:
                setToggleViewModel((CardItems) variable);
                return true;
            default:
                return false;
        }

    }

    @Override
    public void setToggleViewModel(CardItems vm) {
        this.mToggleViewModel = vm;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setToggleEnabled(ObservableBoolean value) {
        // Registering in slot 0 stops observing any previous boolean.
        updateRegistration(0, value);
        this.mToggleEnabled = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }
}
