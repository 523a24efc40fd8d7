/*
 * Binds a TouristItemViewModel to a ConstraintLayout with title, subtitle and price TextViews,
 * setting their text, text colours and a background from six ObservableFields read from the model.
 * Each field, and the model itself, sits in a local observable slot whose change callback sets one
 * dirtyFlags bit. executeBindings snapshots the bits, then rereads, re-registers and applies only
 * the fields whose bits are set. The bits are 0x1 title colour, 0x2 title, 0x4 background, 0x8
 * subtitle, 0x10 footer, 0x20 model, 0x40 footer colour and 0x100 full invalidation. A new model
 * or a full invalidation refreshes all six fields.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import level.travel.R;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.TouristItemViewModel;

public class CheckoutSummaryBinding4 extends CheckoutPriceBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The barrier has no expression, so it is found by id into array slot 4 so that it can
        // still be passed to the superclass.
        sViewsWithIds.put(R.id.barrier, 4);
    }

    /**
     * Every bit is set at first, but the constructor's invalidateAll replaces it with 0x100.
     */
    private long dirtyFlags = -1L;

    public CheckoutSummaryBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    private CheckoutSummaryBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local observable slots: 0 to 4 and 6 hold the fields and 5 holds the model. Array
        // slot 0 is the root, slots 1 to 3 are the bound TextViews and slot 4 is the barrier.
        super(bindingComponent, root, 7
                , (Barrier) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );

        // Only views with expressions are untagged; the barrier has no binding tag to clear.
        this.layout.setTag(null);
        this.priceView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * Callback for slot 5. A whole-object change (id 0) sets 0x20, which every field mask in
     * executeBindings includes, so all six fields are reread on the next pass.
     */
    private boolean onChangeModel(TouristItemViewModel touristItemViewModel, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeBackground(ObservableField<Drawable> background, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeFooter(ObservableField<String> footer, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }

            return true;
        }

        return false;
    }

    /**
     * Footer colour uses 0x40 because 0x20 already belongs to the model; the slot index and the
     * bit do not line up for slots 5 and 6.
     */
    private boolean onChangeFooterColor(ObservableField<Integer> footerColor, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeTitle(ObservableField<String> title, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeTitleColor(ObservableField<Integer> titleColor, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> subtitle, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }

            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        int titleColorJavaLangObjectNull = 0;
        Drawable backgroundGet = null;
        int footerColorJavaLangObjectNull = 0;
        String titleGet = null;
        String footerGet = null;
        ObservableField<String> footer = null;
        ObservableField<Integer> footerColor = null;
        ObservableField<Integer> titleColor = null;
        ObservableField<String> subtitle = null;
        ObservableField<Drawable> background = null;
        String subtitleGet = null;
        ObservableField<String> title = null;
        long dirtyFlags = 0L;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TouristItemViewModel modelLocal = viewModel;

        // 0x17f covers the bits 0x1 through 0x40 plus 0x100, so the reading block is skipped when
        // none of them is pending.
        if ((dirtyFlags & 0x17fL) != 0L) {
            // Each field tests its own bit together with 0x20 and 0x100. For 0x121, a title-colour
            // change (0x1), a new model (0x20) or a full invalidation (0x100) rereads the colour,
            // while a title-only change (0x2) leaves both the colour and its view alone.
            if ((dirtyFlags & 0x121L) != 0L) {
                if (modelLocal != null) {
                    titleColor = modelLocal.getDocumentsTextColor();
                }
                // Re-registering even when titleColor is null detaches the slot from a field the
                // previous model exposed.
                updateRegistration(0, titleColor);

                // safeUnbox turns a missing colour into 0, so a null field or a null model gives
                // colour 0, which is transparent.
                titleColorJavaLangObjectNull = ViewDataBinding.safeUnbox((titleColor != null) ? titleColor.get() : null);
            }

            if ((dirtyFlags & 0x122L) != 0L) {
                if (modelLocal != null) {
                    title = modelLocal.getTitle();
                }
                updateRegistration(1, title);

                titleGet = (title != null) ? title.get() : null;
            }

            if ((dirtyFlags & 0x124L) != 0L) {
                if (modelLocal != null) {
                    background = modelLocal.getNumberBackground();
                }
                updateRegistration(2, background);

                backgroundGet = (background != null) ? background.get() : null;
            }

            if ((dirtyFlags & 0x128L) != 0L) {
                if (modelLocal != null) {
                    subtitle = modelLocal.getDocumentsText();
                }
                updateRegistration(3, subtitle);

                subtitleGet = (subtitle != null) ? subtitle.get() : null;
            }

            if ((dirtyFlags & 0x130L) != 0L) {
                if (modelLocal != null) {
                    footer = modelLocal.getNumberText();
                }
                updateRegistration(4, footer);

                footerGet = (footer != null) ? footer.get() : null;
            }

            if ((dirtyFlags & 0x160L) != 0L) {
                if (modelLocal != null) {
                    footerColor = modelLocal.getNumberTextColor();
                }
                // Registered in slot 6 because slot 5 holds the model.
                updateRegistration(6, footerColor);

                footerColorJavaLangObjectNull = ViewDataBinding.safeUnbox((footerColor != null) ? footerColor.get() : null);
            }
        }

        // Views are updated under the same masks used when reading, so each setter runs only when
        // its value was computed in this pass.
        if ((dirtyFlags & 0x124L) != 0L) {
            ViewBindingAdapter.setBackground(this.priceView, backgroundGet);
        }
        if ((dirtyFlags & 0x130L) != 0L) {
            TextViewBindingAdapter.setText(this.priceView, footerGet);
        }
        if ((dirtyFlags & 0x160L) != 0L) {
            this.priceView.setTextColor(footerColorJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x122L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleGet);
        }
        if ((dirtyFlags & 0x121L) != 0L) {
            // The colour read from getDocumentsTextColor (slot 0) is applied to subtitleView, the
            // same view whose text comes from getDocumentsText.
            this.subtitleView.setTextColor(titleColorJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x128L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleGet);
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
        synchronized (this) {
            // 0x100 appears in every mask in executeBindings, so a full invalidation rereads and
            // reapplies every field.
            dirtyFlags = 0x100L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // Id 142 routes to setLoading and id 235 to setModel; any other id returns false.
        if (142 == variableId) {
            setLoading((Boolean) variable);
        } else if (235 == variableId) {
            setModel((TouristItemViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setLoading(Boolean loading) {
        this.isBoolean = loading;
    }

    public void setModel(TouristItemViewModel model) {
        // Registering slot 5 before storing the model attaches its listener to the new model and
        // detaches it from the old one.
        updateRegistration(5, model);
        this.viewModel = model;

        synchronized (this) {
            dirtyFlags |= 0x20L;
        }

        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local slot to its handler; the casts match the types registered in
        // executeBindings and setModel.
        switch (localFieldId) {
            case 0:
                return onChangeTitleColor((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeBackground((ObservableField<Drawable>) object, fieldId);
            case 3:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeFooter((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeModel((TouristItemViewModel) object, fieldId);
            case 6:
                return onChangeFooterColor((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
}
