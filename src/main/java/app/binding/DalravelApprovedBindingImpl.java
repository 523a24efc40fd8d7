/*
 * Binds a DalravelApprovedViewModel to a layout of texts, three buttons, an agreement check box
 * and a view stub that holds a phone verifier layout. setViewModel marks the whole model dirty.
 * Three ObservableBoolean values and the phone verifier model are registered in slots 0 to 3
 * during executeBindings, so their changes set single dirty bits through onFieldChange.
 * executeBindings snapshots the bits, rereads only the values whose bits are set, derives the
 * visibility flags, and pushes texts, visibilities and listeners to the views before forwarding
 * the verifier model to the stub's inner binding. Six click listeners route into handleClick, and
 * the check box writes its state back through an inverse listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import kotlin.jvm.functions.Function0;
import app.listeners.IndexedClickListener;

import java.util.Date;

import kotlin.Unit;

import level.travel.DalravelTimerTextView;
import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalravelApprovedViewModel;
import level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalravelPhoneVerifierViewModel;

public class DalravelApprovedBindingImpl extends DalravelApprovedBinding implements IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no bound values get fixed slots here: slot 19 is the view stub, later
     * wrapped in a ViewStubProxy, and slots 24 to 32 are the guidelines, labels, background,
     * barrier and document texts. The remaining slots of the 33 come from views that carry bound
     * values.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        sViewsWithIds.put(R.id.stub_phone_verifier, 19);

        sViewsWithIds.put(R.id.guid_line_start, 24);

        sViewsWithIds.put(R.id.guid_line_end, 25);

        sViewsWithIds.put(R.id.text_title_grace_period_final, 26);

        sViewsWithIds.put(R.id.text_title_month_payment, 27);

        sViewsWithIds.put(R.id.text_title_months, 28);

        sViewsWithIds.put(R.id.title_back_ground, 29);

        sViewsWithIds.put(R.id.barrier_sing_or_phone_verifier, 30);

        sViewsWithIds.put(R.id.text_document, 31);

        sViewsWithIds.put(R.id.text_another_type_info, 32);
    }

    // Writes the check box state back into the view model
    private InverseBindingListener agreeCheckBoxCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The state is stored in the observable returned by isLoading. That observable is
            // registered in slot 1, so the write comes back as dirty bit 0x2 and a rebind in which
            // setChecked finds the value already equal.
            boolean checked = agreeCheckBox.isChecked();
            DalravelApprovedViewModel viewModel = DalravelApprovedBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelAgreeChecked = viewModel.isLoading();
                if (viewModelAgreeChecked != null) {
                    viewModelAgreeChecked.set(checked);
                }
            }
        }
    };

    private final ConstraintLayout mboundView0;

    /**
     * Each callback passes its source id to handleClick. executeBindings attaches 6 to the primary
     * button, 4 to the secondary, 3 to the tertiary, 2 to the title text, 1 to the date text and 5
     * to the note text.
     */
    private final View.OnClickListener mCallback3;

    private final View.OnClickListener mCallback6;

    private final View.OnClickListener mCallback4;

    private final View.OnClickListener mCallback5;

    private final View.OnClickListener mCallback1;

    private final View.OnClickListener mCallback2;

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark changes in observed slots 0 to 3, 0x10 marks a new view
     * model and 0x20 a full invalidation. Higher bits are set only on the local copy inside
     * executeBindings and never stored here.
     */
    private long mDirtyFlags = -1L;

    public DalravelApprovedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private DalravelApprovedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed slots and matches the four updateRegistration calls in
        // executeBindings.
        super(bindingComponent, root, 4            , (CheckBox) bindings[16], (Barrier) bindings[30], (Button) bindings[23], (Button) bindings[21], (Button) bindings[17], (FrameLayout) bindings[18], (Guideline) bindings[25], (Guideline) bindings[24], (ImageView) bindings[8], new ViewStubProxy((ViewStub) bindings[19]), (TextView) bindings[15], (TextView) bindings[32], (TextView) bindings[6], (TextView) bindings[31], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[22], (DalravelTimerTextView) bindings[20], (TextView) bindings[2], (TextView) bindings[10], (TextView) bindings[3], (TextView) bindings[26], (TextView) bindings[27], (TextView) bindings[28], (TextView) bindings[11], (TextView) bindings[4], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (View) bindings[29], (View) bindings[1]);

        this.agreeCheckBox.setTag(null);

        this.primaryButton.setTag(null);

        this.secondaryButton.setTag(null);

        this.tertiaryButton.setTag(null);

        this.container.setTag(null);

        this.iconView.setTag(null);

        this.mboundView0 = (ConstraintLayout) bindings[0];

        this.mboundView0.setTag(null);

        // Makes this binding the stub proxy's containing binding, which the proxy uses once the
        // stub inflates.
        this.timerStub.setContainingBinding(this);

        this.titleText.setTag(null);

        this.dateText.setTag(null);

        this.descriptionText.setTag(null);

        this.nameText.setTag(null);

        this.infoText.setTag(null);

        this.noteText.setTag(null);

        this.timerText.setTag(null);

        this.labelText.setTag(null);

        this.valueText.setTag(null);

        this.footerText.setTag(null);

        this.hintText.setTag(null);

        this.linkText.setTag(null);

        this.buttonText.setTag(null);

        this.detailText.setTag(null);

        this.amountText.setTag(null);

        this.spacerView.setTag(null);
        setRootTag(root);

        this.mCallback3 = new IndexedClickListener(this, 3);

        this.mCallback6 = new IndexedClickListener(this, 6);

        this.mCallback4 = new IndexedClickListener(this, 4);

        this.mCallback5 = new IndexedClickListener(this, 5);

        this.mCallback1 = new IndexedClickListener(this, 1);

        this.mCallback2 = new IndexedClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 falls inside every outer mask (0x3f, 0x30, 0x31, 0x32, 0x34 and 0x38), so a
            // full pass recomputes every view and also attaches the listeners and the static
            // title.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 235 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (235 == variableId) {
            setViewModel((DalravelApprovedViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The view model itself is not registered for callbacks. Changes behind its plain getters
     * therefore appear only after another setViewModel or invalidateAll. Bit 0x10 makes the next
     * pass reread every getter and re-register all four observables.
     */
    public void setViewModel(DalravelApprovedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot picks the bit: 0 is the send code observable, 1 the loading observable, 2 the
        // phone verifier model and 3 the sms input observable. Each handler acts only on field id
        // 0, and returns false for other ids so no rebind is scheduled.
        switch (localFieldId) {
            case 0:
                return onChangeObservableFirst((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeObservableSecond((ObservableBoolean) object, fieldId);
            case 2:
                return onChangePhoneVerifierModel((DalravelPhoneVerifierViewModel) object, fieldId);
            case 3:
                return onChangeObservableFourth((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeObservableSecond(ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservableFirst(ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhoneVerifierModel(DalravelPhoneVerifierViewModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservableFourth(ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset under the lock, so changes that arrive during this pass
        // set fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DalravelApprovedViewModel viewModel = this.viewModel;
        String viewModelDescription;
        boolean viewModelHasCardType;
        boolean viewModelNoteVisible;
        boolean viewModelDetailed;
        String monthsQuantityString;
        String riseInPriceString;
        String daysQuantityString;
        boolean agreeClickable;
        boolean agreeChecked;
        DalravelPhoneVerifierViewModel phoneVerifierViewModel;
        boolean showPhoneVerifier;
        boolean tertiaryButtonVisible;
        String viewModelTitle;
        Date viewModelTimerDate;
        String viewModelFirstLineText;
        String viewModelTertiaryButtonText;
        String viewModelNoteText;
        String viewModelSecondLineText;
        String viewModelCardType;
        String viewModelBottomText;

        if ((dirtyFlags & 0x3fL) != 0) {

            // Only a new view model or a full pass rereads the plain getters. A lone observable
            // change keeps these locals at their defaults, and the text updates guarded by 0x30
            // below are skipped.
            if ((dirtyFlags & 0x30L) != 0) {
                int viewModelMonths;
                String viewModelRiseInPrice;
                int viewModelDays;

                // A null view model turns every getter result into a zero count, a null text or
                // false, so the texts clear and the flag-driven views take their false state.
                if (viewModel != null) {
                    viewModelMonths = viewModel.getTerm();
                    viewModelDescription = viewModel.getCreditNewAmountText();
                    viewModelTitle = viewModel.getTitle();
                    viewModelRiseInPrice = viewModel.getPkgPriceNewText();
                    viewModelDays = viewModel.getPeriod();
                    viewModelTimerDate = viewModel.getCreatedAt();
                    viewModelFirstLineText = viewModel.getPriceBeforeText();
                    viewModelHasCardType = viewModel.isPriceAboveCredit();
                    viewModelNoteVisible = viewModel.getHasCreditExist();
                    viewModelTertiaryButtonText = viewModel.getButtonText();
                    viewModelNoteText = viewModel.getCreditExistAmountText();
                    viewModelSecondLineText = viewModel.getPriceNowText();
                    viewModelDetailed = viewModel.isRisePrice();
                    viewModelCardType = viewModel.getOverpayText();
                    viewModelBottomText = viewModel.getMonthPaymentText();
                } else {
                    viewModelMonths = 0;
                    viewModelDescription = null;
                    viewModelTitle = null;
                    viewModelRiseInPrice = null;
                    viewModelDays = 0;
                    viewModelTimerDate = null;
                    viewModelFirstLineText = null;
                    viewModelHasCardType = false;
                    viewModelNoteVisible = false;
                    viewModelTertiaryButtonText = null;
                    viewModelNoteText = null;
                    viewModelSecondLineText = null;
                    viewModelDetailed = false;
                    viewModelCardType = null;
                    viewModelBottomText = null;
                }

                // Records the branch taken as local-only bits: 0x80 when isPriceAboveCredit is
                // true and 0x40 otherwise, then 0x200 with 0x2000 when isRisePrice is true and
                // 0x100 with 0x1000 otherwise. The visibility code further down tests these bits
                // rather than the booleans.
                if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModelHasCardType) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModelDetailed) {
                        dirtyFlags |= 0x200L;

                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x100L;

                        dirtyFlags |= 0x1000L;
                    }
                }

                this.amountText.getResources().getQuantityString(R.plurals.months, viewModelMonths, viewModelMonths);
                // The plural form is chosen for the count, and the same count is formatted into
                // it. For example, a term of 3 yields the resource's form for 3 with 3 filled in,
                // and a null view model yields the form for 0. The result goes to amountText.
                monthsQuantityString = this.amountText.getResources().getQuantityString(R.plurals.months, viewModelMonths, viewModelMonths);

                // The new price text is formatted into the string resource, and the result is
                // later set on dateText as HTML.
                riseInPriceString = dateText.getResources().getString(R.string.dalravel_rise_in_price_create_new, viewModelRiseInPrice);

                this.buttonText.getResources().getQuantityString(R.plurals.days, viewModelDays, viewModelDays);
                // The period in days goes through the same plural lookup as the months, and the
                // result goes to buttonText.
                daysQuantityString = this.buttonText.getResources().getQuantityString(R.plurals.days, viewModelDays, viewModelDays);
            } else {
                daysQuantityString = null;
                monthsQuantityString = null;
                viewModelDescription = null;
                riseInPriceString = null;
                viewModelTitle = null;
                viewModelTimerDate = null;
                viewModelFirstLineText = null;
                viewModelHasCardType = false;
                viewModelNoteVisible = false;
                viewModelTertiaryButtonText = null;
                viewModelNoteText = null;
                viewModelSecondLineText = null;
                viewModelDetailed = false;
                viewModelCardType = null;
                viewModelBottomText = null;
            }

            if ((dirtyFlags & 0x31L) != 0) {
                ObservableBoolean viewModelAgreeClickable = null;
                if (viewModel != null) {
                    viewModelAgreeClickable = viewModel.getShowSendCodeButton();
                }
                // Slot 0 is re-registered on every pass with whatever observable the view model
                // returns now, so the listener follows a replaced observable and null drops it.
                // The value decides whether the check box is clickable.
                updateRegistration(0, viewModelAgreeClickable);
                if (viewModelAgreeClickable != null) {
                    agreeClickable = viewModelAgreeClickable.get();
                } else {
                    agreeClickable = false;
                }
            } else {
                agreeClickable = false;
            }

            if ((dirtyFlags & 0x32L) != 0) {
                ObservableBoolean viewModelAgreeChecked = null;
                if (viewModel != null) {
                    viewModelAgreeChecked = viewModel.isLoading();
                }
                // Slot 1 holds the observable that the inverse listener writes to. Its value
                // drives both the check box state and whether the tertiary button is enabled.
                updateRegistration(1, viewModelAgreeChecked);
                if (viewModelAgreeChecked != null) {
                    agreeChecked = viewModelAgreeChecked.get();
                } else {
                    agreeChecked = false;
                }
            } else {
                agreeChecked = false;
            }

            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    phoneVerifierViewModel = viewModel.getPhoneVerifier();
                } else {
                    phoneVerifierViewModel = null;
                }
                // Slot 2 watches the phone verifier model as a whole, so a whole-object
                // notification sets 0x4 and resends it to the stub's binding.
                updateRegistration(2, phoneVerifierViewModel);
            } else {
                phoneVerifierViewModel = null;
            }

            if ((dirtyFlags & 0x38L) != 0) {
                ObservableBoolean viewModelShowPhoneVerifier = null;
                if (viewModel != null) {
                    viewModelShowPhoneVerifier = viewModel.getSmsCodeInputVisible();
                }
                updateRegistration(3, viewModelShowPhoneVerifier);
                if (viewModelShowPhoneVerifier != null) {
                    showPhoneVerifier = viewModelShowPhoneVerifier.get();
                } else {
                    showPhoneVerifier = false;
                }
                // The tertiary button always gets the opposite flag to the verifier container and
                // stub. For example, sms input visible true gives the container true and the
                // button false.
                tertiaryButtonVisible = !showPhoneVerifier;
            } else {
                showPhoneVerifier = false;
                tertiaryButtonVisible = false;
            }
        } else {
            daysQuantityString = null;
            agreeClickable = false;
            monthsQuantityString = null;
            viewModelDescription = null;
            phoneVerifierViewModel = null;
            showPhoneVerifier = false;
            riseInPriceString = null;
            agreeChecked = false;
            tertiaryButtonVisible = false;
            viewModelTitle = null;
            viewModelHasCardType = false;
            viewModelNoteVisible = false;
            viewModelDetailed = false;
            viewModelTimerDate = null;
            viewModelFirstLineText = null;
            viewModelTertiaryButtonText = null;
            viewModelNoteText = null;
            viewModelSecondLineText = null;
            viewModelCardType = null;
            viewModelBottomText = null;
        }

        // The card type shows when the view model has one and either the view is not detailed
        // or the view model asks for it; the rise in price shows only in the detailed view otherwise.
        boolean notDetailed;
        if ((dirtyFlags & 0x80L) != 0) {
            // Inside the card type branch (0x80), the branch on detail is recorded again as local
            // bits: 0x800 when not detailed and 0x400 when detailed.
            notDetailed = !viewModelDetailed;
            if ((dirtyFlags & 0x80L) != 0) {
                if (notDetailed) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            notDetailed = false;
        }

        boolean cardTypeVisible;
        boolean riseInPriceVisible;
        // Example: card type true, detailed true and isMaxCredit false set 0x80, 0x200 and 0x400.
        // Here cardTypeVisible becomes false and riseInPriceVisible true, and the later checks
        // leave both as they are, so infoText is hidden and dateText is shown.
        if ((dirtyFlags & 0x200L) != 0) {
            cardTypeVisible = viewModel != null ? viewModel.isMaxCredit() : false;
            riseInPriceVisible = !cardTypeVisible;
        } else {
            cardTypeVisible = false;
            riseInPriceVisible = false;
        }

        boolean descriptionVisible;
        // descriptionVisible is true in the detailed view and otherwise follows getHasCreditExist.
        // For example, a view that is not detailed but has an existing credit still shows
        // valueText and hintText.
        if ((dirtyFlags & 0x30L) != 0) {
            if (viewModelDetailed) {
                descriptionVisible = true;
            } else {
                descriptionVisible = viewModelNoteVisible;
            }
        } else {
            descriptionVisible = false;
        }
        if ((dirtyFlags & 0x30L) == 0 || !viewModelDetailed) {
            riseInPriceVisible = false;
        }

        if ((dirtyFlags & 0x400L) != 0 && viewModel != null) {
            cardTypeVisible = viewModel.isMaxCredit();
        }
        if ((dirtyFlags & 0x80L) != 0) {
            if (notDetailed) {
                cardTypeVisible = true;
            }
        } else {
            cardTypeVisible = false;
        }
        if ((dirtyFlags & 0x30L) == 0 || !viewModelHasCardType) {
            cardTypeVisible = false;
        }

        if ((dirtyFlags & 0x32L) != 0) {
            // CompoundButtonBindingAdapter.setChecked changes the box only when the value differs,
            // so the inverse listener's write-back through isLoading ends after one round.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, agreeChecked);
            this.tertiaryButton.setEnabled(agreeChecked);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.agreeCheckBox.setClickable(agreeClickable);
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // Only a full pass attaches the listeners, the inverse check box listener and the HTML
            // title, since none of them reads the view model. A new view model leaves them in
            // place.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, agreeCheckBoxCheckedListener);

            this.primaryButton.setOnClickListener(mCallback6);
            this.secondaryButton.setOnClickListener(mCallback4);
            this.tertiaryButton.setOnClickListener(mCallback3);
            BindingAdaptersKt.setHtmlText(this.titleText, this.titleText.getResources().getString(R.string.dalravel_sign_agreement_title));

            this.titleText.setOnClickListener(mCallback2);
            this.dateText.setOnClickListener(mCallback1);

            this.noteText.setOnClickListener(mCallback5);
        }

        if ((dirtyFlags & 0x30L) != 0) {
            // Every text and visibility that comes from a plain getter is written here, only on a
            // new view model or a full pass. iconView, descriptionText, nameText and spacerView
            // all follow the detailed flag.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryButton, viewModelTertiaryButtonText);
            this.iconView.setVisibility(BindingAdaptersKt.toVisibility(viewModelDetailed));
            BindingAdaptersKt.setHtmlText(this.dateText, riseInPriceString);
            this.dateText.setVisibility(BindingAdaptersKt.toVisibility(riseInPriceVisible));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelFirstLineText);
            this.descriptionText.setVisibility(BindingAdaptersKt.toVisibility(viewModelDetailed));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelSecondLineText);
            this.nameText.setVisibility(BindingAdaptersKt.toVisibility(viewModelDetailed));
            this.infoText.setVisibility(BindingAdaptersKt.toVisibility(cardTypeVisible));
            BindingAdaptersKt.appendImageSpan(this.infoText, R.drawable.ic_card_type_all, viewModelCardType);
            BindingAdaptersKt.setDalravelCreatedAt(this.timerText, viewModelTimerDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelTitle);
            this.valueText.setVisibility(BindingAdaptersKt.toVisibility(descriptionVisible));
            this.footerText.setVisibility(BindingAdaptersKt.toVisibility(viewModelNoteVisible));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelDescription);
            this.hintText.setVisibility(BindingAdaptersKt.toVisibility(descriptionVisible));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkText, viewModelNoteText);
            this.linkText.setVisibility(BindingAdaptersKt.toVisibility(viewModelNoteVisible));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonText, daysQuantityString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelBottomText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, monthsQuantityString);
            this.spacerView.setVisibility(BindingAdaptersKt.toVisibility(viewModelDetailed));
        }

        if ((dirtyFlags & 0x38L) != 0) {
            this.tertiaryButton.setVisibility(BindingAdaptersKt.toVisibility(tertiaryButtonVisible));
            this.container.setVisibility(BindingAdaptersKt.toVisibility(showPhoneVerifier));

            // Before inflation the visibility goes to the ViewStub itself. After inflation the
            // stub leaves the hierarchy, so only the container's visibility is set here.
            if (!this.timerStub.isInflated()) {

                this.timerStub.getViewStub().setVisibility(BindingAdaptersKt.toVisibility(showPhoneVerifier));

            }
        }
        if ((dirtyFlags & 0x34L) != 0 && this.timerStub.isInflated()) {
            // The verifier model is handed to the inflated layout as variable 235 only once the
            // stub has been inflated.
            this.timerStub.getBinding().setVariable(235, phoneVerifierViewModel);
        }
        if (this.timerStub.getBinding() != null) {
            // The inner binding's pending work runs inside this pass, so the stub's views update
            // together with this layout's.
            executeBindingsOn(this.timerStub.getBinding());
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Each source id calls one view model function, read at click time: 1 getCreateNew, 2
        // getNavigateToAgreement, 3 getShowSmsCodeInput, 4 getDownloadDocument, 5
        // getNavigateToDalravelPromo and 6 getNavigateToOtherPaymentType. A null view model or a
        // null function makes the click do nothing.
        switch (sourceId) {
            case 1: {
                DalravelApprovedViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Function0<Unit> viewModelOnRiseInPriceClick = viewModel.getCreateNew();
                    if (viewModelOnRiseInPriceClick != null) {
                        viewModelOnRiseInPriceClick.invoke();
                    }
                }
                break;
            }
            case 2: {
                DalravelApprovedViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Function0<Unit> viewModelOnSignAgreementClick = viewModel.getNavigateToAgreement();
                    if (viewModelOnSignAgreementClick != null) {
                        viewModelOnSignAgreementClick.invoke();
                    }
                }
                break;
            }
            case 3: {
                DalravelApprovedViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Function0<Unit> viewModelOnTertiaryButtonClick = viewModel.getShowSmsCodeInput();
                    if (viewModelOnTertiaryButtonClick != null) {
                        viewModelOnTertiaryButtonClick.invoke();
                    }
                }
                break;
            }
            case 4: {
                DalravelApprovedViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Function0<Unit> viewModelOnSecondaryButtonClick = viewModel.getDownloadDocument();
                    if (viewModelOnSecondaryButtonClick != null) {
                        viewModelOnSecondaryButtonClick.invoke();
                    }
                }
                break;
            }
            case 5: {
                DalravelApprovedViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Function0<Unit> viewModelOnCloseClick = viewModel.getNavigateToDalravelPromo();
                    if (viewModelOnCloseClick != null) {
                        viewModelOnCloseClick.invoke();
                    }
                }
                break;
            }
            case 6: {
                DalravelApprovedViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Function0<Unit> viewModelOnPrimaryButtonClick = viewModel.getNavigateToOtherPaymentType();
                    if (viewModelOnPrimaryButtonClick != null) {
                        viewModelOnPrimaryButtonClick.invoke();
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
