/*
 * Binds a tourist documents row to two models plus a Boolean that controls the root's visibility.
 * A TouristItemViewModel supplies the action text, the filled state and the click callback; a
 * CheckoutTouristDocumentsViewModel supplies the title, the divider's gender and the divider's top
 * and bottom edges. Setters store each value and set its dirty bit, and observable models are
 * registered in local slots so that onFieldChange can map their change notifications to further
 * bits. executeBindings snapshots the bits, recomputes only the values whose masks are hit and
 * applies each one to its view. A root click calls handleClick, which runs the tourist model's
 * collapse callback.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CheckoutTouristDocumentsBinding4 extends TouristDocumentsBaseBinding implements app.listeners.IndexedClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public CheckoutTouristDocumentsBinding4(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CheckoutTouristDocumentsBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five is the count of observable slots, matching local ids 0 to 4 in onFieldChange. Every
        // view here is found by its tag, so no id map is needed.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[2]
            , (level.travel.presentation.custom_views.tourist_divider.TouristDivider) bindings[1]
            , (android.widget.TextView) bindings[3]
        );
        this.titleView.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.touristDivider.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new app.listeners.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-invalidation bit. Every mask tested in executeBindings
                // includes it, so this one value refreshes every view and attaches the click
                // listener.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 218 touristDocumentModel, 152 visibleFlag, 142 hasDocuments, 65 documentsViewModel
        if (218 == variableId) {
            setTouristDocumentModel((level.travel.presentation.user_story.tour_feed.modules.checkout.models.TouristItemViewModel) variable);
        }
        else if (152 == variableId) {
            setVisibleFlag((java.lang.Boolean) variable);
        }
        else if (142 == variableId) {
            setHasDocuments((androidx.databinding.ObservableBoolean) variable);
        }
        else if (65 == variableId) {
            setDocumentsViewModel((level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTouristDocumentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTouristDocumentModel(@Nullable level.travel.presentation.user_story.tour_feed.modules.checkout.models.TouristItemViewModel TouristDocumentModel) {
        // Registering in slot 0 moves the observer from the previous model to this one, so only
        // the bound model's notifications reach onChangeTouristDocumentModel.
        updateRegistration(0, TouristDocumentModel);
        this.mTouristDocumentModel = TouristDocumentModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    @Override
    public void setHasDocuments(@Nullable androidx.databinding.ObservableBoolean HasDocuments) {
        this.mHasDocuments = HasDocuments;
    }
    @Override
    public void setVisibleFlag(@Nullable java.lang.Boolean VisibleFlag) {
        this.mVisibleFlag = VisibleFlag;
        synchronized(this) {
            // visibleFlag is a plain Boolean and is not registered, so the root's visibility
            // changes only when this setter runs again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setDocumentsViewModel(@Nullable level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTouristDocumentsViewModel DocumentsViewModel) {
        // Slot 4 observes this view model, and its notifications are routed to
        // onChangeDocumentsViewModel.
        updateRegistration(4, DocumentsViewModel);
        this.mDocumentsViewModel = DocumentsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0, 1, 2 and 4 match slots passed to updateRegistration: 0 and 4 by the model
        // setters, and 1 and 2 during executeBindings. Returning true means a bit was set and a
        // rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeTouristDocumentModel((level.travel.presentation.user_story.tour_feed.modules.checkout.models.TouristItemViewModel) object, fieldId);
            case 1 :
                return onChangeTouristDocumentModelDocumentsText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTouristDocumentModelGenderField((level.travel.presentation.components.view_model.FieldViewModel) object, fieldId);
            case 3 :
                return onChangeHasDocuments((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDocumentsViewModel((level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTouristDocumentsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTouristDocumentModel(level.travel.presentation.user_story.tour_feed.modules.checkout.models.TouristItemViewModel TouristDocumentModel, int fieldId) {
        // A whole-object change sets the same bit as replacing the model. Field 133 sets only
        // 0x40, which hits the 0x243 and 0x241 masks, so only the filled state is re-read and
        // applied.
        if (fieldId == level.travel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTouristDocumentModelDocumentsText(androidx.databinding.ObservableField<java.lang.String> TouristDocumentModelDocumentsText, int fieldId) {
        if (fieldId == level.travel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTouristDocumentModelGenderField(level.travel.presentation.components.view_model.FieldViewModel TouristDocumentModelGenderField, int fieldId) {
        if (fieldId == level.travel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 234) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasDocuments(androidx.databinding.ObservableBoolean HasDocuments, int fieldId) {
        if (fieldId == level.travel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDocumentsViewModel(level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTouristDocumentsViewModel DocumentsViewModel, int fieldId) {
        if (fieldId == level.travel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        level.travel.presentation.user_story.tour_feed.modules.checkout.models.TouristItemViewModel touristDocumentModel = this.mTouristDocumentModel;
        androidx.databinding.ObservableField<java.lang.String> touristDocumentModelDocumentsText = null;
        java.lang.String touristDocumentModelDocumentsTextGet = null;
        boolean touristDocumentModelIsFilled = false;
        java.lang.Boolean visibleFlag = this.mVisibleFlag;
        java.lang.String documentsViewModelTouristTitle = null;
        boolean documentsViewModelIsLastTourist = false;
        boolean documentsViewModelIsLastTouristDocumentsViewModelIsAdult = false;
        level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTouristDocumentsViewModel documentsViewModel = this.mDocumentsViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxVisibleFlag = false;
        level.travel.presentation.components.view_model.FieldViewModel documentsViewModelGenderField = null;
        java.lang.String touristDocumentModelGenderFieldValue2 = null;

        // Example: documentsText fires a change and onChangeTouristDocumentModelDocumentsText sets
        // 0x2. Here 0x2 hits 0x243 and 0x203, so the field is read again and actionView gets the
        // new text, while the isFilled read, which needs a bit in 0x241, is skipped.
        if ((dirtyFlags & 0x243L) != 0) {
            if ((dirtyFlags & 0x203L) != 0) {
                if (touristDocumentModel != null) {
                    // read touristDocumentModel.documentsText
                    touristDocumentModelDocumentsText = touristDocumentModel.getDocumentsText();
                }
                // This runs even when the field is null, so that a field taken from an earlier
                // model stops being observed. The observed field is chosen again each time the
                // model or the field changes.
                updateRegistration(1, touristDocumentModelDocumentsText);
                if (touristDocumentModelDocumentsText != null) {
                    touristDocumentModelDocumentsTextGet = touristDocumentModelDocumentsText.get();
                }
            }
            if ((dirtyFlags & 0x241L) != 0 && touristDocumentModel != null) {
                // read touristDocumentModel.isFilled
                touristDocumentModelIsFilled = touristDocumentModel.getFilled();
            }
        }
        if ((dirtyFlags & 0x220L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(visibleFlag)
                androidxDatabindingViewDataBindingSafeUnboxVisibleFlag = androidx.databinding.ViewDataBinding.safeUnbox(visibleFlag);
        }
        if ((dirtyFlags & 0x394L) != 0) {
            if ((dirtyFlags & 0x310L) != 0 && documentsViewModel != null) {
                    // read documentsViewModel.touristTitle
                    documentsViewModelTouristTitle = documentsViewModel.getTitle();
            }
            if ((dirtyFlags & 0x210L) != 0) {
                if (documentsViewModel != null) {
                    // read documentsViewModel.isLastTourist
                    documentsViewModelIsLastTourist = documentsViewModel.isLastTourist();
                    // read documentsViewModel.isAdult
                    documentsViewModelIsLastTouristDocumentsViewModelIsAdult = documentsViewModel.isAdult();
                }
                // read !documentsViewModel.isLastTourist
                documentsViewModelIsLastTourist = !documentsViewModelIsLastTourist;
                // read !documentsViewModel.isAdult
                documentsViewModelIsLastTouristDocumentsViewModelIsAdult = !documentsViewModelIsLastTouristDocumentsViewModelIsAdult;
            }
            if ((dirtyFlags & 0x294L) != 0) {
                if (documentsViewModel != null) {
                    // read documentsViewModel.genderField
                    documentsViewModelGenderField = documentsViewModel.getGenderField();
                }
                // Slot 2 follows whichever genderField the view model returns now, so
                // onChangeTouristDocumentModelGenderField reacts to that object and not to an
                // older one.
                updateRegistration(2, documentsViewModelGenderField);
                if (documentsViewModelGenderField != null) {
                    // read documentsViewModel.genderField.value2
                    touristDocumentModelGenderFieldValue2 = documentsViewModelGenderField.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, documentsViewModelTouristTitle);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The click listener never changes, so it is attached only on full invalidation; the
            // model it acts on is looked up at click time in handleClick.
            this.mRootLayout.setOnClickListener(mCallback);
        }
        if (((dirtyFlags & 0x220L) != 0)) {
            level.travel.presentation.BindingAdaptersKt.setVisibilityOrHide(this.mRootLayout, androidxDatabindingViewDataBindingSafeUnboxVisibleFlag, false);
        }
        if ((dirtyFlags & 0x294L) != 0) {
            this.touristDivider.setGender(touristDocumentModelGenderFieldValue2);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.touristDivider.setHasBottom(documentsViewModelIsLastTourist);
            this.touristDivider.setHasTop(documentsViewModelIsLastTouristDocumentsViewModelIsAdult);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            this.touristDivider.setIsFilled(touristDocumentModelIsFilled);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, touristDocumentModelDocumentsTextGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // touristDocumentModel
        level.travel.presentation.user_story.tour_feed.modules.checkout.models.TouristItemViewModel touristDocumentModel = this.mTouristDocumentModel;
        // The field is read once into a local, so the null check and the call use the same model.
        // Nothing happens if the model or its callback is null.
        if (touristDocumentModel != null) {
            kotlin.jvm.functions.Function0<kotlin.Unit> touristDocumentModelOnClickCollapsed = touristDocumentModel.getOnClickCollapsed();
            if (touristDocumentModelOnClickCollapsed != null) {
                touristDocumentModelOnClickCollapsed.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): touristDocumentModel
        flag 1 (0x2L): touristDocumentModel.documentsText
        flag 2 (0x4L): documentsViewModel.genderField
        flag 3 (0x8L): hasDocuments
        flag 4 (0x10L): documentsViewModel
        flag 5 (0x20L): visibleFlag
        flag 6 (0x40L): touristDocumentModel.isFilled
        flag 7 (0x80L): documentsViewModel.genderField.value2
        flag 8 (0x100L): documentsViewModel.touristTitle
        flag 9 (0x200L): null
    flag mapping end*/
}
