/*
 * Binds an order item whose root frame layout holds six container slots, each paired with a lazily
 * inflated view stub. The slots are shown or hidden from flags on one item view model. The model's
 * six ObservableBoolean flags and five ObservableField sub-models occupy observable slots 0 to 10.
 * A change in any of them, or a new item model, ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings re-reads and re-registers only the flagged values, sets slot and stub
 * visibility, and hands sub-models to inflated stubs. It then runs the pending bindings of every
 * inflated stub layout.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.BindingAdaptersKt;

public class DalraVelOrderBinding extends app.binding.DalraVelItemBinding2 {

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * viewIds lets mapBindings find the six stubs by view id and place them at indices 2, 4, 6, 8,
     * 10 and 12.
     */
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(level.travel.R.id.view_stub_sign, 2);
        viewIds.put(level.travel.R.id.view_stub_waiting, 4);
        viewIds.put(level.travel.R.id.view_stub_decline, 6);
        viewIds.put(level.travel.R.id.view_stub_signed, 8);
        viewIds.put(level.travel.R.id.view_stub_loading, 10);
        viewIds.put(level.travel.R.id.view_stub_pkg_outdated, 12);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * 13 entries: the root at index 0, the six containers at the odd indices 1 to 11 and the six
     * stubs at the even indices 2 to 12.
     */
    public DalraVelOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIds));
    }

    private DalraVelOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // 11 is the number of observable slots, one per dirty bit from 0x1 to 0x400. Each stub is
        // wrapped in a ViewStubProxy so its inflation can be tracked and its binding reached
        // later.
        super(bindingComponent, root, 11
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[3]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[12])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
        );
        // Clears the binding markers on the six containers so their tags are free once bound.
        this.firstSlot.setTag(null);
        this.secondSlot.setTag(null);
        this.thirdSlot.setTag(null);
        this.fourthSlot.setTag(null);
        this.fifthSlot.setTag(null);
        this.sixthSlot.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each proxy is given this binding as its parent, which it uses for the binding of the
        // layout it inflates; executeBindings later reaches those bindings through getBinding.
        this.firstIndicator.setContainingBinding(this);
        this.secondIndicator.setContainingBinding(this);
        this.thirdIndicator.setContainingBinding(this);
        this.fourthIndicator.setContainingBinding(this);
        this.fifthIndicator.setContainingBinding(this);
        this.sixthIndicator.setContainingBinding(this);
        setRootTag(root);
        // Sets the full-rebind bit 0x1000, replacing the all-ones start value of dirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 is part of every mask in executeBindings, so each slot, stub and sub-model
            // group is recomputed.
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks only this binding's bits, not those of any inflated stub layout.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 235 is accepted and any other returns false; the same id is used later
        // to pass sub-models into the inflated stub bindings.
        if (235 == variableId) {
            setDalraVelViewModel((level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDalraVelViewModel(@Nullable level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelItemViewModel DalraVelViewModel) {
        // The item model itself is not registered as an observable; only the flags and fields it
        // returns are, during executeBindings. Bit 0x800 is in every group mask, so a new model
        // re-reads them all.
        this.viewModel = DalraVelViewModel;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration, and slot n sets bit 1 << n. For
        // example, slot 0 sets 0x1 and slot 10 sets 0x400. Only fieldId 0, a change of the whole
        // value, counts, and returning true requests a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeItemVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeSecondVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeThirdVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeSignedModel((androidx.databinding.ObservableField<level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelSignedViewModel>) object, fieldId);
            case 4:
                return onChangeWaitingModel((androidx.databinding.ObservableField<level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelWaitingViewModel>) object, fieldId);
            case 5:
                return onChangeStatusModel((androidx.databinding.ObservableField<level.travel.presentation.user_story.client_profile.order_feed.view.view_model.PriceTextViewModel>) object, fieldId);
            case 6:
                return onChangeDeclineVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7:
                return onChangeSeventhVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8:
                return onChangeApprovedVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9:
                return onChangeApprovedModel((androidx.databinding.ObservableField<level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalravelApprovedViewModel>) object, fieldId);
            case 10:
                return onChangeDeclineModel((androidx.databinding.ObservableField<level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelDeclineViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, the empty-state flag; 0x1 updates the second container and stub through mask 0x1801.
     */
    private boolean onChangeItemVisible(androidx.databinding.ObservableBoolean ItemVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the outdated flag; 0x2 updates the third container and stub.
     */
    private boolean onChangeSecondVisible(androidx.databinding.ObservableBoolean SecondVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the signed flag; 0x4 updates the fifth container and stub.
     */
    private boolean onChangeThirdVisible(androidx.databinding.ObservableBoolean ThirdVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, the signed sub-model field; 0x8 re-sends its value to the fifth stub's binding.
     */
    private boolean onChangeSignedModel(androidx.databinding.ObservableField<level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelSignedViewModel> SignedModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, the waiting sub-model field; 0x10 goes to the sixth stub's binding.
     */
    private boolean onChangeWaitingModel(androidx.databinding.ObservableField<level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelWaitingViewModel> WaitingModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is the field returned by getOutdatedViewModel; 0x20 goes to the third stub's binding.
     */
    private boolean onChangeStatusModel(androidx.databinding.ObservableField<level.travel.presentation.user_story.client_profile.order_feed.view.view_model.PriceTextViewModel> StatusModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, the decline flag; 0x40 updates the first container and stub.
     */
    private boolean onChangeDeclineVisible(androidx.databinding.ObservableBoolean DeclineVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, the waiting flag; 0x80 updates the sixth container and stub.
     */
    private boolean onChangeSeventhVisible(androidx.databinding.ObservableBoolean SeventhVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, the approved flag; 0x100 updates the fourth container and stub.
     */
    private boolean onChangeApprovedVisible(androidx.databinding.ObservableBoolean ApprovedVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, the approved sub-model field; 0x200 goes to the fourth stub's binding.
     */
    private boolean onChangeApprovedModel(androidx.databinding.ObservableField<level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalravelApprovedViewModel> ApprovedModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, the decline sub-model field; 0x400 goes to the first stub's binding.
     */
    private boolean onChangeDeclineModel(androidx.databinding.ObservableField<level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelDeclineViewModel> DeclineModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so a change that arrives mid-pass sets new bits for the
        // next pass rather than being cleared unseen.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean ItemVisibleItemEmptyState = false;
        androidx.databinding.ObservableBoolean ItemVisibleItemEmptyState_ = null;
        boolean DeclineVisibleGet = false;
        androidx.databinding.ObservableBoolean DeclineVisibleGet_ = null;
        boolean ApprovedVisibleGet = false;
        androidx.databinding.ObservableBoolean ApprovedVisibleGet_ = null;
        boolean SecondVisibleGet = false;
        androidx.databinding.ObservableBoolean SecondVisibleGet_ = null;
        boolean ThirdVisibleGet = false;
        androidx.databinding.ObservableBoolean ThirdVisibleGet_ = null;
        level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelItemViewModel viewModel = this.viewModel;
        boolean SeventhVisibleGet = false;
        androidx.databinding.ObservableBoolean SeventhVisibleGet_ = null;
        level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelWaitingViewModel viewModelWaitingModelGet = null;
        level.travel.presentation.user_story.client_profile.order_feed.view.view_model.PriceTextViewModel viewModelStatusModelGet = null;
        level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelDeclineViewModel viewModelDeclineModelGet = null;
        level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelSignedViewModel viewModelSignedModelGet = null;
        level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalravelApprovedViewModel viewModelApprovedModelGet = null;

        // 0x1fff is the union of all thirteen bits, so any pending change enters this block.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each block has the same shape: fetch the observable from the model, then re-register
            // it in its slot so later changes reach onFieldChange, then read its value. Passing
            // null to updateRegistration drops the listener, and a null model or observable leaves
            // the default false or null.
            if ((dirtyFlags & 0x1801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEmptyState()
                    ItemVisibleItemEmptyState_ = viewModel.isEmptyState();
                }
                updateRegistration(0, ItemVisibleItemEmptyState_);


                if (ItemVisibleItemEmptyState_ != null) {
                    // read viewModel.isEmptyState().get()
                    ItemVisibleItemEmptyState = ItemVisibleItemEmptyState_.get();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getOutdatedVisible()
                    SecondVisibleGet_ = viewModel.getOutdatedVisible();
                }
                updateRegistration(1, SecondVisibleGet_);


                if (SecondVisibleGet_ != null) {
                    // read viewModel.getOutdatedVisible().get()
                    SecondVisibleGet = SecondVisibleGet_.get();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSignedVisible()
                    ThirdVisibleGet_ = viewModel.getSignedVisible();
                }
                updateRegistration(2, ThirdVisibleGet_);


                if (ThirdVisibleGet_ != null) {
                    // read viewModel.getSignedVisible().get()
                    ThirdVisibleGet = ThirdVisibleGet_.get();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getWaitingVisible()
                    SeventhVisibleGet_ = viewModel.getWaitingVisible();
                }
                updateRegistration(7, SeventhVisibleGet_);


                if (SeventhVisibleGet_ != null) {
                    // read viewModel.getWaitingVisible().get()
                    SeventhVisibleGet = SeventhVisibleGet_.get();
                }
            }
            // For example, with only bit 0x100 set, 0x1900 is the only block mask that matches, so
            // just the approved flag is re-read and only the fourth container changes.
            if ((dirtyFlags & 0x1900L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getApprovedVisible()
                    ApprovedVisibleGet_ = viewModel.getApprovedVisible();
                }
                updateRegistration(8, ApprovedVisibleGet_);


                if (ApprovedVisibleGet_ != null) {
                    // read viewModel.getApprovedVisible().get()
                    ApprovedVisibleGet = ApprovedVisibleGet_.get();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getDeclineVisible()
                    DeclineVisibleGet_ = viewModel.getDeclineVisible();
                }
                updateRegistration(6, DeclineVisibleGet_);


                if (DeclineVisibleGet_ != null) {
                    // read viewModel.getDeclineVisible().get()
                    DeclineVisibleGet = DeclineVisibleGet_.get();
                }
            }
            // get() on a sub-model field may itself return null, and that null is still passed on
            // to the stub binding below.
            if ((dirtyFlags & 0x1808L) != 0) {
                androidx.databinding.ObservableField<level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelSignedViewModel> viewModelSignedModel = null;
                if (viewModel != null) {
                    // read viewModel.getSignedViewModel()
                    viewModelSignedModel = viewModel.getSignedViewModel();
                }
                updateRegistration(3, viewModelSignedModel);
                if (viewModelSignedModel != null) {
                    viewModelSignedModelGet = viewModelSignedModel.get();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                androidx.databinding.ObservableField<level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelWaitingViewModel> viewModelWaitingModel = null;
                if (viewModel != null) {
                    // read viewModel.getWaitingViewModel()
                    viewModelWaitingModel = viewModel.getWaitingViewModel();
                }
                updateRegistration(4, viewModelWaitingModel);
                if (viewModelWaitingModel != null) {
                    viewModelWaitingModelGet = viewModelWaitingModel.get();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                androidx.databinding.ObservableField<level.travel.presentation.user_story.client_profile.order_feed.view.view_model.PriceTextViewModel> viewModelStatusModel = null;
                if (viewModel != null) {
                    // read viewModel.getOutdatedViewModel()
                    viewModelStatusModel = viewModel.getOutdatedViewModel();
                }
                updateRegistration(5, viewModelStatusModel);
                if (viewModelStatusModel != null) {
                    viewModelStatusModelGet = viewModelStatusModel.get();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                androidx.databinding.ObservableField<level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalravelApprovedViewModel> viewModelApprovedModel = null;
                if (viewModel != null) {
                    // read viewModel.getApprovedViewModel()
                    viewModelApprovedModel = viewModel.getApprovedViewModel();
                }
                updateRegistration(9, viewModelApprovedModel);
                if (viewModelApprovedModel != null) {
                    viewModelApprovedModelGet = viewModelApprovedModel.get();
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                androidx.databinding.ObservableField<level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelDeclineViewModel> viewModelDeclineModel = null;
                if (viewModel != null) {
                    // read viewModel.getDeclineViewModel()
                    viewModelDeclineModel = viewModel.getDeclineViewModel();
                }
                updateRegistration(10, viewModelDeclineModel);
                if (viewModelDeclineModel != null) {
                    viewModelDeclineModelGet = viewModelDeclineModel.get();
                }
            }
        }
        // Setting an uninflated ViewStub to VISIBLE inflates it. These writes come before the
        // sub-model hand-off, so a stub that inflates here already reports isInflated below.
        if ((dirtyFlags & 0x1840L) != 0) {

            this.firstSlot.setVisibility(BindingAdaptersKt.toVisibility(DeclineVisibleGet));
            // An inflated stub has left the layout, so its visibility is set only while
            // uninflated; afterwards only the container is updated.
            if (!this.firstIndicator.isInflated()) {
                this.firstIndicator.getViewStub().setVisibility(BindingAdaptersKt.toVisibility(DeclineVisibleGet));
            }
        }
        // The second stub only has its visibility bound; it never receives a sub-model.
        if ((dirtyFlags & 0x1801L) != 0) {

            this.secondSlot.setVisibility(BindingAdaptersKt.toVisibility(ItemVisibleItemEmptyState));
            if (!this.secondIndicator.isInflated()) {
                this.secondIndicator.getViewStub().setVisibility(BindingAdaptersKt.toVisibility(ItemVisibleItemEmptyState));
            }
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            this.thirdSlot.setVisibility(BindingAdaptersKt.toVisibility(SecondVisibleGet));
            if (!this.thirdIndicator.isInflated()) {
                this.thirdIndicator.getViewStub().setVisibility(BindingAdaptersKt.toVisibility(SecondVisibleGet));
            }
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            this.fourthSlot.setVisibility(BindingAdaptersKt.toVisibility(ApprovedVisibleGet));
            if (!this.fourthIndicator.isInflated()) {
                this.fourthIndicator.getViewStub().setVisibility(BindingAdaptersKt.toVisibility(ApprovedVisibleGet));
            }
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            this.fifthSlot.setVisibility(BindingAdaptersKt.toVisibility(ThirdVisibleGet));
            if (!this.fifthIndicator.isInflated()) {
                this.fifthIndicator.getViewStub().setVisibility(BindingAdaptersKt.toVisibility(ThirdVisibleGet));
            }
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            this.sixthSlot.setVisibility(BindingAdaptersKt.toVisibility(SeventhVisibleGet));
            if (!this.sixthIndicator.isInflated()) {
                this.sixthIndicator.getViewStub().setVisibility(BindingAdaptersKt.toVisibility(SeventhVisibleGet));
            }
        }
        // pass the nested view models to the inflated stub layouts
        if ((dirtyFlags & 0x1c00L) != 0) {

            // Only an inflated stub has a binding to take variable 235. A stub still uninflated is
            // skipped until a pass after its inflation matches this mask.
            if (this.firstIndicator.isInflated()) {
                this.firstIndicator.getBinding().setVariable(235, viewModelDeclineModelGet);
            }
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            if (this.thirdIndicator.isInflated()) {
                this.thirdIndicator.getBinding().setVariable(235, viewModelStatusModelGet);
            }
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            if (this.fourthIndicator.isInflated()) {
                this.fourthIndicator.getBinding().setVariable(235, viewModelApprovedModelGet);
            }
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            if (this.fifthIndicator.isInflated()) {
                this.fifthIndicator.getBinding().setVariable(235, viewModelSignedModelGet);
            }
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            if (this.sixthIndicator.isInflated()) {
                this.sixthIndicator.getBinding().setVariable(235, viewModelWaitingModelGet);
            }
        }
        // run the pending bindings of the inflated stub layouts
        if (this.firstIndicator.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.firstIndicator.getBinding());
        }
        if (this.secondIndicator.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.secondIndicator.getBinding());
        }
        if (this.thirdIndicator.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.thirdIndicator.getBinding());
        }
        if (this.fourthIndicator.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.fourthIndicator.getBinding());
        }
        if (this.fifthIndicator.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.fifthIndicator.getBinding());
        }
        if (this.sixthIndicator.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.sixthIndicator.getBinding());
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
