/*
 * Copies a client contact model's full name, phone and email into three text views.
 * setOrderDetailsModel stores the model, sets bit 0x1 and requests a rebind. executeBindings takes
 * and clears the flags, reads the three strings when bit 0x1 or the full-refresh bit 0x2 is set,
 * and writes them. Nothing is observed, so only the setter or invalidateAll starts a new pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class OrderDetailsClientBindingImpl extends AbstractOrderDetailsClientBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null here.
        sIncludes = null;
        // The four views looked up by id take slots 4 to 7; slots 0 to 3 are found by their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(level.travel.R.id.client_info, 4);
        sViewsWithIds.put(level.travel.R.id.name_label, 5);
        sViewsWithIds.put(level.travel.R.id.email_label, 6);
        sViewsWithIds.put(level.travel.R.id.phone_label, 7);
    }

    public OrderDetailsClientBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OrderDetailsClientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field ids means nothing is registered for change events, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Only the tagged views at slots 0 to 3 have their tags cleared; the views mapped by id
        // carry none.
        this.clientInfoLayout.setTag(null);
        this.clientNameText.setTag(null);
        this.clientPhoneText.setTag(null);
        this.clientEmailLabelText.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so the flags become 0x2. The first pass then
        // uses whatever model is set by that time, possibly none.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        super.requestRebind();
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
        // 235 is the id setOrderDetailsModel notifies with; any other id returns false.
        if (235 == variableId) {
            setOrderDetailsModel((level.travel.presentation.user_story.client_profile.order_details.view_model.ClientContactInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderDetailsModel(@Nullable level.travel.presentation.user_story.client_profile.order_details.view_model.ClientContactInfo OrderDetailsModel) {
        // The model is not registered, so later changes inside it go unseen until this setter runs
        // again.
        this.mOrderDetailsModel = OrderDetailsModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object , int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps a bit set by a concurrent setter for the next pass.
            mDirtyFlags = 0;
        }
        // field level.travel.presentation.user_story.client_profile.order_details.view_model.ClientContactInfo orderDetailsModel
        level.travel.presentation.user_story.client_profile.order_details.view_model.ClientContactInfo orderDetailsModel = mOrderDetailsModel;
        // field COMMON.clientInfoPhone
        java.lang.String clientInfoPhone = null;
        // field COMMON.clientInfoFullName
        java.lang.String clientInfoFullName = null;
        // field COMMON.clientInfoEmail
        java.lang.String clientInfoEmail = null;

        // Mask 0x3 covers both the model bit and the full-refresh bit, so either one reloads the
        // strings.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, all three strings stay null and the three views receive null
                // text.
                if (orderDetailsModel != null) {
                    // read orderDetailsModel.email
                    clientInfoEmail = orderDetailsModel.getEmail();
                    // read orderDetailsModel.phone
                    clientInfoPhone = orderDetailsModel.getPhone();
                    // read orderDetailsModel.fullName
                    clientInfoFullName = orderDetailsModel.getFullName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each string is applied through androidx.databinding.adapters.TextViewBindingAdapter.e together with its target view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clientNameText, clientInfoFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clientPhoneText, clientInfoPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clientEmailLabelText, clientInfoEmail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderDetailsModel
        flag 1 (0x2L): null
    flag mapping end*/
}
