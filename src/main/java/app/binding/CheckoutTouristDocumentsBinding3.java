/*
 * Binds one tourist row to three inputs: a tourist item model, a documents model and a nullable
 * Boolean flag. The row is a constraint layout holding a divider view and two text views. Each
 * setter and each observed property change ORs a bit into dirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits and rewrites only the views whose bit group is
 * set. The gender field is fetched from the documents model and re-registered as its own
 * observable during binding, and a click on the root runs the tourist model's collapse callback.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;
import app.listeners.IndexedClickListener;
import level.travel.presentation.BindingAdaptersKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CheckoutTouristDocumentsBinding3 extends app.binding.CheckoutTouristDocumentsBinding2 implements app.listeners.IndexedClickListener.ClickHandler {

    /**
     * No included layouts and no id lookups, so mapBindings places every view by its binding tag
     * alone.
     */
    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = null;

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    /**
     * mapBindings fills a four-entry array: index 0 is the root layout and indices 1 to 3 are the
     * three child views handed to the superclass.
     */
    public CheckoutTouristDocumentsBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private CheckoutTouristDocumentsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // 4 is the number of observable slots, local field ids 0 to 3, that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 4
                , (level.travel.presentation.custom_views.tourist_divider.TouristDivider) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Clearing the tags removes the binding markers the layout carried, leaving each view's
        // tag free once it is bound.
        this.divider.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Built once and reused for the root click; the index 1 it is given comes back as the type
        // argument of handleClick, which ignores it.
        clickCallback = new IndexedClickListener(this, 1);
        // Runs after the field initializers, so the all-ones start value of dirtyFlags is replaced
        // by the full-rebind bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask tested in executeBindings, so the next pass rewrites
            // every view and reattaches the click listener.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports only this binding's own bits; zero means the views already match the last values
        // read.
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
        // Dispatches by variable id; an unlisted id leaves variableSet false so the caller knows
        // the variable is not used here. A value of the wrong type fails at its cast with
        // ClassCastException.
        if (218 == variableId) {
            setTouristState((level.travel.presentation.user_story.tour_feed.modules.checkout.models.TouristItemViewModel) variable);
        } else if (152 == variableId) {
            setFlag((java.lang.Boolean) variable);
        } else if (142 == variableId) {
            setObservableFlag((androidx.databinding.ObservableBoolean) variable);
        } else if (65 == variableId) {
            setDocumentsViewModel((level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTouristDocumentsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTouristState(@Nullable level.travel.presentation.user_story.tour_feed.modules.checkout.models.TouristItemViewModel TouristState) {
        // Puts the model in observable slot 0 so its property changes come back through
        // onFieldChange case 0; passing null drops that slot's listener.
        updateRegistration(0, TouristState);
        this.touristState = TouristState;
        synchronized (this) {
            // Bit 0x1 feeds only mask 0x221, which re-reads getFilled into the divider.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Override
    public void setFlag(@Nullable java.lang.Boolean Flag) {
        this.flag = Flag;
        synchronized (this) {
            // Bit 0x10 feeds only mask 0x210, the root visibility.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public void setObservableFlag(@Nullable androidx.databinding.ObservableBoolean ObservableFlag) {
        this.observableFlag = ObservableFlag;
    }

    @Override
    public void setDocumentsViewModel(@Nullable level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTouristDocumentsViewModel DocumentsViewModel) {
        // Slot 3 routes the documents model's property changes to onChangeTouristDocumentsModel.
        updateRegistration(3, DocumentsViewModel);
        this.documentsViewModel = DocumentsViewModel;
        synchronized (this) {
            // Bit 0x8 is inside the full-name, divider-edge, gender and title masks, so a new
            // documents model refreshes all four.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 tourist model, 1 gender field, 2
        // an ObservableBoolean, 3 documents model. Returning true tells the framework a rebind is
        // due.
        switch (localFieldId) {
            case 0:
                return onChangeCheckoutModel((level.travel.presentation.user_story.tour_feed.modules.checkout.models.TouristItemViewModel) object, fieldId);
            case 1:
                return onChangeFieldModel((level.travel.presentation.components.view_model.FieldViewModel) object, fieldId);
            case 2:
                return onChangeBooleanField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeTouristDocumentsModel((level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTouristDocumentsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckoutModel(level.travel.presentation.user_story.tour_feed.modules.checkout.models.TouristItemViewModel CheckoutModel, int fieldId) {
        // fieldId 0 signals that the whole object changed and sets the broad 0x1 bit; property 133
        // sets 0x20, which only re-reads getFilled through mask 0x221.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldModel(level.travel.presentation.components.view_model.FieldViewModel FieldModel, int fieldId) {
        // A whole-object change sets 0x2 and property 234 sets 0x40; both lie in mask 0x24a, which
        // re-reads the field value into the divider's gender.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 234) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBooleanField(androidx.databinding.ObservableBoolean BooleanField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTouristDocumentsModel(level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTouristDocumentsViewModel TouristDocumentsModel, int fieldId) {
        // Property 101 sets 0x2 (gender), 100 sets 0x80 (full name into the subtitle, mask 0x288)
        // and 204 sets 0x100 (state text into the title, mask 0x308), so each property rewrites
        // only its own view.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 204) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving while views are written sets
        // fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean touristModelIsFilled = false;
        level.travel.presentation.user_story.tour_feed.modules.checkout.models.TouristItemViewModel touristState = this.touristState;
        boolean flagGet = false;
        java.lang.String documentsViewModelFullName = null;
        boolean LIsFilledDividerHasTop = false;
        java.lang.String documentsViewModelTouristStateText = null;
        java.lang.Boolean flag = this.flag;
        level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTouristDocumentsViewModel documentsViewModel = this.documentsViewModel;
        java.lang.String documentsViewModelGenderFieldValue2 = null;
        boolean documentsViewModelIsLastTourist = false;
        boolean LIsFilledDividerHasBottom = false;
        boolean documentsViewModelIsAdult = false;
        level.travel.presentation.components.view_model.FieldViewModel documentsViewModelGenderField = null;

        if ((dirtyFlags & 0x221L) != 0) {


            // A null tourist model leaves filled at false.
            if (touristState != null) {
                // read touristState.getFilled()
                touristModelIsFilled = touristState.getFilled();
            }
        }
        if ((dirtyFlags & 0x210L) != 0) {


            // read ViewDataBinding.safeUnbox(flag)
            flagGet = ViewDataBinding.safeUnbox(flag);
        }
        if ((dirtyFlags & 0x3caL) != 0) {


            // The inner masks split the outer 0x3ca group, so only the values whose bits are set
            // get re-read.
            if (((dirtyFlags & 0x288L) != 0) && (documentsViewModel != null)) {
                // read documentsViewModel.getFullName()
                documentsViewModelFullName = documentsViewModel.getFullName();
            }
            if (((dirtyFlags & 0x208L) != 0)) {
                if (documentsViewModel != null) {
                    // read documentsViewModel.isLastTourist()
                    documentsViewModelIsLastTourist = documentsViewModel.isLastTourist();
                    // read documentsViewModel.isAdult()
                    documentsViewModelIsAdult = documentsViewModel.isAdult();
                }

                // read documentsViewModel.isAdult() ? false : true
                LIsFilledDividerHasTop = (documentsViewModelIsAdult) ? false : true;
                // read documentsViewModel.isLastTourist() ? false : true
                LIsFilledDividerHasBottom = (documentsViewModelIsLastTourist) ? false : true;
            }
            if ((dirtyFlags & 0x24aL) != 0) {
                if (documentsViewModel != null) {
                    // read documentsViewModel.getGenderField()
                    documentsViewModelGenderField = documentsViewModel.getGenderField();
                }
                // Re-registering slot 1 on each pass follows whichever field object the model now
                // returns, releasing the previous one; a null field drops the listener.
                updateRegistration(1, documentsViewModelGenderField);


                if (documentsViewModelGenderField != null) {
                    // read documentsViewModel.getGenderField().getValue()
                    documentsViewModelGenderFieldValue2 = documentsViewModelGenderField.getValue();
                }
            }
            if (((dirtyFlags & 0x308L) != 0) && (documentsViewModel != null)) {
                // read documentsViewModel.getTouristStateText()
                documentsViewModelTouristStateText = documentsViewModel.getTouristStateText();
            }
        }
        if ((dirtyFlags & 0x24aL) != 0) {

            this.divider.setGender(documentsViewModelGenderFieldValue2);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            // Bottom is written before top; both change only with the documents model or a full
            // rebind.
            this.divider.setHasBottom(LIsFilledDividerHasBottom);
            this.divider.setHasTop(LIsFilledDividerHasTop);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            this.divider.setIsFilled(touristModelIsFilled);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The listener object never changes, so it is attached only on a full rebind.
            this.rootLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            BindingAdaptersKt.setVisibilityOrHide(this.rootLayout, flagGet, false);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The title shows the state text and the subtitle below shows the full name; a null
            // model writes null text to both.
            TextViewBindingAdapter.setText(this.title, documentsViewModelTouristStateText);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            TextViewBindingAdapter.setText(this.subtitle, documentsViewModelFullName);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int type, android.view.View view) {

        // Copies the field into a local so the null check and the call see the same model; a null
        // model or a null callback makes the click do nothing.
        level.travel.presentation.user_story.tour_feed.modules.checkout.models.TouristItemViewModel touristState = this.touristState;

        boolean touristModelOnClickCollapsedNull = (touristState != null);
        if (touristModelOnClickCollapsedNull) {

            Function0<kotlin.Unit> onClickCollapsed = touristState.getOnClickCollapsed();
            if (onClickCollapsed != null) {
                onClickCollapsed.invoke();
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
