/*
 * Keeps the adults-and-kids screen's views in step with an AdultsAndKidsViewModel. setViewModel
 * observes the model in registration slot 0, and later property callbacks arrive through
 * onFieldChange; both only set bits in dirtyBits under a lock and ask for a rebind.
 * executeBindings then takes and clears those bits, calls only the model getters whose masks
 * match, and writes text, visibility, enabled state and list adapters to the views. The
 * constructor calls invalidateAll, so the first pass refreshes every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.CardItems;
import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.reference.modules.adults_and_kids_old.view_model.AdultsAndKidsViewModel;

/**
 * Binds an AdultsAndKidsViewModel to this layout. Each bit of dirtyBits marks one thing to
 * refresh: 0x1 the model itself or all of its properties, 0x2 descrementEnabled, 0x4 adults, 0x8
 * incrementEnabled, 0x10 selectKidAge, 0x20 summaryVisible, 0x40 addKidLabel, 0x80 addKidIsEnabled,
 * and 0x100 a full invalidation.
 */
public class AdultsAndKidsBinding2 extends AdultsAndKidsBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts includesTable = null;
    /**
     * Maps view ids to their slots in the bindings array for views that mapBindings finds by id;
     * here that is slots 8 to 13.
     */
    private static final SparseIntArray viewIdTable = new SparseIntArray();

    static {
        viewIdTable.put(R.id.adults_and_lids_toolbar, 8);
        viewIdTable.put(R.id.cancel, 9);
        viewIdTable.put(R.id.adults_title, 10);
        viewIdTable.put(R.id.add_kid_sheet, 11);
        viewIdTable.put(R.id.select_kid_age, 12);
        viewIdTable.put(R.id.hide_kid_age_selector, 13);
    }
    // views
    private final CoordinatorLayout rootLayout;

    public AdultsAndKidsBinding2(DataBindingComponent bindingComponent, View root) {
        // 14 is the length of the bindings array, covering slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includesTable, viewIdTable));
    }

    private AdultsAndKidsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed registration slots; only slot 0, the model, is used.
        super(bindingComponent, root, 1
                , (Button) bindings[5]
                , (Button) bindings[6]
                , (CardView) bindings[11]
                , (TextView) bindings[2]
                , (Toolbar) bindings[8]
                , (TextView) bindings[10]
                , (Button) bindings[9]
                , (Button) bindings[1]
                , (Button) bindings[13]
                , (Button) bindings[3]
                , (RecyclerView) bindings[4]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[12]
        );
        // These views have their tags cleared once the bindings array is built; views found only
        // by id are left as they are.
        this.confirmButton.setTag(null);
        this.addKidButton.setTag(null);
        this.countLabel.setTag(null);
        this.decrementButton.setTag(null);
        this.incrementButton.setTag(null);
        this.adultsList.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerKidAge.setTag(null);
        setRootTag(root);
        // Schedules the first pass with every bit set, so all views are filled before any model
        // change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because 0x100 alone matches every guard in
            // executeBindings.
            dirtyBits = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit still waits for executeBindings.
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 235 is the only variable id this binding takes; any other id returns false, so the
        // caller knows nothing was set.
        if (235 == variableId) {
            setViewModel((AdultsAndKidsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AdultsAndKidsViewModel ViewModel) {
        // Points slot 0 at the new model, so its property changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is part of every read mask, so a new model makes the next pass re-read all
            // of its properties.
            dirtyBits |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot returns false and no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeModelField((AdultsAndKidsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelField(AdultsAndKidsViewModel modelField, int fieldId) {
        // Property id 0 means every property changed. Each other id sets one bit; an unmatched id
        // returns false, which tells the caller no rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyBits |= 0x1L;
            }
            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                dirtyBits |= 0x2L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                dirtyBits |= 0x4L;
            }
            return true;
        } else if (fieldId == 120) {
            synchronized (this) {
                dirtyBits |= 0x8L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                dirtyBits |= 0x10L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                dirtyBits |= 0x20L;
            }
            return true;
        } else if (fieldId == 40) {
            synchronized (this) {
                dirtyBits |= 0x40L;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                dirtyBits |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that lands during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        long dirtyBits = 0;
        synchronized (this) {
            dirtyBits = this.dirtyBits;
            this.dirtyBits = 0;
        }
        // These defaults reach the views when the model is null: null text, false flags and 0
        // adults.
        java.lang.CharSequence viewModelSummaryText = null;
        boolean summaryVisible = false;
        java.lang.String addKidLabel = null;
        int viewModelAdults = 0;
        boolean descrementEnabled = false;
        boolean incrementEnabled = false;
        CardItems viewModelKidAgeAdapter = null;
        boolean addKidIsEnabled = false;
        CardItems viewModelKidsAdapter = null;
        AdultsAndKidsViewModel viewModel = this.mViewModel;

        // 0x1ff covers all nine bits. Each read is guarded by its own bit plus 0x1 and 0x100; for
        // example, 0x111 is selectKidAge, model and full invalidation.
        if ((dirtyBits & 0x1ffL) != 0) {


            // Example: with dirtyBits 0x4 only the 0x105 mask matches, so getAdults is the only
            // getter called and only countLabel is rewritten.
            if (((dirtyBits & 0x111L) != 0) && (viewModel != null)) {
                // read viewModel.selectKidAge
                viewModelSummaryText = viewModel.getSummary();
            }
            if (((dirtyBits & 0x105L) != 0) && (viewModel != null)) {
                // read viewModel.adults
                viewModelAdults = viewModel.getAdults();
            }
            if (((dirtyBits & 0x121L) != 0) && (viewModel != null)) {
                // read viewModel.summaryVisible
                summaryVisible = viewModel.getAcceptVisibility();
            }
            if (((dirtyBits & 0x109L) != 0) && (viewModel != null)) {
                // read viewModel.incrementEnabled
                incrementEnabled = viewModel.getCanIncreaseAdults();
            }
            if (((dirtyBits & 0x103L) != 0) && (viewModel != null)) {
                // read viewModel.descrementEnabled
                descrementEnabled = viewModel.getCanDecreaseAdults();
            }
            // Both adapters share mask 0x101 and have no bit of their own, so they are refreshed
            // only when the model is set, reports all properties, or everything is invalidated.
            if (((dirtyBits & 0x101L) != 0) && (viewModel != null)) {
                // read viewModel.kidAgeAdapter
                viewModelKidAgeAdapter = viewModel.getKidAgeAdapter();
                // read viewModel.kidsAdapter
                viewModelKidsAdapter = viewModel.getKidsAdapter();
            }
            if (((dirtyBits & 0x141L) != 0) && (viewModel != null)) {
                // read viewModel.addKidLabel
                addKidLabel = viewModel.getAddKidLabel();
            }
            if (((dirtyBits & 0x181L) != 0) && (viewModel != null)) {
                // read viewModel.addKidIsEnabled
                addKidIsEnabled = viewModel.getCanAddKid();
            }
        }
        // batch finished
        if ((dirtyBits & 0x111L) != 0) {

            TextViewBindingAdapter.setText(this.confirmButton, viewModelSummaryText);
        }
        if ((dirtyBits & 0x121L) != 0) {

            // toVisibility turns the flag into a View visibility value for confirmButton.
            this.confirmButton.setVisibility(BindingAdaptersKt.toVisibility(summaryVisible));
        }
        if ((dirtyBits & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.addKidButton, addKidLabel);
        }
        if ((dirtyBits & 0x181L) != 0) {

            // When getCanAddKid is false, addKidButton is hidden through its visibility rather
            // than disabled.
            this.addKidButton.setVisibility(BindingAdaptersKt.toVisibility(addKidIsEnabled));
        }
        if ((dirtyBits & 0x105L) != 0) {

            // setText takes a CharSequence, so the count is turned into text first; for example 2
            // becomes "2".
            TextViewBindingAdapter.setText(this.countLabel, String.valueOf(viewModelAdults));
        }
        if ((dirtyBits & 0x103L) != 0) {

            // The two adult buttons are enabled or disabled separately, each from its own model
            // flag and bit.
            this.decrementButton.setEnabled(descrementEnabled);
        }
        if ((dirtyBits & 0x109L) != 0) {

            this.incrementButton.setEnabled(incrementEnabled);
        }
        if ((dirtyBits & 0x101L) != 0) {

            // adultsList gets the kids adapter and recyclerKidAge gets the kid-age adapter; only the
            // third argument differs between the two calls.
            BindingAdaptersKt.setupRecyclerView(this.adultsList, viewModelKidsAdapter, false, false,
                null);
            BindingAdaptersKt.setupRecyclerView(this.recyclerKidAge, viewModelKidAgeAdapter, true, false,
                null);
        }
    }
    // dirty flag
    private  long dirtyBits = -1L;
}
