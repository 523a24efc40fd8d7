/*
 * Binds a CheckoutPaymentAgreementViewModel to a card holding a checkbox, rich agreement text,
 * title, subtitle, divider, progress bar and action button. Changes to the model's properties and
 * to its expandable ObservableBoolean arrive through onFieldChange and set bits in dirtyFlags.
 * After requestRebind, executeBindings takes and clears those bits under the lock, calls only the
 * model getters whose bits are set, and pushes the results to the views. Input flows back the
 * other way: a checkbox toggle writes setChecked on the model, and link taps and clicks are routed
 * by index to the model's callback lambdas. With a null model every view receives its default
 * value (false, 0 or null).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.listeners.IndexedClickListener;
import app.listeners.IndexedTextListener;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.custom_views.RichTextView;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutPaymentAgreementViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements both handler interfaces so that the four indexed listeners built in the constructor
 * can call back into handleText and handleClick, each passing the index it was created with.
 */
public class CheckoutPaymentAgreementBinding2 extends CheckoutPaymentAgreementBinding implements IndexedTextListener.TextHandler, IndexedClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    /**
     * Root card taken from bindings[0]. Its visibility follows getHasPaymentType, so the whole
     * section appears and disappears with that flag.
     */
    @NonNull
    private final CardView cardView;

    /**
     * Forwards link taps on richText to handleText with index 1.
     */
    @NonNull
    private final RichTextView.OnLinkClickListener linkListener;

    /**
     * Subtitle click listener with index 3, which handleClick maps to the model's
     * getOnClickOnboardingTourBuy callback.
     */
    @NonNull
    private final android.view.View.OnClickListener thirdClickListener;

    /**
     * Action button click listener with index 4, which handleClick maps to the model's
     * getOnProceedClicked callback.
     */
    @NonNull
    private final android.view.View.OnClickListener fourthClickListener;

    /**
     * Title click listener. It carries index 2, which handleClick maps to the model's
     * getOnShowMore callback.
     */
    @NonNull
    private final android.view.View.OnClickListener firstClickListener;
    /**
     * Two-way path for the checkbox: the adapter calls onChange when the user toggles it, and the
     * view's current checked state is written back into the model.
     */
    @NonNull
    private InverseBindingListener agreementListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.isChecked()
            boolean modelIsChecked = checkBox.isChecked();
            // set model.isChecked()
            CheckoutPaymentAgreementViewModel viewModel = model;
            if (viewModel != null) {
                viewModel.setChecked(modelIsChecked);
            }
        }
    };
    /**
     * Bit set of pending updates: 0x1 is the whole model, 0x2 is the expandable observable, 0x4
     * through 0x100 are single model fields, and 0x200 is a full rebind. Starting at -1 keeps
     * every bit set until invalidateAll narrows it to 0x200.
     */
    private long dirtyFlags = -1L;

    public CheckoutPaymentAgreementBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated layout and collects 8 bound views into an array whose
        // indices match the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private CheckoutPaymentAgreementBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 2 reserves two observable registration slots: slot 0 for the model and slot 1 for
        // its expandable ObservableBoolean, matching the updateRegistration calls.
        super(bindingComponent, root, 2,
                (CheckBox) bindings[4],
                (RichTextView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (ProgressBar) bindings[7],
                (Button) bindings[6],
                (View) bindings[2]);
        // Each bound view's tag is cleared after mapping, and setRootTag then attaches this
        // binding to the root view.
        this.checkBox.setTag(null);
        this.richText.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.progressBar.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.actionButton.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);

        // listeners
        linkListener = new IndexedTextListener(this, 1);
        thirdClickListener = new IndexedClickListener(this, 3);
        fourthClickListener = new IndexedClickListener(this, 4);
        // The index given here, not the field name, selects the case in handleClick, so changing
        // an index here requires changing the matching case there.
        firstClickListener = new IndexedClickListener(this, 2);

        // Forces the first executeBindings to set every view and attach the listeners, because
        // 0x200 is part of every mask.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object view, int field) {
        // The index is the registration slot: 0 is the model and 1 is the expandable observable.
        // Any other index reports no change.
        switch (index) {
            case 0:
                return onModelFieldChanged((CheckoutPaymentAgreementViewModel) view, field);
            case 1:
                return onObservableFieldChanged((ObservableBoolean) view, field);
        }
        return false;
    }

    private boolean onModelFieldChanged(CheckoutPaymentAgreementViewModel model, int fieldId) {
        // Each known field id sets its own bit and returns true, which tells the base class to
        // schedule a rebind. Id 0 marks the whole model so that every model-derived view
        // refreshes. Unknown ids return false and schedule nothing.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 241:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 9:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case 39:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            case 245:
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            case 76:
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            case 186:
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            case 159:
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    /**
     * Only id 0 is handled. It sets 0x2, so the line cap and the title and divider visibility are
     * recomputed.
     */
    private boolean onObservableFieldChanged(ObservableBoolean expandable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses plain assignment rather than OR, so any finer pending bits are replaced by the
            // single full-rebind bit, which every mask in executeBindings includes.
            dirtyFlags = 0x200L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (235 == variableId) {
            setModel((CheckoutPaymentAgreementViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable CheckoutPaymentAgreementViewModel model) {
        // Registers the model in slot 0 before storing it, so its later property changes reach
        // onModelFieldChanged.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the variable changed. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock. Changes that arrive during
        // this pass therefore set fresh bits and lead to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean expandableBoolean0 = false;
        int expandableViewVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String modelAgreementText = null;
        boolean modelIsLoading = false;
        boolean modelIsPackageSearch = false;
        int modelProceedButtonTextRes = 0;
        boolean modelChecked = false;
        ObservableBoolean modelExpandable = null;
        boolean modelIsAgreementRequired = false;
        boolean modelHasPaymentType = false;
        CheckoutPaymentAgreementViewModel model = this.model;

        // The mask 0x3ff covers every bit from 0x1 to 0x200, so the model reads are skipped only
        // when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each read is guarded by its own field bit, the whole-model bit 0x1 and the full bit
            // 0x200. Example: a change to field 186 sets 0x80, so only the 0x281 block calls
            // getProceedButtonTextRes, and only the button text is reset.
            if (((dirtyFlags & 0x301L) != 0)) {
                if (model != null) {
                    // read model.isLoading()
                    modelIsLoading = model.isLoading();
                }
            }
            if (((dirtyFlags & 0x211L) != 0)) {
                if (model != null) {
                    // read model.isChecked()
                    modelChecked = model.isChecked();
                }
            }
            if (((dirtyFlags & 0x221L) != 0)) {
                if (model != null) {
                    // read model.isPackageSearch()
                    modelIsPackageSearch = model.isPackageSearch();
                }
            }
            if (((dirtyFlags & 0x241L) != 0)) {
                if (model != null) {
                    // read model.isAgreementRequired()
                    modelIsAgreementRequired = model.isAgreementRequired();
                }
            }
            if (((dirtyFlags & 0x209L) != 0)) {
                if (model != null) {
                    // read model.getAgreementText()
                    modelAgreementText = model.getAgreementText();
                }
            }
            if (((dirtyFlags & 0x205L) != 0)) {
                if (model != null) {
                    // read model.getHasPaymentType()
                    modelHasPaymentType = model.getHasPaymentType();
                }
            }
            if (((dirtyFlags & 0x281L) != 0)) {
                if (model != null) {
                    // read model.getProceedButtonTextRes()
                    modelProceedButtonTextRes = model.getProceedButtonTextRes();
                }
            }
            // The observable is registered again in slot 1 on every model or expandable change, so
            // an ObservableBoolean newly returned by the model is the one that drives later
            // rebinds.
            if (((dirtyFlags & 0x203L) != 0)) {

                if (model != null) {
                    // read model.getExpandable()
                    modelExpandable = model.getExpandable();
                }
                updateRegistration(1, modelExpandable);


                // A null model or a null observable leaves expandable false.
                if (modelExpandable != null) {
                    // read model.expandable.get()
                    expandableBoolean0 = modelExpandable.get();
                }
                if ((dirtyFlags & 0x203L) != 0) {
                    if (expandableBoolean0) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // When expandable is true the agreement text is capped at 5 lines. When it is
                // false the cap is Integer.MAX_VALUE, so no lines are cut.
                if (expandableBoolean0) {
                    expandableViewVisibilityViewVISIBLEViewGONE = 5;
                } else {
                    expandableViewVisibilityViewVISIBLEViewGONE = Integer.MAX_VALUE;
                }
            }


        }
        // batch finished
        if ((dirtyFlags & 0x211L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, modelChecked);
        }
        // Listeners are attached only on a full rebind because they do not depend on the model.
        // They read this.model when a click happens.
        if ((dirtyFlags & 0x200L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, agreementListener);
            this.richText.setOnLinkClicked(this.linkListener);
            this.titleView.setOnClickListener(this.firstClickListener);
            this.subtitleView.setOnClickListener(this.thirdClickListener);
            this.actionButton.setOnClickListener(this.fourthClickListener);
        }
        // The title and divider are shown or hidden by the same flag that sets the line cap, so
        // they change together with it.
        if ((dirtyFlags & 0x203L) != 0) {

            this.richText.setMaxLines(expandableViewVisibilityViewVISIBLEViewGONE);
            BindingAdaptersKt.setVisibilityOrHide(this.titleView, expandableBoolean0, false);
            BindingAdaptersKt.setVisibilityOrHide(this.divider, expandableBoolean0, false);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            TextViewBindingAdapter.setText(this.richText, modelAgreementText);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            BindingAdaptersKt.setVisibilityOrHide(this.subtitleView, modelIsPackageSearch, false);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            BindingAdaptersKt.setVisibilityOrHide(this.progressBar, modelIsLoading, false);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // The whole card follows getHasPaymentType. With no model, the card receives false.
            BindingAdaptersKt.setVisibilityOrHide(this.cardView, modelHasPaymentType, false);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            this.actionButton.setEnabled(modelIsAgreementRequired);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // setText(int) treats getProceedButtonTextRes as a string resource id.
            this.actionButton.setText(modelProceedButtonTextRes);
        }
    }

    @Override
    public final void handleText(int itemId, java.lang.String data) {
        CheckoutPaymentAgreementViewModel model = this.model;
        if (model != null) {
            Function1<java.lang.String, kotlin.Unit> onLinkClicked = model.getOnLinkClicked();
            if (onLinkClicked != null) {
                onLinkClicked.invoke(data);
            }
        }
    }

    @Override
    public final void handleClick(int itemId, android.view.View view) {
        // Dispatches on the listener's index: 2 (title) calls getOnShowMore, 3 (subtitle) calls
        // getOnClickOnboardingTourBuy, and 4 (button) calls getOnProceedClicked. Each case reads
        // this.model at click time and does nothing when the model or its callback is null.
        switch (itemId) {
            case 2: {
                CheckoutPaymentAgreementViewModel model = this.model;
                if (model != null) {
                    Function0<kotlin.Unit> onDismissPrompt = model.getOnShowMore();
                    if (onDismissPrompt != null) {
                        onDismissPrompt.invoke();
                    }
                }

            }
            break;
            case 3: {
                CheckoutPaymentAgreementViewModel model = this.model;
                if (model != null) {
                    Function0<kotlin.Unit> onClickOnboardingTourBuy = model.getOnClickOnboardingTourBuy();
                    if (onClickOnboardingTourBuy != null) {
                        onClickOnboardingTourBuy.invoke();
                    }
                }

            }
            break;
            case 4: {
                CheckoutPaymentAgreementViewModel model = this.model;
                if (model != null) {
                    Function0<kotlin.Unit> onProceedClicked = model.getOnProceedClicked();
                    if (onProceedClicked != null) {
                        onProceedClicked.invoke();
                    }
                }

            }
            break;
        }
    }
}
