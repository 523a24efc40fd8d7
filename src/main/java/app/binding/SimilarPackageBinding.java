/*
 * Drives five views from a single SimilarToursState by passing it to the SimilarBindings helpers
 * for hiding the root and for the loading, empty, single-result and multiple-result views. It
 * observes three objects in separate registration slots: the view model, its ObservableField of
 * state, and the current state object. Their change events become dirty bits. executeBindings
 * takes and clears the bits, re-reads the state, and re-registers the field and state before
 * binding. Because registration is refreshed on every pass, a new state object placed in the field
 * gets the listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.checkout.similar_package.SimilarBindings;
import level.travel.presentation.components.features.checkout.similar_package.SimilarEmptyView;
import level.travel.presentation.components.features.checkout.similar_package.SimilarLoadingView;
import level.travel.presentation.components.features.checkout.similar_package.SimilarResultMultipleView;
import level.travel.presentation.components.features.checkout.similar_package.SimilarResultSingleView;
import level.travel.presentation.components.features.checkout.similar_package.SimilarToursState;
import level.travel.presentation.components.features.checkout.similar_package.SimilarToursViewModel;

public class SimilarPackageBinding extends AbstractSimilarPackageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final FrameLayout rootLayout;
    private final SimilarLoadingView loadingView;
    private final SimilarEmptyView emptyView;
    private final SimilarResultSingleView singleResultView;
    private final SimilarResultMultipleView multipleResultView;
    private long mDirtyFlags = -1L;

    public SimilarPackageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SimilarPackageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed slots, matching the local field ids 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingView = (SimilarLoadingView) bindings[1];
        this.loadingView.setTag(null);
        this.emptyView = (SimilarEmptyView) bindings[2];
        this.emptyView.setTag(null);
        this.singleResultView = (SimilarResultSingleView) bindings[3];
        this.singleResultView.setTag(null);
        this.multipleResultView = (SimilarResultMultipleView) bindings[4];
        this.multipleResultView.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 marks a full invalidate and falls inside mask 15, so it forces a complete
            // rebind; it also replaces the starting -1.
            this.mDirtyFlags = 8;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldID, Object object, int fieldId) {
        // Slot 0 (the state field) sets bit 1, slot 1 (the view model) sets bit 2, and slot 2 (the
        // state object) sets bit 4. An unknown slot reports no change.
        switch (localFieldID) {
            case 0:
                return onStateFieldChanged((ObservableField) object, fieldId);
            case 1:
                return onViewModelChanged((SimilarToursViewModel) object, fieldId);
            case 2:
                return onStateChanged((SimilarToursState) object, fieldId);
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableID, Object variable) {
        boolean valid = true;

        switch (variableID) {
            case 235:
                setSimilarPackageModel((SimilarToursViewModel) variable);
                break;
            default:
                valid = false;
        }

        return valid;
    }

    @Override
    public void setSimilarPackageModel(SimilarToursViewModel viewModel) {
        // Registering first moves the slot-1 listener off any previous view model, so a replaced
        // model no longer marks this binding dirty.
        this.updateRegistration(1, viewModel);

        this.mSimilarPackageModel = viewModel;

        synchronized (this) {
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        SimilarToursState state = null;
        ObservableField<SimilarToursState> observableFieldState = null;

        SimilarToursViewModel viewModel = this.mSimilarPackageModel;

        // Bits 1, 2, 4 and 8 all fall inside 15, so every kind of change re-reads the whole chain.
        // Example: after construction and a model set the word is 8|2 = 10. A later set on the
        // state field adds bit 1 through onStateFieldChanged.
        if ((dirtyFlags & 15) != 0) {
            if (viewModel != null) {
                // read viewModel.state
                observableFieldState = viewModel.getState();
            }

            // Slot 0 is re-pointed at whichever field the model holds now. With no model it
            // receives null, which unregisters the previous field.
            this.updateRegistration(0, observableFieldState);

            if (observableFieldState != null) {
                // read viewModel.state.get()
                state = observableFieldState.get();
            }

            // Slot 2 follows the state currently held in the field, so a change notification from
            // the state object itself also schedules a rebind.
            this.updateRegistration(2, state);
        }

        if ((dirtyFlags & 15) != 0) {
            // With no model or an empty field, every helper receives a null state.
            SimilarBindings.bindHidden(this.rootLayout, state);
            SimilarBindings.bindLoading(this.loadingView, state);
            SimilarBindings.bindEmpty(this.emptyView, state);
            SimilarBindings.bindSingle(this.singleResultView, state);
            SimilarBindings.bindMultiple(this.multipleResultView, state);
        }
    }

    private boolean onViewModelChanged(SimilarToursViewModel viewModel, int fieldID) {
        // Only field id 0, the whole-object change that notifyChange sends, marks the model dirty;
        // notifications for a specific property id are ignored.
        if (fieldID == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }

        return false;
    }

    private boolean onStateFieldChanged(ObservableField<SimilarToursState> stateField, int fieldID) {
        // ObservableField.set reports field id 0, so storing a new state in the field sets bit 1
        // here.
        if (fieldID == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }

        return false;
    }

    private boolean onStateChanged(SimilarToursState state, int fieldID) {
        // Same rule for the state object itself, which sets bit 4.
        if (fieldID == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }

        return false;
    }
}
