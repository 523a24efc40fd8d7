/*
 * Binds a tourist-documents checkout layout: a root layout holding a header frame with two
 * included header cells, a documents container with three included cells, a recycler view and a
 * save button. The setters store an ObservableBoolean, the documents view model, the tourist item
 * model and a plain Boolean, mark bits in mDirtyFlags and request a rebind. Property changes on
 * the observed objects reach onFieldChange, which sets further bits. executeBindings takes the
 * flags, re-reads only the values whose bits are set, and pushes them into views and includes. It
 * then runs each include's own pending pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.ui.list.CardItems;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.components.SpacingItemDecoration;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTouristDocumentsViewModel;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.TouristItemViewModel;

public class CheckoutTouristDocumentsBinding7 extends CheckoutTouristDocumentsBinding6  {

    /**
     * Slot 1 (the header frame) hosts the two header cells in slots 5 and 6, and slot 2 (the
     * documents container) hosts the passport, notes and visa cells in slots 7 to 9. The 10
     * matches the slot count given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
                new String[]{"cell_booking_doc_header_filled", "cell_booking_doc_header_not_filled"},
                new int[]{5, 6},
                new int[]{level.travel.R.layout.cell_booking_doc_header_filled, level.travel.R.layout.cell_booking_doc_header_not_filled});
        sIncludes.setIncludes(2,
                new String[]{"cell_booking_doc_passport", "cell_tourist_notes", "cell_booking_visa"},
                new int[]{7, 8, 9},
                new int[]{level.travel.R.layout.cell_booking_doc_passport, level.travel.R.layout.cell_tourist_notes, level.travel.R.layout.cell_booking_visa});
        sViewsWithIds = null;
    }

    // decoration applied on the previous binding pass
    private SpacingItemDecoration mSummaryState;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x1000.
     * Bits: 0x1 passport, 0x2 notes, 0x4 observable, 0x8 view model, 0x10 tourist model, 0x20
     * filled header, 0x40 visa, 0x80 not-filled header, 0x100 plain Boolean, 0x200 view model
     * property 29, 0x400 and 0x800 tourist model properties 128 and 133, 0x1000 full pass. Read
     * and written only under this instance's lock.
     */
    private long mDirtyFlags = -1L;

    public CheckoutTouristDocumentsBinding7(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CheckoutTouristDocumentsBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed slots, 0 to 7, that onFieldChange dispatches on. The
        // slots are cast in the parent's parameter order, not in slot order.
        super(bindingComponent, root, 8
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
                , (CheckoutTouristDocumentsBinding2) bindings[5]
                , (TouristDocumentsBaseBinding) bindings[6]
                , (CheckoutTouristDocumentsBinding5) bindings[7]
                , (android.widget.LinearLayout) bindings[2]
                , (CheckoutDocumentsBinding) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.Button) bindings[4]
                , (CheckoutTouristDocumentsBinding8) bindings[9]
        );
        this.headerContainer.setTag(null);
        this.rootLayout.setTag(null);
        // Each include is attached to this binding as its container. Its pending work is then
        // checked in hasPendingBindings and flushed at the end of executeBindings.
        setContainedBinding(this.headerFilled);
        setContainedBinding(this.headerNotFilled);
        setContainedBinding(this.passport);
        this.documentsContainer.setTag(null);
        setContainedBinding(this.touristNotes);
        this.recyclerView.setTag(null);
        this.saveButton.setTag(null);
        setContainedBinding(this.visa);
        setRootTag(root);
        invalidateAll();

    }

    /**
     * True if this binding has any dirty bit or any of the five includes still has pending
     * bindings. The lock guards only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerFilled.hasPendingBindings()) {
            return true;
        }
        if (headerNotFilled.hasPendingBindings()) {
            return true;
        }
        if (passport.hasPendingBindings()) {
            return true;
        }
        if (touristNotes.hasPendingBindings()) {
            return true;
        }
        if (visa.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x1000 is part of every mask that executeBindings
            // tests. The includes are invalidated too before a single rebind is requested.
            mDirtyFlags = 0x1000L;
        }
        headerFilled.invalidateAll();
        headerNotFilled.invalidateAll();
        passport.invalidateAll();
        touristNotes.invalidateAll();
        visa.invalidateAll();
        requestRebind();
    }

    /**
     * Slots 2, 3 and 4 are the ones the setters register for the ObservableBoolean, the view model
     * and the tourist model. Returning true tells the base class that a rebind is needed, and an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePassport((CheckoutTouristDocumentsBinding5) object, fieldId);
            case 1 :
                return onChangeTouristNotes((CheckoutDocumentsBinding) object, fieldId);
            case 2 :
                return onChangeFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModel((CheckoutTouristDocumentsViewModel) object, fieldId);
            case 4 :
                return onChangeTouristInfo((TouristItemViewModel) object, fieldId);
            case 5 :
                return onChangeHeaderFilled((CheckoutTouristDocumentsBinding2) object, fieldId);
            case 6 :
                return onChangeVisa((CheckoutTouristDocumentsBinding8) object, fieldId);
            case 7 :
                return onChangeHeaderNotFilled((TouristDocumentsBaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * The include handlers react only to field id 0 and set one bit each. No mask in
     * executeBindings tests those bits, so their effect is to make hasPendingBindings true and
     * force a pass that ends by flushing every include.
     */
    private boolean onChangeHeaderFilled(CheckoutTouristDocumentsBinding2 HeaderFilled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderNotFilled(TouristDocumentsBaseBinding HeaderNotFilled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassport(CheckoutTouristDocumentsBinding5 Passport, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 sets 0x8, which refreshes the includes, the list, the decoration and the button text.
     * Id 29 sets 0x200, which passes only the 0x1208 test, so only the save button text is
     * re-read.
     */
    private boolean onChangeModel(CheckoutTouristDocumentsViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlag(ObservableBoolean Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTouristNotes(CheckoutDocumentsBinding TouristNotes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 sets 0x10 and re-reads both flags and the model handed to the includes. Id 128 (0x400)
     * refreshes only isCurrent and the container visibility. Id 133 (0x800) refreshes only
     * isFilled and the two header flags.
     */
    private boolean onChangeTouristInfo(TouristItemViewModel TouristInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisa(CheckoutTouristDocumentsBinding8 Visa, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Casts the value for the matching setter, so a value of the wrong type throws
     * ClassCastException. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (142 == variableId) {
            setObservable((ObservableBoolean) variable);
        }
        else if (65 == variableId) {
            setViewModel((CheckoutTouristDocumentsViewModel) variable);
        }
        else if (218 == variableId) {
            setModel((TouristItemViewModel) variable);
        }
        else if (108 == variableId) {
            setIsBoolean((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setObservable(ObservableBoolean Observable) {
        // Registering slot 2 moves change listening to this ObservableBoolean, so later flips
        // arrive at onChangeFlag.
        updateRegistration(2, Observable);
        this.mObservable = Observable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    @Override
    public void setViewModel(CheckoutTouristDocumentsViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setModel(TouristItemViewModel Model) {
        updateRegistration(4, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    @Override
    public void setIsBoolean(Boolean IsBoolean) {
        // The plain Boolean is not registered for changes, so it is re-applied only when this
        // setter runs again. Its bit 0x100 feeds only passport.setIsValid.
        this.mIsBoolean = IsBoolean;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means bits set while this pass runs survive and
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean observable = this.mObservable;
        CheckoutTouristDocumentsViewModel viewModel = this.mViewModel;
        TouristItemViewModel model = this.mModel;
        java.lang.Boolean isBoolean = this.mIsBoolean;
        CardItems documentsListDocumentsViewModel = null;
        int saveActionResDocumentsViewModel = 0;
        boolean isCurrentModelBoolean = false;
        boolean isCurrentModelBooleanN = false;
        boolean isFilledModelBoolean = false;
        boolean isFilledModelBooleanN = false;
        SpacingItemDecoration halfMarginDecoration = null;

        if ((dirtyFlags & 0x1004L) != 0) {
            if (observable != null) {
                // read observable
                observable.get();
            }
        }
        if ((dirtyFlags & 0x1208L) != 0) {
            // Property 29 alone (0x200) passes the outer test but not this one, so the list and
            // decoration are re-read only for 0x8 or a full pass.
            if ((dirtyFlags & 0x1008L) != 0) {
                if (viewModel != null) {
                    // read documentsViewModel.documentsList
                    documentsListDocumentsViewModel = viewModel.getItemList();
                    // read documentsViewModel.halfMarginDecoration
                    halfMarginDecoration = viewModel.getHalfMarginDecoration();
                }
            }
            if (viewModel != null) {
                // read documentsViewModel.saveActionRes
                saveActionResDocumentsViewModel = viewModel.getButtonTextRes();
            }
        }
        if ((dirtyFlags & 0x1c10L) != 0) {

            if ((dirtyFlags & 0x1410L) != 0) {

                    if (model != null) {
                        // read model.isCurrent
                        isCurrentModelBoolean = model.getCurrent();
                    }
                if((dirtyFlags & 0x1410L) != 0) {
                    // read !model.isCurrent
                    isCurrentModelBooleanN = !isCurrentModelBoolean;
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (model != null) {
                        // read model.isFilled
                        isFilledModelBoolean = model.getFilled();
                    }
                if((dirtyFlags & 0x1810L) != 0) {
                    // read !model.isFilled
                    isFilledModelBooleanN = !isFilledModelBoolean;
                }
            }
        }

        // With no model, isCurrent stays false, so the header frame gets true and the documents
        // container false. The two always get opposite values.
        if ((dirtyFlags & 0x1410L) != 0) {
            BindingAdaptersKt.setVisibilityOrHide(this.headerContainer, isCurrentModelBooleanN, false);
            BindingAdaptersKt.setVisibilityOrHide(this.documentsContainer, isCurrentModelBoolean, false);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            this.headerFilled.setDocumentsViewModel(viewModel);
            this.headerNotFilled.setDocumentsViewModel(viewModel);
            this.passport.setDocumentsViewModel(viewModel);
            this.touristNotes.setDocumentsViewModel(viewModel);
            // replaces the previously applied decoration
            BindingAdaptersKt.setItemDecoration(this.recyclerView, mSummaryState, halfMarginDecoration);
            BindingAdaptersKt.setupRecyclerView(this.recyclerView, documentsListDocumentsViewModel, false, false, null);
            this.visa.setViewModel(viewModel);
        }
        // The same ObservableBoolean goes to three different setters of the includes.
        if ((dirtyFlags & 0x1004L) != 0) {
            this.headerFilled.setObservableFlag(observable);
            this.headerNotFilled.setHasDocuments(observable);
            this.passport.setIsLoading(observable);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            this.headerFilled.setFlag(isFilledModelBoolean);
            this.headerNotFilled.setVisibleFlag(isFilledModelBooleanN);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            this.headerFilled.setTouristState(model);
            this.headerNotFilled.setTouristDocumentModel(model);
            this.passport.setDocumentModel(model);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            this.passport.setIsValid(isBoolean);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            this.recyclerView.setPreserveFocusAfterLayout(false);
        }
        if ((dirtyFlags & 0x1208L) != 0) {
            this.saveButton.setText(saveActionResDocumentsViewModel);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            // Stored only after setItemDecoration has received the old value above. Storing it
            // earlier would pass the new decoration as both the old and the new one.
            mSummaryState = halfMarginDecoration;
        }
        // Flushes each include in this same pass, after all of its inputs above have been set.
        ViewDataBinding.executeBindingsOn(this.headerFilled);
        ViewDataBinding.executeBindingsOn(this.headerNotFilled);
        ViewDataBinding.executeBindingsOn(this.passport);
        ViewDataBinding.executeBindingsOn(this.touristNotes);
        ViewDataBinding.executeBindingsOn(this.visa);
    }

}
