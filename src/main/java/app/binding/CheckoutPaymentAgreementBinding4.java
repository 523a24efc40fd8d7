/*
 * Binds a CheckoutPaymentAgreementViewModel to a card holding a terms text, an agree checkbox, a
 * price text, a loading bar, a spacer and an action button. Changes to the model's properties and
 * to its expandable ObservableBoolean reach onFieldChange. That method sets bits in mDirtyFlags
 * and asks for a rebind. executeBindings then snapshots those bits and refreshes only the views
 * whose mask matches. Input flows back the other way: checkbox toggles go into model.setChecked,
 * and link taps and clicks on the price text and the action button run callbacks held by the model
 * through handleText and handleClick. mDirtyFlags is shared state, read and written under the
 * instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.listeners.IndexedClickListener;
import app.listeners.IndexedTextListener;
import kotlin.Unit;
import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.custom_views.RichTextView;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutPaymentAgreementViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CheckoutPaymentAgreementBinding4 extends CheckoutPaymentAgreementBinding3 implements IndexedTextListener.TextHandler, IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the bindings-array index, 7 to 16, for each view that is found by id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_root, 7);
        sViewsWithIds.put(R.id.promocode_title, 8);
        sViewsWithIds.put(R.id.cashback, 9);
        sViewsWithIds.put(R.id.saving, 10);
        sViewsWithIds.put(R.id.price_changing, 11);
        sViewsWithIds.put(R.id.initial_price, 12);
        sViewsWithIds.put(R.id.sale_price, 13);
        sViewsWithIds.put(R.id.agreement, 14);
        sViewsWithIds.put(R.id.btn_cancel_bonus, 15);
        sViewsWithIds.put(R.id.btn_cancel_progress, 16);
    }
    /**
     * Holds the pending updates as bits, laid out in the flag mapping at the end of the class. It
     * starts at -1 so everything counts as pending until invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;
    private final CardView cardView;
    private final RichTextView.OnLinkClickListener linkClickListener;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    public CheckoutPaymentAgreementBinding4(DataBindingComponent bindingComponent, View root) {
        // Sizes the bindings array at 17, one past the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CheckoutPaymentAgreementBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for the model and slot 1 for its
        // expandable flag, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.CheckBox) bindings[4]
            , (level.travel.presentation.custom_views.RichTextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[2]
            );
        this.agreeCheckBox.setTag(null);
        this.termsText.setTag(null);
        this.priceText.setTag(null);
        this.loadingBar.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.actionButton.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);
        // The ids 1, 2 and 3 come back as sourceId in handleText and handleClick, so they must
        // stay in step with the cases there.
        this.linkClickListener = new IndexedTextListener(this, 1);
        this.mCallback2 = new IndexedClickListener(this, 2);
        this.mCallback3 = new IndexedClickListener(this, 3);
        // InvalidateAll for `data` variables.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x40 from invalidateAll, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them. 0x40 is part of every mask in
            // executeBindings, so it alone forces every value to be re-read, and it alone attaches
            // the listeners.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * Turns a change on the model into its dirty bit. Field id 0 marks the whole model (0x1), and
     * the other ids mark single properties per the flag mapping. True tells the caller a rebind is
     * due; false means the field is not bound here.
     */
    private boolean onChangeViewModel(CheckoutPaymentAgreementViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 9) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 39) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 76) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 159) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change to the observed flag sets 0x2, which only the 0x43 mask includes, so only max
     * lines and the price text and spacer visibility are refreshed.
     */
    private boolean onChangeAgreedFlag(ObservableBoolean AgreedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those passed to updateRegistration: 0 in setModel and 1 in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CheckoutPaymentAgreementViewModel) object, fieldId);
            case 1 :
                return onChangeAgreedFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean androidxDatabindingObservableAgreedFlag = null;
        java.lang.String viewModelAgreementText = null;
        boolean viewModelIsChecked = false;
        boolean agreedFlagGet = false;
        boolean viewModelIsLoading = false;
        boolean viewModelAgreementRequired = false;

        CheckoutPaymentAgreementViewModel viewModel = this.model;
        int agreedFlagGetAndroidxTermsTextMaxLines5TermsTextMaxLinesIntegerMaxValue = 0;

        // 0x7f covers bits 0 to 6, so the model is read only if one of them is set.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Each mask joins one property bit with 0x1 (model replaced) and 0x40 (invalidate
            // all). For example, 0x45 = 0x40 | 0x4 | 0x1 for the agreement text.
            if ((dirtyFlags & 0x45L) != 0) {
                // With no model the locals keep their defaults, so the views get null text and
                // false flags.
                if (viewModel != null) {
                    // read viewModel.agreementText
                    viewModelAgreementText = viewModel.getAgreementText();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isChecked
                    viewModelIsChecked = viewModel.isChecked();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    // read viewModel.agreementRequired
                    viewModelAgreementRequired = viewModel.isAgreementRequired();
                }
            }

            if ((dirtyFlags & 0x43L) != 0) {
                if (viewModel != null) {
                    // read viewModel.expandable
                    androidxDatabindingObservableAgreedFlag = viewModel.getExpandable();
                }
                // Re-registers slot 1 on whatever flag the current model returns, so a later
                // toggle of it reaches onChangeAgreedFlag.
                updateRegistration(1, androidxDatabindingObservableAgreedFlag);


                if (androidxDatabindingObservableAgreedFlag != null) {
                    // read viewModel.expandable.get()
                    agreedFlagGet = androidxDatabindingObservableAgreedFlag.get();
                }
                if((dirtyFlags & 0x43L) != 0) {
                    if(agreedFlagGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.expandable.get() ? 5 : Integer.MAX_VALUE
                agreedFlagGetAndroidxTermsTextMaxLines5TermsTextMaxLinesIntegerMaxValue = ((agreedFlagGet) ? (5) : (java.lang.Integer.MAX_VALUE));
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, viewModelIsChecked);
        }
        // Listeners are attached only on a full invalidate, not on each model change; they read
        // this.model when an event fires.
        if ((dirtyFlags & 0x40L) != 0) {
            // The InverseBindingListener carries checkbox changes back into the model.
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, checkedListener);
            this.termsText.setOnLinkClicked(this.linkClickListener);
            this.priceText.setOnClickListener(this.mCallback2);
            this.actionButton.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // Trace: if expandable.get() is true, the terms text gets 5 lines and true is passed
            // for priceText and spacer. If it is false, or there is no model or flag, it gets
            // Integer.MAX_VALUE lines and false is passed.
            this.termsText.setMaxLines(agreedFlagGetAndroidxTermsTextMaxLines5TermsTextMaxLinesIntegerMaxValue);
            BindingAdaptersKt.setVisibilityOrHide(this.priceText, agreedFlagGet, false);
            BindingAdaptersKt.setVisibilityOrHide(this.spacer, agreedFlagGet, false);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.termsText, viewModelAgreementText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            BindingAdaptersKt.setVisibilityOrHide(this.loadingBar, viewModelIsLoading, false);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // The button is enabled as agreementRequired says; with no model it is disabled.
            this.actionButton.setEnabled(viewModelAgreementRequired);
        }
    }
    /**
     * Reads the checkbox state and passes it to model.setChecked. With no model set, the change
     * lives only in the view.
     */
    private androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of model.isChecked
            //         is model.setChecked(callbackArg_0)
            boolean callbackArg0 = agreeCheckBox.isChecked();
            // localize variables for thread safety
            // model
            CheckoutPaymentAgreementViewModel model = CheckoutPaymentAgreementBinding4.this.model;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setChecked(callbackArg0);

            }
        }
    };
    /**
     * Forwards the tapped link's string to the model's onLinkClicked function. sourceId is not
     * checked, and nothing happens if the model or the function is null.
     */
    @Override
    public final void handleText(int sourceId, java.lang.String callbackArg_0) {
        // localize variables for thread safety
        // model.onLinkClicked
        Function1<java.lang.String, Unit> modelOnLinkClicked = null;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutPaymentAgreementViewModel model = this.model;
        // model.onLinkClicked != null
        boolean modelOnLinkClickedJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            modelOnLinkClicked = model.getOnLinkClicked();

            modelOnLinkClickedJavaLangObjectNull = (modelOnLinkClicked) != (null);
            if (modelOnLinkClickedJavaLangObjectNull) {


                modelOnLinkClicked.invoke(callbackArg_0);
            }
        }
    }
    /**
     * Source 2 is the price text and runs the model's onShowMore function; source 3 is the action
     * button and runs onProceedClicked. Each call is skipped when the model or the function is
     * null, and other ids do nothing.
     */
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutPaymentAgreementViewModel model = this.model;
                // model.onDismissPrompt != null
                boolean modelOnDismissPromptJavaLangObjectNull = false;
                // model.onDismissPrompt
                Function0<Unit> modelOnDismissPrompt = null;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    modelOnDismissPrompt = model.getOnShowMore();

                    modelOnDismissPromptJavaLangObjectNull = (modelOnDismissPrompt) != (null);
                    if (modelOnDismissPromptJavaLangObjectNull) {


                        modelOnDismissPrompt.invoke();
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutPaymentAgreementViewModel model = this.model;
                // model.onProceedClicked != null
                boolean modelOnProceedClickedJavaLangObjectNull = false;
                // model.onProceedClicked
                Function0<Unit> modelOnProceedClicked = null;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    modelOnProceedClicked = model.getOnProceedClicked();

                    modelOnProceedClickedJavaLangObjectNull = (modelOnProceedClicked) != (null);
                    if (modelOnProceedClickedJavaLangObjectNull) {


                        modelOnProceedClicked.invoke();
                    }
                }
                break;
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 235 is the same id that setModel announces through notifyPropertyChanged; any other id
        // is refused by returning false.
        if (235 == variableId) {
            setModel((level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutPaymentAgreementViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutPaymentAgreementViewModel Model) {
        // Registering first moves slot 0's observation to the new model. Setting 0x1 then makes
        // every model-derived view refresh on the next pass, while the listeners, guarded by 0x40
        // alone, stay as attached.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.expandable
        flag 2 (0x4L): model.agreementText
        flag 3 (0x8L): model.isChecked
        flag 4 (0x10L): model.agreementRequired
        flag 5 (0x20L): model.isLoading
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): model.expandable.get() is false
        flag 8 (0x100L): model.expandable.get() is true
    flag mapping end*/
}
