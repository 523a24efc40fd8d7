/*
 * Shows a DalraVelWaitingViewModel in the waiting layout using two dirty bits: 0x1 when setModel
 * stores a model, and 0x2 for a full rebind from invalidateAll. executeBindings copies the model's
 * title into the title view for either bit, and gives the load button its click listener only on a
 * full rebind. The local field count is 0 and the model is never registered as an observable, so
 * only setModel or invalidateAll refreshes the title.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;
import app.listeners.IndexedClickListener;
import kotlin.Unit;
import level.travel.R;
import level.travel.presentation.custom_views.ButtonWithLoading;
import level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelWaitingViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a DalraVelWaitingViewModel to the waiting layout. The info text follows the model, and the
 * load button forwards its clicks to the model's load action.
 */
public class DalraVelWaitingBinding2 extends DalraVelWaitingBinding implements IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * These four views are found by id and placed at slots 3 to 6 of the seven-slot array that
     * mapBindings returns.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.guid_line_start, 3);
        VIEWS_WITH_IDS.put(R.id.guid_line_end, 4);
        VIEWS_WITH_IDS.put(R.id.image_waiting, 5);
        VIEWS_WITH_IDS.put(R.id.text_info, 6);
    }
    private final ConstraintLayout rootLayout;
    private final ButtonWithLoading loadButton;
    private final View.OnClickListener clickListener;

    private long mDirtyFlags;

    public DalraVelWaitingBinding2(DataBindingComponent aBindingComponent, View aRoot) {
        this(aBindingComponent, aRoot,
                ViewDataBinding.mapBindings(aBindingComponent, aRoot, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private DalraVelWaitingBinding2(DataBindingComponent aBindingComponent, View aRoot,
                                   Object[] aBindings) {
        super(aBindingComponent, aRoot, 0,
                (Guideline) aBindings[4],
                (Guideline) aBindings[3],
                (ImageView) aBindings[5],
                (TextView) aBindings[6],
                (TextView) aBindings[1]);
        // The -1 is replaced by invalidateAll below, which leaves only 0x2.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) aBindings[0];
        this.rootLayout.setTag(null);
        this.loadButton = (ButtonWithLoading) aBindings[2];
        this.loadButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(aRoot);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
        // Must run after clickListener exists, because the first full rebind hands that listener
        // to the load button.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long aDirtyFlags;
        // Snapshot and clear under the lock, so bits set during binding cause another pass.
        synchronized (this) {
            aDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DalraVelWaitingViewModel aModel = this.mDalraVelWaitingViewModel;
        java.lang.String aModelInfoText = null;

        // 0x3 covers a new model and a full rebind; with a null model the title view gets null
        // text.
        if ((aDirtyFlags & 0x3L) != 0L) {
            if (aModel != null) {
                aModelInfoText = aModel.getTitle();
            }
        }
        if ((aDirtyFlags & 0x2L) != 0L) {
            this.loadButton.setOnClickListener(this.clickListener);
        }
        if ((aDirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, aModelInfoText);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 235 is the only accepted variable id.
        if (235 == variableId) {
            setModel((DalraVelWaitingViewModel) variable);
        }

        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks only bit 0x1; with no registration, later changes inside the model mark nothing.
     */
    public void setModel(DalraVelWaitingViewModel aModel) {
        this.mDalraVelWaitingViewModel = aModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // The model and its refresh action are read at click time and either may be null, in which
        // case the click does nothing; sourceId is ignored because this class creates a single
        // click listener.
        DalraVelWaitingViewModel model = mDalraVelWaitingViewModel;
        if (model != null) {
            Function0<Unit> listener = model.getRefreshDalravelCredit();
            if (listener != null) {
                listener.invoke();
            }
        }
    }
}
