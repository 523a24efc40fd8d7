package app.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.components.view_model.FieldViewModel;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTouristDocumentsViewModel;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.TouristItemViewModel;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.documents.DocumentViewModel;

/**
 * The concrete binding of cell_booking_doc_passport (one tourist's document form, included in
 * cell_booking_document). The 73 views sit at binding_1..binding_73 in the base constructor's
 * order. It shows the chosen citizenship and document type and offers the saved-tourist picker
 * only while there are saved tourists (isValid); the item itself wires the citizenship, gender
 * and document type pickers to their views. The document fields (the view model's FieldViewModels)
 * are bound by position, each input with the label above it, which shows the field's title or its
 * error (see cell_booking_doc_passport): the birth date, then the international passport's
 * (constraintLayout1), the Russian passport's (2) and the birth certificate's (3) fields; only the
 * selected document's block is shown. Masked fields take their text through bindField's watcher,
 * the others through a watcher of their own.
 */
public class CellBookingDocPassportBinding extends CheckoutTouristDocumentsBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): documentsViewModel
        flag 1 (0x2L): documentsViewModel.citizenshipField
        flag 2 (0x4L): isValid
        flag 3 (0x8L): null
        flag 4 (0x10L): a document field (slots 2..15)
    flag mapping end*/

    // The bound fields in the order of inputs/labels below; slot i + 2 observes fields[i].
    private final FieldViewModel[] fields = new FieldViewModel[14];
    private final EditText[] inputs;
    private final TextView[] labels;

    public CellBookingDocPassportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }

    private CellBookingDocPassportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 observable slots: the documents view model at 0, its citizenship field at 1, the
        // document fields at 2..15.
        super(bindingComponent, root, 16
                , (android.widget.EditText) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.view.View) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[32]
                , (android.widget.EditText) bindings[33]
                , (android.widget.EditText) bindings[34]
                , (android.widget.EditText) bindings[35]
                , (android.widget.EditText) bindings[36]
                , (android.widget.EditText) bindings[37]
                , (android.widget.EditText) bindings[38]
                , (android.widget.EditText) bindings[39]
                , (android.widget.EditText) bindings[40]
                , (android.widget.EditText) bindings[41]
                , (android.widget.EditText) bindings[42]
                , (android.widget.EditText) bindings[43]
                , (android.widget.EditText) bindings[44]
                , (android.widget.EditText) bindings[45]
                , (android.widget.EditText) bindings[46]
                , (android.widget.ImageView) bindings[47]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[52]
                , (android.widget.TextView) bindings[53]
                , (android.widget.TextView) bindings[54]
                , (android.widget.TextView) bindings[55]
                , (android.widget.TextView) bindings[56]
                , (android.widget.TextView) bindings[57]
                , (android.widget.TextView) bindings[58]
                , (android.widget.TextView) bindings[59]
                , (android.widget.TextView) bindings[60]
                , (android.widget.TextView) bindings[61]
                , (android.widget.TextView) bindings[62]
                , (android.widget.TextView) bindings[63]
                , (android.widget.TextView) bindings[64]
                , (android.widget.TextView) bindings[65]
                , (android.widget.TextView) bindings[66]
                , (android.widget.TextView) bindings[67]
                , (android.widget.TextView) bindings[68]
                , (android.widget.TextView) bindings[69]
                , (android.widget.TextView) bindings[70]
                , (android.widget.TextView) bindings[71]
                , (android.widget.ImageView) bindings[72]
                , (android.widget.TextView) bindings[73]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstNameInput.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.constraintLayout1.setTag(null);
        this.constraintLayout2.setTag(null);
        this.constraintLayout3.setTag(null);
        this.constraintLayout4.setTag(null);
        this.constraintLayout5.setTag(null);
        this.constraintLayout6.setTag(null);
        this.constraintLayout7.setTag(null);
        this.constraintLayout8.setTag(null);
        this.dividerView.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.textView10.setTag(null);
        this.textView11.setTag(null);
        this.textView12.setTag(null);
        this.textView13.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        this.textView16.setTag(null);
        this.textView17.setTag(null);
        this.textView18.setTag(null);
        this.textView19.setTag(null);
        this.textView20.setTag(null);
        this.textView21.setTag(null);
        this.textView22.setTag(null);
        this.citizenshipField.setTag(null);
        this.genderField.setTag(null);
        this.editText4.setTag(null);
        this.editText5.setTag(null);
        this.editText6.setTag(null);
        this.editText7.setTag(null);
        this.editText8.setTag(null);
        this.editText9.setTag(null);
        this.editText10.setTag(null);
        this.editText11.setTag(null);
        this.editText12.setTag(null);
        this.editText13.setTag(null);
        this.editText14.setTag(null);
        this.editText15.setTag(null);
        this.imageView1.setTag(null);
        this.textView23.setTag(null);
        this.textView24.setTag(null);
        this.textView25.setTag(null);
        this.textView26.setTag(null);
        this.textView27.setTag(null);
        this.textView28.setTag(null);
        this.textView29.setTag(null);
        this.textView30.setTag(null);
        this.textView31.setTag(null);
        this.textView32.setTag(null);
        this.textView33.setTag(null);
        this.textView34.setTag(null);
        this.textView35.setTag(null);
        this.textView36.setTag(null);
        this.textView37.setTag(null);
        this.textView38.setTag(null);
        this.textView39.setTag(null);
        this.textView40.setTag(null);
        this.textView41.setTag(null);
        this.textView42.setTag(null);
        this.textView43.setTag(null);
        this.textView44.setTag(null);
        this.textView45.setTag(null);
        this.passportType.setTag(null);
        this.passportTypeArrow.setTag(null);
        this.pickTouristButton.setTag(null);
        this.inputs = new EditText[]{genderField, editText4, editText5, firstNameInput, editText6, editText7,
                editText8, editText9, editText10, editText11, editText12, editText13, editText14, editText15};
        this.labels = new TextView[]{textView7, textView8, textView9, textView1, textView10, textView11,
                textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19};
        for (int i = 1; i < inputs.length; i++) {
            final int index = i;
            inputs[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    FieldViewModel field = fields[index];
                    String text = s.toString();
                    if (field != null && field.getMask() == null && !text.equals(field.getValue() == null ? "" : field.getValue())) {
                        field.setValue(text.isEmpty() ? null : text);
                    }
                }
            });
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable ids as the including cell_booking_document's binding notifies them
        if (65 == variableId) {
            setDocumentsViewModel((CheckoutTouristDocumentsViewModel) variable);
        } else if (108 == variableId) {
            setIsValid((Boolean) variable);
        } else if (142 == variableId) {
            setIsLoading((ObservableBoolean) variable);
        } else if (218 == variableId) {
            setDocumentModel((TouristItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDocumentsViewModel(@Nullable CheckoutTouristDocumentsViewModel documentsViewModel) {
        updateRegistration(0, documentsViewModel);
        this.documentsViewModel = documentsViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setIsValid(@Nullable Boolean isValid) {
        this.isValid = isValid;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    /**
     * Kept for the including binding; no view of this form reads it.
     */
    @Override
    public void setIsLoading(@Nullable ObservableBoolean isLoading) {
        this.isLoading = isLoading;
    }

    /**
     * Kept for the including binding; no view of this form reads it.
     */
    @Override
    public void setDocumentModel(@Nullable TouristItemViewModel documentModel) {
        this.documentModel = documentModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // any property of the view model: the document type and citizenship follow it
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            default:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckoutTouristDocumentsViewModel documentsViewModel = this.documentsViewModel;
        FieldViewModel documentsViewModelCitizenshipField = null;
        java.lang.String documentsViewModelCitizenshipFieldValue = null;
        java.lang.String documentsViewModelDocumentTypeName = null;
        boolean isValidGet = false;

        if ((dirtyFlags & 0xbL) != 0) {
            if (documentsViewModel != null) {
                // read documentsViewModel.citizenshipField
                documentsViewModelCitizenshipField = documentsViewModel.getCitizenshipField();
                // read documentsViewModel.documentTypeName
                documentsViewModelDocumentTypeName = documentsViewModel.getDocumentTypeName();
            }
            updateRegistration(1, documentsViewModelCitizenshipField);
            if (documentsViewModelCitizenshipField != null) {
                // read documentsViewModel.citizenshipField.value
                documentsViewModelCitizenshipFieldValue = documentsViewModelCitizenshipField.getValue();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // read ViewDataBinding.safeUnbox(isValid)
            isValidGet = ViewDataBinding.safeUnbox(this.isValid);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.citizenshipField, documentsViewModelCitizenshipFieldValue);
            TextViewBindingAdapter.setText(this.passportType, documentsViewModelDocumentTypeName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdaptersKt.setVisibilityOrHide(this.pickTouristButton, isValidGet, false);
        }
        if ((dirtyFlags & 0x9L) != 0 && documentsViewModel != null) {
            DocumentViewModel international = documentsViewModel.getIntPassportViewModel();
            DocumentViewModel russian = documentsViewModel.getRuPassportViewModel();
            DocumentViewModel certificate = documentsViewModel.getBirthCertificateViewModel();
            FieldViewModel[] now = {documentsViewModel.getGenderField(), documentsViewModel.getBirthDateField(),
                    international.getSurname(), international.getName(), international.getNumber(), international.getExpiration(),
                    russian.getSurname(), russian.getName(), russian.getPatronymic(), russian.getNumber(),
                    certificate.getSurname(), certificate.getName(), certificate.getPatronymic(), certificate.getNumber()};
            for (int i = 0; i < now.length; i++) {
                fields[i] = now[i];
                updateRegistration(i + 2, now[i]);
            }
            BindingAdaptersKt.setVisibilityWithAnimation(this.constraintLayout1, documentsViewModel.getInternationalPassport(), false, false);
            BindingAdaptersKt.setVisibilityWithAnimation(this.constraintLayout2, documentsViewModel.getRuPassport(), false, false);
            BindingAdaptersKt.setVisibilityWithAnimation(this.constraintLayout3, documentsViewModel.getBirthCertificate(), false, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            for (int i = 0; i < fields.length; i++) {
                FieldViewModel field = fields[i];
                if (field == null) {
                    continue;
                }
                // the label: the field's title, or its error (the server's first) in the error colour
                TextView label = labels[i];
                Integer local = field.getDisplayHintRes();
                String error = field.getErrorServer();
                if (error != null && !error.trim().isEmpty()) {
                    label.setText(error.trim());
                } else if (local != null) {
                    label.setText(local);
                }
                label.setTextColor(androidx.core.content.ContextCompat.getColor(label.getContext(),
                        error != null && !error.trim().isEmpty() ? level.travel.R.color.guarantee_bad : field.getTextColor()));
                if (i == 0) {
                    // the gender is picked from the controller's list, not typed
                    continue;
                }
                EditText input = inputs[i];
                String shown = field.getMask() != null ? field.getFormattedValue() : field.getValue();
                if (field.getMask() != null) {
                    if (field.getTextWatcher() == null || !input.getText().toString().equals(shown == null ? "" : shown)) {
                        BindingAdaptersKt.bindField(input, field, null);
                    }
                } else {
                    input.setFilters(field.getInputFilters());
                    TextViewBindingAdapter.setText(input, shown);
                }
            }
        }
    }
}
