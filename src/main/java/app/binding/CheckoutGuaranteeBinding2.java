/*
 * Binds a checkout guarantee card to two observed models. A PackageCheckoutState under local field
 * 0 drives the pay button. A CheckoutGuaranteeViewModel under local field 1 drives the title,
 * cashback view, item list, price-change texts, fee text and progress bar. Setters and
 * property-change callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings
 * later takes a snapshot of those bits, reads just the getters whose masks are hit and pushes the
 * values into views. Bit 0x200000 means "rebind everything", so every mask includes it. Clicks on
 * the close and pay buttons come back through handleClick as ids 1 and 2 and call lambdas taken
 * from the current models.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;

import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.components.features.tooltip.TooltipContent;
import level.travel.presentation.custom_views.RoundedFrameLayout;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutGuaranteeViewModel;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.PackageCheckoutState;
import app.ui.list.CardItems;
import app.listeners.IndexedClickListener;

/**
 * Implementing the handler interface lets both click listeners built in the constructor share one
 * handleClick, told apart by the index each listener was created with.
 */
public class CheckoutGuaranteeBinding2 extends CheckoutGuaranteeBinding implements IndexedClickListener.ClickHandler {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no child bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no bound expression; mapBindings puts them in slots 12, 13
     * and 14 of the 15-slot array, after slots 0 to 11 used by bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guarantee_title, 12);
        sViewsWithIds.put(R.id.separator, 13);
        sViewsWithIds.put(R.id.timer, 14);
    }

    // views
    @NonNull
    private final RoundedFrameLayout mRoot;
    /**
     * closeButton and mProgress are not passed to the superclass constructor, so this class holds
     * them itself to attach a listener and set visibility.
     */
    @NonNull
    private final android.widget.ImageButton closeButton;
    @NonNull
    private final android.widget.ProgressBar mProgress;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 is attached to closeButton and mCallback2 to payButton in executeBindings; their
     * indexes 1 and 2 are the cases handleClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 15-element array with the views it finds,
     * which the private constructor then unpacks by index.
     */
    public CheckoutGuaranteeBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private CheckoutGuaranteeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, matching ids 0 and 1 used with
        // updateRegistration and onFieldChange. Each cast must match its slot: slot 12
        // (guarantee_title) is the fifth TextView argument and slot 13 (separator) is the plain
        // View.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[3]
                , (level.travel.presentation.custom_views.ButtonWithLoading) bindings[11]
                , (level.travel.presentation.components.features.core.cashback.SuperAwareCashbackView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (View) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[2]
        );
        // Each bound view carried a tag in the layout so mapBindings could find it; the tags are
        // cleared once the views are captured.
        this.title.setTag(null);
        this.payButton.setTag(null);
        this.cashbackView.setTag(null);
        this.priceText.setTag(null);
        this.feeText.setTag(null);
        this.mRoot = (RoundedFrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.closeButton = (android.widget.ImageButton) bindings[1];
        this.closeButton.setTag(null);
        this.mProgress = (android.widget.ProgressBar) bindings[10];
        this.mProgress.setTag(null);
        this.taxText.setTag(null);
        this.noteText.setTag(null);
        this.itemList.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback2 = new IndexedClickListener(this, 2);
        // Schedules the first executeBindings, so every view is filled once even if no model is
        // ever set, using the null and false defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which also overwrites the initial -1L; because 0x200000 is
            // contained in every mask in executeBindings, this one bit alone makes every getter
            // and view setter run, so narrower pending bits add nothing.
            mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has work left; only executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes generic variable ids to the typed setters; false tells the caller this binding
        // holds no variable with that id, and a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (191 == variableId) {
            setCashbackModel((PackageCheckoutState) variable);
        } else if (103 == variableId) {
            setGuaranteeViewModel((CheckoutGuaranteeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGuaranteeViewModel(@Nullable CheckoutGuaranteeViewModel guaranteeViewModel) {
        // Moves the property-change registration under local id 1 to the new view model, so later
        // changes to it reach onFieldChange case 1.
        updateRegistration(1, guaranteeViewModel);
        this.guaranteeViewModel = guaranteeViewModel;
        synchronized (this) {
            // Bit 0x2 is part of every guarantee-model mask, such as 0x220002 and 0x280002, so
            // replacing the model re-reads all of its getters, while a single property change sets
            // only its own bit.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 103 that setVariable dispatches on, so observers of this binding see
        // the variable change.
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setCashbackModel(@Nullable PackageCheckoutState cashbackModel) {
        // Registers the checkout state under local id 0, which onFieldChange sends to
        // onChangeViewState.
        updateRegistration(0, cashbackModel);
        this.cashbackModel = cashbackModel;
        synchronized (this) {
            // Bit 0x1 sits in masks 0x200005, 0x200009, 0x200011 and 0x200021, so a new checkout
            // state refreshes all four pay-button properties at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Chooses a handler by the local id the object was registered under; an id with no case
        // returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((PackageCheckoutState) object, fieldId);
            case 1 :
                return onChangeModel((CheckoutGuaranteeViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a checkout-state field id to the one bit that gates one pay-button update: 27 to 0x4
     * (enabled), 29 to 0x8 (text), 28 to 0x10 (loading) and 30 to 0x20 (visibility). Field 0 sets
     * 0x1, the same bit as replacing the model, so all four are re-read. True asks for a rebind;
     * any other field returns false and changes nothing.
     */
    private boolean onChangeViewState(PackageCheckoutState ViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each listed field id sets a single bit from 0x40 up to 0x100000, and each bit appears in
     * exactly one getter mask besides 0x2 and 0x200000. For example, field 66 sets 0x40, which
     * hits only 0x200042, so just the footer's start drawable is re-read and reapplied. Field 0
     * sets 0x2 and re-reads everything.
     */
    private boolean onChangeModel(CheckoutGuaranteeViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 165) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 190) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 219) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 176) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 223) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 224) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 192) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change arriving while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its null or false default unless its mask is hit, and each view setter
        // below uses the same mask as its getter, so an unread default never reaches a view.
        java.lang.CharSequence guaranteeViewModelPriceChangeRange = null;
        boolean viewModelIsActualizeLater = false;
        boolean viewStateNeedToLoginPay = false;
        boolean viewStateHotelOnly = false;
        java.lang.String viewStateProceedText = null;
        java.lang.String guaranteeViewModelBonusCountText = null;
        boolean viewModelIsSuperCashback2 = false;
        java.lang.String guaranteeViewModelPriceChangeText = null;
        CardItems guaranteeViewModelAdapter = null;
        CheckoutGuaranteeViewModel GuaranteeViewModel = null;
        boolean viewStateFlightSelected = false;
        kotlin.jvm.functions.Function1<TooltipContent, Unit> guaranteeViewModelOnClickTooltipBonus = null;
        android.graphics.drawable.Drawable guaranteeViewModelInstantConfirmationIcon = null;
        java.lang.Integer guaranteeViewModelBonusCount2 = null;
        boolean viewModelIsNoteVisible2 = false;
        android.graphics.drawable.Drawable guaranteeViewModelCheapTypeIcon = null;
        java.lang.String guaranteeViewModelActualizeTimeText = null;
        android.text.SpannableString ViewModelPreviousPriceText = null;
        boolean guaranteeViewModelIsTitleVisible = false;
        boolean guaranteeViewModelIsCloseToActualize = false;
        android.graphics.drawable.Drawable guaranteeViewModelPriceChangeIcon = null;
        boolean viewStateNothingSelected = false;

        // localize variables for thread safety
        PackageCheckoutState cashbackModel = this.cashbackModel;
        // Both models are read into locals once, so every getter in this pass reads the same pair
        // even if a setter runs on another thread.
        GuaranteeViewModel = guaranteeViewModel;

        // 0x200005 is hit by a full rebind, a new state (0x1) or field 27 (0x4); with a null state
        // the pay button ends up disabled.
        if ((dirtyFlags & 0x200005L) != 0) {
            if ((dirtyFlags & 0x200005L) != 0) {
                if (cashbackModel != null) {
                    viewStateNothingSelected = cashbackModel.isNothingSelected();
                } else {
                    viewStateNothingSelected = false;
                }
            }

        }
        // 0x200011 adds bit 0x10 from field 28; the value feeds payButton.setLoading.
        if ((dirtyFlags & 0x200011L) != 0) {
            if ((dirtyFlags & 0x200011L) != 0) {
                if (cashbackModel != null) {
                    viewStateFlightSelected = cashbackModel.getFlightSelected();
                } else {
                    viewStateFlightSelected = false;
                }
            }

        }
        // 0x200009 adds bit 0x8 from field 29; with no state the button text becomes null.
        if ((dirtyFlags & 0x200009L) != 0) {
            if ((dirtyFlags & 0x200009L) != 0) {
                if (cashbackModel != null) {
                    viewStateProceedText = cashbackModel.getProceedText();
                } else {
                    viewStateProceedText = null;
                }
            }

        }
        // 0x200021 adds bit 0x20 from field 30; the value drives the pay button's visibility.
        if ((dirtyFlags & 0x200021L) != 0) {
            if ((dirtyFlags & 0x200021L) != 0) {
                if (cashbackModel != null) {
                    viewStateHotelOnly = cashbackModel.isHotelOnly();
                } else {
                    viewStateHotelOnly = false;
                }
            }

        }
        // 0x3fffc2 is the union of every guarantee-model mask and shares no bit with 0x3d, so a
        // pass caused only by checkout-state bits skips all guarantee-model getters.
        if ((dirtyFlags & 0x3fffc2L) != 0) {
            if ((dirtyFlags & 0x220002L) != 0) {
                if (GuaranteeViewModel != null) {
                    guaranteeViewModelPriceChangeRange = GuaranteeViewModel.getPriceChangeRange();
                } else {
                    guaranteeViewModelPriceChangeRange = null;
                }
            }
            if ((dirtyFlags & 0x280002L) != 0) {
                if (GuaranteeViewModel != null) {
                    viewModelIsActualizeLater = GuaranteeViewModel.isActualizeLater();
                } else {
                    viewModelIsActualizeLater = false;
                }
            }
            // This one value later drives the visibility of both taxText and noteText.
            if ((dirtyFlags & 0x210002L) != 0) {
                if (GuaranteeViewModel != null) {
                    viewStateNeedToLoginPay = GuaranteeViewModel.getHasPriceChange();
                } else {
                    viewStateNeedToLoginPay = false;
                }
            }
            if ((dirtyFlags & 0x200082L) != 0) {
                if (GuaranteeViewModel != null) {
                    guaranteeViewModelBonusCountText = GuaranteeViewModel.getBonusCountText();
                } else {
                    guaranteeViewModelBonusCountText = null;
                }
            }
            if ((dirtyFlags & 0x201002L) != 0) {
                if (GuaranteeViewModel != null) {
                    viewModelIsSuperCashback2 = GuaranteeViewModel.isSuperCashback();
                } else {
                    viewModelIsSuperCashback2 = false;
                }
            }
            if ((dirtyFlags & 0x208002L) != 0) {
                if (GuaranteeViewModel != null) {
                    guaranteeViewModelPriceChangeText = GuaranteeViewModel.getPriceChangeText();
                } else {
                    guaranteeViewModelPriceChangeText = null;
                }
            }
            // 0x200002 holds no property bit, so the adapter and the bonus tooltip lambda are
            // re-read only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x200002L) != 0) {
                if (GuaranteeViewModel != null) {
                    guaranteeViewModelAdapter = GuaranteeViewModel.getAdapter();
                } else {
                    guaranteeViewModelAdapter = null;
                }

                if (GuaranteeViewModel != null) {
                    guaranteeViewModelOnClickTooltipBonus = GuaranteeViewModel.getOnClickTooltipBonus();
                } else {
                    guaranteeViewModelOnClickTooltipBonus = null;
                }
            }
            if ((dirtyFlags & 0x200042L) != 0) {
                if (GuaranteeViewModel != null) {
                    guaranteeViewModelInstantConfirmationIcon = GuaranteeViewModel.getInstantConfirmationIcon();
                } else {
                    guaranteeViewModelInstantConfirmationIcon = null;
                }
            }
            if ((dirtyFlags & 0x200802L) != 0) {
                if (GuaranteeViewModel != null) {
                    guaranteeViewModelBonusCount2 = GuaranteeViewModel.getBonusCount();
                } else {
                    guaranteeViewModelBonusCount2 = null;
                }
            }
            if ((dirtyFlags & 0x202002L) != 0) {
                if (GuaranteeViewModel != null) {
                    viewModelIsNoteVisible2 = GuaranteeViewModel.isNoteVisible();
                } else {
                    viewModelIsNoteVisible2 = false;
                }
            }
            if ((dirtyFlags & 0x240002L) != 0) {
                if (GuaranteeViewModel != null) {
                    guaranteeViewModelActualizeTimeText = GuaranteeViewModel.getActualizeTimeText();
                } else {
                    guaranteeViewModelActualizeTimeText = null;
                }
            }
            // The value drives title visibility, gated by bit 0x400 from field 190.
            if ((dirtyFlags & 0x200402L) != 0) {
                if (GuaranteeViewModel != null) {
                    guaranteeViewModelIsTitleVisible = GuaranteeViewModel.getPriceDropped();
                } else {
                    guaranteeViewModelIsTitleVisible = false;
                }
            }
            if ((dirtyFlags & 0x200202L) != 0) {
                if (GuaranteeViewModel != null) {
                    ViewModelPreviousPriceText = GuaranteeViewModel.getPreviousPriceText();
                } else {
                    ViewModelPreviousPriceText = null;
                }
            }
            if ((dirtyFlags & 0x204002L) != 0) {
                if (GuaranteeViewModel != null) {
                    guaranteeViewModelPriceChangeIcon = GuaranteeViewModel.getPriceChangeIcon();
                } else {
                    guaranteeViewModelPriceChangeIcon = null;
                }
            }
            // Bit 0x100000 from field 192 gates this read and the progress bar visibility that
            // uses it.
            if ((dirtyFlags & 0x300002L) != 0) {
                if (GuaranteeViewModel != null) {
                    guaranteeViewModelIsCloseToActualize = GuaranteeViewModel.isCloseToActualize();
                } else {
                    guaranteeViewModelIsCloseToActualize = false;
                }
            }
            if ((dirtyFlags & 0x200102L) != 0) {
                if (GuaranteeViewModel != null) {
                    guaranteeViewModelCheapTypeIcon = GuaranteeViewModel.getCheapTypeIcon();
                } else {
                    guaranteeViewModelCheapTypeIcon = null;
                }
            }
        }

        // batch finished

        if ((dirtyFlags & 0x200102L) != 0) {
            // The title gets three separately gated updates (start drawable, text and visibility),
            // so a change to one property leaves the other two as they were.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.title, guaranteeViewModelCheapTypeIcon);
        }
        if ((dirtyFlags & 0x200202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ViewModelPreviousPriceText);
        }
        if ((dirtyFlags & 0x200402L) != 0) {
            BindingAdaptersKt.setVisibilityOrHide(this.title, guaranteeViewModelIsTitleVisible, false);
        }
        if ((dirtyFlags & 0x200005L) != 0) {
            this.payButton.setEnabled(viewStateNothingSelected);
        }
        // Only invalidateAll sets 0x200000, so both click listeners and the fixed text size of 16
        // are applied once per full invalidation, not on each model change.
        if ((dirtyFlags & 0x200000L) != 0) {
            this.payButton.setOnClickListener(mCallback2);
            this.cashbackView.setTextSize(16);
            this.closeButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x200009L) != 0) {
            this.payButton.setText(viewStateProceedText);
        }
        if ((dirtyFlags & 0x200011L) != 0) {
            this.payButton.setLoading(viewStateFlightSelected);
        }
        if ((dirtyFlags & 0x200021L) != 0) {
            BindingAdaptersKt.setVisibilityOrHide(this.payButton, viewStateHotelOnly, false);
        }
        if ((dirtyFlags & 0x200802L) != 0) {
            this.cashbackView.setCount(guaranteeViewModelBonusCount2);
        }
        if ((dirtyFlags & 0x200002L) != 0) {
            this.cashbackView.setOnClickTooltip(guaranteeViewModelOnClickTooltipBonus);
            // The RecyclerView is set up again only when the model is replaced or after a full
            // invalidation, never on a single property change.
            BindingAdaptersKt.setupRecyclerView(this.itemList, guaranteeViewModelAdapter, false, false, null);
        }
        if ((dirtyFlags & 0x201002L) != 0) {
            this.cashbackView.setSuperCashback(viewModelIsSuperCashback2);
        }
        if ((dirtyFlags & 0x202002L) != 0) {
            BindingAdaptersKt.setVisibilityOrHide(this.priceText, viewModelIsNoteVisible2, false);
        }
        // feeText takes its text from bit 0x40000 (field 223) and its visibility from bit 0x80000
        // (field 224), so either can change alone.
        if ((dirtyFlags & 0x240002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, guaranteeViewModelActualizeTimeText);
        }
        if ((dirtyFlags & 0x280002L) != 0) {
            BindingAdaptersKt.setVisibilityOrHide(this.feeText, viewModelIsActualizeLater, false);
        }
        if ((dirtyFlags & 0x300002L) != 0) {
            BindingAdaptersKt.setVisibilityOrHide(this.mProgress, guaranteeViewModelIsCloseToActualize, false);
        }
        if ((dirtyFlags & 0x204002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.taxText, guaranteeViewModelPriceChangeIcon);
        }
        if ((dirtyFlags & 0x208002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxText, guaranteeViewModelPriceChangeText);
        }
        if ((dirtyFlags & 0x210002L) != 0) {
            // Bit 0x10000 (field 37) toggles taxText and noteText together, while their texts and
            // icon follow their own bits.
            BindingAdaptersKt.setVisibilityOrHide(this.taxText, viewStateNeedToLoginPay, false);
            BindingAdaptersKt.setVisibilityOrHide(this.noteText, viewStateNeedToLoginPay, false);
        }
        if ((dirtyFlags & 0x220002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, guaranteeViewModelPriceChangeRange);
        }
        if ((dirtyFlags & 0x200042L) != 0) {
            // footerText's icon follows bit 0x40 (field 66) and its text follows bit 0x80 (field
            // 165).
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.footerText, guaranteeViewModelInstantConfirmationIcon);
        }
        if ((dirtyFlags & 0x200082L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, guaranteeViewModelBonusCountText);
        }
    }

    /**
     * Reads the model field at click time instead of a copy from the last bind, so a model set
     * just before the click gets the call even if no bind has run yet. A null model or null lambda
     * makes the click do nothing, and an unknown id matches no case.
     */
    @Override
    public final void handleClick(int _internalCallbackId, android.view.View _internalCallbackViewArg0) {
        // localize variables for thread safety
        boolean guaranteeViewModelJavaLangObjectNull = false;
        CheckoutGuaranteeViewModel guaranteeViewModel = null;
        boolean cashbackModelJavaLangObjectNull = false;
        kotlin.jvm.functions.Function0<Unit> guaranteeViewModelOnClickTooltipGuarantee = null;
        boolean guaranteeViewModelOnClickTooltipGuaranteeJavaLangObjectNull = false;
        PackageCheckoutState cashbackModel = null;
        kotlin.jvm.functions.Function0<Unit> cashbackModelOnClickProceed = null;
        boolean cashbackModelOnClickProceedJavaLangObjectNull = false;

        switch(_internalCallbackId) {
            // Id 1 comes from mCallback1 on closeButton and invokes the guarantee model's
            // guarantee-tooltip lambda.
            case 1: {
                guaranteeViewModel = this.guaranteeViewModel;

                guaranteeViewModelJavaLangObjectNull = (guaranteeViewModel) != (null);
                if (guaranteeViewModelJavaLangObjectNull) {
                    guaranteeViewModelOnClickTooltipGuarantee = guaranteeViewModel.getOnClickTooltipGuarantee();

                    guaranteeViewModelOnClickTooltipGuaranteeJavaLangObjectNull = (guaranteeViewModelOnClickTooltipGuarantee) != (null);
                    if (guaranteeViewModelOnClickTooltipGuaranteeJavaLangObjectNull) {
                        guaranteeViewModelOnClickTooltipGuarantee.invoke();
                    }
                }
                break;
            }
            // Id 2 comes from mCallback2 on payButton and invokes the checkout state's proceed
            // lambda.
            case 2: {
                cashbackModel = this.cashbackModel;

                cashbackModelJavaLangObjectNull = (cashbackModel) != (null);
                if (cashbackModelJavaLangObjectNull) {
                    cashbackModelOnClickProceed = cashbackModel.getOnClickProceed();

                    cashbackModelOnClickProceedJavaLangObjectNull = (cashbackModelOnClickProceed) != (null);
                    if (cashbackModelOnClickProceedJavaLangObjectNull) {
                        cashbackModelOnClickProceed.invoke();
                    }
                }
                break;
            }
        }
    }

}
