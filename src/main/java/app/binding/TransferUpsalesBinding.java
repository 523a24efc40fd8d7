/*
 * Binds a card holding a TransferUpsalesView to an UpsalesState held in the superclass field
 * upsale. A whole-model change, a change of property 230 and a full rebind each set their own bit;
 * executeBindings passes the UI state to the view for any of them, but sends the tooltip and
 * checked-change callbacks again only for a whole-model change or a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import level.travel.model.dto.package_upsale.PackageUpsaleOptionDto;
import level.travel.presentation.components.features.checkout.upsale_options.TransferUpsalesView;
import level.travel.presentation.components.features.checkout.upsale_options.UpsalesUiState;
import level.travel.presentation.components.features.tooltip.InfoTooltip;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.UpsalesState;

public class TransferUpsalesBinding extends TransferUpsaleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray NO_VIEWS = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;
    // dirty flags
    private long dirtyFlags = -1L;

    public TransferUpsalesBinding(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // Two slots, both from binding tags: the root card at 0 and the upsale view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, NO_INCLUDES, NO_VIEWS));
    }

    private TransferUpsalesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TransferUpsalesView) bindings[1]

        );
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.upsaleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 235 is the only one accepted and is the id setTransferUpsale reports.
        if (235 == variableId) {
            setTransferUpsale((UpsalesState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Id 0 sets 0x1 and id 230 sets 0x2; 0x2 is outside the 0x5 callback mask, so a 230 change
     * refreshes only the state. Other ids return false.
     */
    private boolean onChangeModel(UpsalesState model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 230) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((UpsalesState) object, fieldId);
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
        // Bits are 0x1 model change, 0x2 property 230 and 0x4 full rebind. For example flags 0x2
        // meet 0x7 but not 0x5, so only getUiState is called and setState runs; the callbacks keep
        // their last values.
        UpsalesState model = upsale;
        UpsalesUiState modelUiState = null;
        long modelDirtyFlags = dirtyFlags & 0x7L;
        Function1<InfoTooltip, Unit> modelOnClickTooltip;
        Function2<PackageUpsaleOptionDto, Boolean, Unit> modelOnCheckedChangeOption;
        if (modelDirtyFlags != 0L) {
            if ((dirtyFlags & 0x5L) != 0L && model != null) {
                modelOnClickTooltip = model.getOnClickTooltip();
                modelOnCheckedChangeOption = model.getOnCheckedChangeOption();
            } else {
                modelOnClickTooltip = null;
                modelOnCheckedChangeOption = null;
            }
            // Unlike the callbacks, the UI state is read for any pending bit, and it stays null
            // when there is no model.
            if (model != null) {
                modelUiState = model.getUiState();
            }
        } else {
            modelOnClickTooltip = null;
            modelOnCheckedChangeOption = null;
        }
        if (modelDirtyFlags != 0L) {
            this.upsaleView.setState(modelUiState);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            this.upsaleView.setOnClickTooltip(modelOnClickTooltip);
            this.upsaleView.setOnCheckedChangeOption(modelOnCheckedChangeOption);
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
            // 0x4 falls in both masks, so a full rebind reads and sends everything again.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setTransferUpsale(@Nullable UpsalesState transferUpsale) {
        // Moves observation of local field 0 to the new state so its changes reach onChangeModel,
        // then marks 0x1 so the next bind sends the state and both callbacks.
        updateRegistration(0, transferUpsale);
        this.upsale = transferUpsale;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

}
