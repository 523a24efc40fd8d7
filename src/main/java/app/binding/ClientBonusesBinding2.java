/*
 * Binds a bonus-and-promo-code model to a form with two text inputs, titles, descriptions and
 * error rows. Model changes arrive through slot 0, and onChangeModel turns each known field id
 * into one or two dirty bits. executeBindings then recomputes only the values whose mask matches,
 * with bit 7 (0x80) standing for the initial pass. Two inverse listeners, attached once on that
 * initial pass, write user edits back: the first input into the model's bonuses and the second
 * into its coupon.
 */
package app.binding;

import android.view.View;

import androidx.databinding.InverseBindingListener;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import compat.ContextCompatHelper;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.ClientBonusesItemViewModel;

public class ClientBonusesBinding2 extends ClientBonusesBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts NO_INCLUDE_IDS = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots, 9 to 21, in the array
     * filled by mapBindings. Slots 0 to 8 are the views whose tags are cleared in the constructor.
     */
    private static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        VIEW_IDS.put(level.travel.R.id.client_info, 9);
        VIEW_IDS.put(level.travel.R.id.content_root, 10);
        VIEW_IDS.put(level.travel.R.id.radio_button_bonus, 11);
        VIEW_IDS.put(level.travel.R.id.bonus_usage_content, 12);
        VIEW_IDS.put(level.travel.R.id.btn_use_bonus, 13);
        VIEW_IDS.put(level.travel.R.id.btn_use_bonus_progress, 14);
        VIEW_IDS.put(level.travel.R.id.promo_usage, 15);
        VIEW_IDS.put(level.travel.R.id.promo_usage_option_desc_1, 16);
        VIEW_IDS.put(level.travel.R.id.radio_button_promo, 17);
        VIEW_IDS.put(level.travel.R.id.promo_usage_content, 18);
        VIEW_IDS.put(level.travel.R.id.btn_use_promo, 19);
        VIEW_IDS.put(level.travel.R.id.btn_use_promo_progress, 20);
        VIEW_IDS.put(level.travel.R.id.promo_usage_option_desc, 21);
    }
    private final android.widget.LinearLayout rootLayout;

    // writes the bonus input back into the model
    private InverseBindingListener bonusInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the first input's text changes. The text is read from the view at that
            // moment and is dropped if no model is bound.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mInputField);
            ClientBonusesItemViewModel clientBonusesModel = mClientBonusesModel;
            boolean clientBonusesModelJavaLangObjectNull = false;

            clientBonusesModelJavaLangObjectNull = (clientBonusesModel) != (null);
            if (clientBonusesModelJavaLangObjectNull) {

                clientBonusesModel.setBonuses((callbackArg_0));
            }
        }
    };
    // writes the promo code input back into the model
    private InverseBindingListener promoInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Works the same way as the bonus listener, but reads the second input and stores the
            // text as the model's coupon.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mSecondInputField);
            ClientBonusesItemViewModel clientBonusesModel = mClientBonusesModel;
            boolean clientBonusesModelJavaLangObjectNull = false;

            clientBonusesModelJavaLangObjectNull = (clientBonusesModel) != (null);
            if (clientBonusesModelJavaLangObjectNull) {

                clientBonusesModel.setCoupon((callbackArg_0));
            }
        }
    };

    private long dirtyFlags = -1L;

    public ClientBonusesBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 is the size of the view array: slots 0 to 8 come from layout tags and slots 9 to 21
        // come from VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, NO_INCLUDE_IDS, VIEW_IDS));
    }

    private ClientBonusesBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots, since only the model itself is registered.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[13]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.Button) bindings[19]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[17]
            );
        this.mTitleText.setTag(null);
        this.mInputField.setTag(null);
        this.mSubtitleText.setTag(null);
        this.mBonusText.setTag(null);
        this.mDescriptionText.setTag(null);
        this.mContentFrame.setTag(null);
        // Slot 0 is the root LinearLayout. It is kept here because it is not among the views
        // handed to the superclass.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mSecondInputField.setTag(null);
        this.mFirstOptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 7 is set, but that bit is part of every mask in executeBindings. One
                // pass therefore fills every view and attaches both text watchers.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (235 == variableId) {
            setClientBonusesModel((ClientBonusesItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClientBonusesModel(ClientBonusesItemViewModel ClientBonusesModel) {
        // Moves the slot-0 listener to the new model so its property notifications reach
        // onChangeModel. A null model leaves nothing registered.
        updateRegistration(0, ClientBonusesModel);
        this.mClientBonusesModel = ClientBonusesModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ClientBonusesItemViewModel) object, fieldId);
        }
        return false;
    }
    // maps changed model properties to dirty bits
    private boolean onChangeModel(ClientBonusesItemViewModel ClientBonusesModel, int fieldId) {
        // Field id 0 marks bit 0, which is in every mask, so the whole form is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 47) {
            // Field id 47 sets two bits, 0x10 and 0x40. This refreshes both the second input's
            // background (mask 0x91) and the promo error row's visibility (mask 0xc1). Since 0x50
            // & 0x81 is zero, the texts and inputs are left alone.
            synchronized(this) {
                    dirtyFlags |= 0x50L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        // Unknown field ids set no bits and return false, so they cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClientBonusesItemViewModel clientBonusesModel = mClientBonusesModel;
        int inputTextColor = 0;
        boolean clientBonusesModelBonusError = false;
        java.lang.String clientBonusesModelCoupon = null;
        java.lang.String descriptionText = null;
        java.lang.String currentCashbackText = null;
        java.lang.String titleText = null;
        java.lang.String clientBonusesModelPromoErrorText = null;
        java.lang.String clientBonusesModelBonuses = null;
        java.lang.String clientBonusesModelErrorText = null;
        android.graphics.drawable.Drawable promoInputBackground = null;
        boolean clientBonusesModelPromoError = false;

        // 0xff is the union of bits 0 to 7. Each nested check below computes only the values its
        // setters need, and each one also fires on bit 0 (new model) and bit 7 (initial pass).
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0x81L) != 0) {
                boolean clientBonusesModelCashback = false;
                java.lang.String clientBonusesModelScoreText = null;
                // With a null model every local keeps its default: no cashback and null strings.
                // The no-cashback description is then shown, and the current-cashback string is
                // formatted with a null score text.
                if (clientBonusesModel != null) {
                    // read clientBonusesModel.cashback
                    clientBonusesModelCashback = clientBonusesModel.isCashback();
                    // read clientBonusesModel.coupon
                    clientBonusesModelCoupon = clientBonusesModel.getCoupon();
                    // read clientBonusesModel.bonuses
                    clientBonusesModelBonuses = clientBonusesModel.getBonuses();
                    // read clientBonusesModel.scoreText
                    clientBonusesModelScoreText = clientBonusesModel.getScoreText();
                }
                if (clientBonusesModelCashback) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
                descriptionText = clientBonusesModelCashback ? mBonusText.getResources().getString(level.travel.R.string.bonus_use_cashback_description_text) : mBonusText.getResources().getString(level.travel.R.string.bonus_no_cashback_description_text);
                // The score text is the format argument of the current-cashback string resource.
                currentCashbackText = mTitleText.getResources().getString(level.travel.R.string.bonus_current_cashback_text, clientBonusesModelScoreText);
            }
            // Mask 0x83 makes the subtitle depend on a new model and on bit 1, which onChangeModel
            // sets for field id 19.
            if ((dirtyFlags & 0x83L) != 0) {
                boolean clientBonusesModelBonusScoreZero = false;
                if (clientBonusesModel != null) {
                    // read clientBonusesModel.bonusScoreZero
                    clientBonusesModelBonusScoreZero = clientBonusesModel.isBonusScoreZero();
                }
                if (clientBonusesModelBonusScoreZero) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
                // A zero bonus score picks the no-cashback title; otherwise the use-cashback title
                // is used. A null model counts as a non-zero score.
                titleText = mSubtitleText.getResources().getString(clientBonusesModelBonusScoreZero ? level.travel.R.string.bonus_no_cashback_title_text : level.travel.R.string.bonus_use_cashback_title_text);
            }
            // Mask 0x91 reacts to bit 4, set by field id 47. The coupon error flag chooses between
            // the error and normal outlined backgrounds for the second input.
            if ((dirtyFlags & 0x91L) != 0) {
                boolean clientBonusesModelHasPromoError = false;
                if (clientBonusesModel != null) {
                    // read clientBonusesModel.promoError
                    clientBonusesModelHasPromoError = clientBonusesModel.getCouponErrors();
                }
                if (clientBonusesModelHasPromoError) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
                promoInputBackground = ContextCompatHelper.getDrawable(mSecondInputField.getContext(), clientBonusesModelHasPromoError ? level.travel.R.drawable.bg_edittext_outlined_error : level.travel.R.drawable.bg_edittext_outlined);
            }
            // Bit 5 (field id 46) refreshes only the promo error text. With a null model the text
            // stays null.
            if ((dirtyFlags & 0xa1L) != 0 && clientBonusesModel != null) {
                // read clientBonusesModel.promoErrorText
                clientBonusesModelPromoErrorText = clientBonusesModel.getCouponErrorMessage();
            }
            // Bit 6, also set by field id 47, re-reads the same coupon error flag for the
            // visibility call further down.
            if ((dirtyFlags & 0xc1L) != 0 && clientBonusesModel != null) {
                // read clientBonusesModel.promoError
                clientBonusesModelPromoError = clientBonusesModel.getCouponErrors();
            }
            // Bit 3 (field id 20) refreshes the bonus error message shown in the description row.
            if ((dirtyFlags & 0x89L) != 0 && clientBonusesModel != null) {
                // read clientBonusesModel.errorText
                clientBonusesModelErrorText = clientBonusesModel.getErrorMessage();
            }
            // Bit 2 (field id 21) drives the bonus error flag. That flag selects the first input's
            // text color and the description row's visibility.
            if ((dirtyFlags & 0x85L) != 0) {
                if (clientBonusesModel != null) {
                    // read clientBonusesModel.bonusError
                    clientBonusesModelBonusError = clientBonusesModel.getErrors();
                }
                if (clientBonusesModelBonusError) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
                inputTextColor = getColorFromResource(mInputField, clientBonusesModelBonusError ? level.travel.R.color.color_text_error : level.travel.R.color.color_black);
            }
        }
        // Each write block uses the same mask as its matching read block above. Every view set
        // here therefore receives a value computed in this pass.
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, currentCashbackText);
            TextViewBindingAdapter.setText(this.mInputField, clientBonusesModelBonuses);
            TextViewBindingAdapter.setText(this.mBonusText, descriptionText);
            TextViewBindingAdapter.setText(this.mSecondInputField, clientBonusesModelCoupon);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.mInputField.setTextColor(inputTextColor);
            BindingAdaptersKt.setVisibilityOrHide(this.mDescriptionText, clientBonusesModelBonusError, true);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Attached only on the initial pass. Later 0x81 passes that refill the inputs do not
            // attach the watchers again.
            TextViewBindingAdapter.setTextWatcher(this.mInputField, null, null, null, this.bonusInputListener);
            TextViewBindingAdapter.setTextWatcher(this.mSecondInputField, null, null, null, this.promoInputListener);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            TextViewBindingAdapter.setText(this.mSubtitleText, titleText);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.mDescriptionText, clientBonusesModelErrorText);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            ViewBindingAdapter.setBackground(this.mSecondInputField, promoInputBackground);
        }
        // The promo error text (0xa1) and its visibility (0xc1) use different masks. Field id 46
        // can therefore change the text while the row keeps its current visibility.
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.mFirstOptionText, clientBonusesModelPromoErrorText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingAdaptersKt.setVisibilityOrHide(this.mFirstOptionText, clientBonusesModelPromoError, true);
        }
    }
}
