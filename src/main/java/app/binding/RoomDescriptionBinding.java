/*
 * Binds one room card, an icon, the nameRu and nameEn texts and a button, to a RoomViewModel held
 * in the superclass field summary. setCheckoutSummary and invalidateAll set dirty bits and
 * schedule a rebind; executeBindings then copies the names, their visibility flags and the main
 * image into the views, and attaches the button listener on a full rebind. A button click passes
 * the model's room description to its onClickRoom callback.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function1;
import app.listeners.IndexedClickListener;

import kotlin.Unit;

import level.travel.R;
import level.travel.model.dto.RoomDescriptionDto;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.RoomViewModel;

public class RoomDescriptionBinding extends CheckoutSummaryBinding3 implements IndexedClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray viewsById;

    static {
        viewsById = new android.util.SparseIntArray();
        // Only the guideline is found by id, into slot 5; slots 0 to 4 come from the layout's
        // binding tags.
        viewsById.put(R.id.guideline3, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listener
    private final android.view.View.OnClickListener clickListener;
    // dirty flags
    private long dirtyFlags = -1L;

    public RoomDescriptionBinding(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, NO_INCLUDES, viewsById));
    }

    private RoomDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the RoomViewModel, registered at index 0 in setCheckoutSummary
        // and handled in onFieldChange case 0.
        super(bindingComponent, root, 1, (androidx.constraintlayout.widget.Guideline) bindings[5],
                (android.widget.Button) bindings[4],
                (android.widget.TextView) bindings[2],
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[3]

        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        this.titleText.setTag(null);
        this.icon.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // handleClick does not check the source number 1, since it has a single action.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 235 is the only one accepted; it is also the id reported by
        // notifyPropertyChanged in setCheckoutSummary.
        if (235 == variableId) {
            setCheckoutSummary((RoomViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only id 0, any change on the model, marks it dirty; every other id returns false and sets no
     * bit.
     */
    private boolean onChangeModel(RoomViewModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((RoomViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 is a model change and 0x2 a full rebind; either one reads all five values again.
        // With a null model both texts and the image become null and both visibility flags false.
        RoomViewModel model = summary;
        String modelNameRu = null;
        long modelDirtyFlags = dirtyFlags & 0x3L;
        String modelNameEn;
        boolean modelHasNameRu;
        boolean modelHasNameEn;
        String modelMainImage;
        if (modelDirtyFlags != 0L && model != null) {
            modelMainImage = model.getMainImage();
            modelNameRu = model.getNameRu();
            modelNameEn = model.getNameEn();
            modelHasNameRu = model.getHasNameRu();
            modelHasNameEn = model.getHasNameEn();
        } else {
            modelMainImage = null;
            modelNameEn = null;
            modelHasNameEn = false;
            modelHasNameRu = false;
        }
        // The click listener is attached only on a full rebind; it reads the model when clicked,
        // so a later model change needs no new listener.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.button.setOnClickListener(this.clickListener);
        }
        if (modelDirtyFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelNameRu);
            BindingAdaptersKt.setVisibilityWithAnimation(this.titleText, modelHasNameRu, false, false);
            BindingAdaptersKt.loadImage(this.icon, modelMainImage, false, false, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, modelNameEn);
            BindingAdaptersKt.setVisibilityWithAnimation(this.subtitleText, modelHasNameEn, false, false);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed, replacing the initial -1; 0x2 alone still meets the 0x3 mask, so
            // values are read again as well.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setCheckoutSummary(@Nullable RoomViewModel checkoutSummary) {
        // Moves observation of local field 0 to the new model so its changes reach onChangeModel,
        // then sets 0x1 for the next bind.
        updateRegistration(0, checkoutSummary);
        this.summary = checkoutSummary;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is ignored; with no model or no onClickRoom callback the click does nothing.
        final RoomViewModel model = summary;
        final boolean modelNotNull = model != null;
        if (modelNotNull) {
            final Function1<RoomDescriptionDto, Unit> modelOnClickRoom = model.getOnClickRoom();
            final boolean modelOnClickRoomNotNull = modelOnClickRoom != null;
            if (modelOnClickRoomNotNull) {
                modelOnClickRoom.invoke(model.getRoomDescription());
            }
        }
    }
}
