/*
 * Binds an AddressViewModel to seven included text-field layouts inside a ConstraintLayout root:
 * three plain fields take a DalravelFieldViewModel and four masked ones take a
 * DalravelMaskedFieldViewModel. setDalravelViewModel sets dirty bit 0x4000 and invalidateAll sets
 * 0x8000. Each field model, once registered through updateRegistration, sets its own bit through
 * onFieldChange. executeBindings swaps out the bits under the lock, re-reads only the fields whose
 * bit or one of those two top bits is set, and hands each to its included binding. It then forces
 * every included binding to execute, so the whole form updates in one pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelFieldViewModel;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelMaskedFieldViewModel;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.AddressViewModel;

public class DalravelFormBinding extends DalraVelBinding {

    /**
     * Seven layouts are included under root index 0, filling binding slots 1 to 7; sViewsWithIds
     * stays null because no other view is looked up by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    // Bit set of pending changes; -1 marks everything dirty.
    private long dirtyFlags;

    /**
     * Slot 0 of the mapped bindings; it is kept only so the constructor can clear its tag.
     */
    private final ConstraintLayout rootLayout;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"dalravel_text_field_masked", "dalravel_text_field", "dalravel_text_field", "dalravel_text_field", "dalravel_text_field_masked", "dalravel_text_field_masked", "dalravel_text_field_masked"}, new int[]{1, 2, 3, 4, 5, 6, 7}, new int[]{R.layout.dalravel_text_field_masked, R.layout.dalravel_text_field, R.layout.dalravel_text_field, R.layout.dalravel_text_field, R.layout.dalravel_text_field_masked, R.layout.dalravel_text_field_masked, R.layout.dalravel_text_field_masked});
        sViewsWithIds = null;
    }

    public DalravelFormBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills 8 slots: the root layout at 0 and the seven included bindings at 1 to
        // 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AddressViewModel viewModel = this.mDalravelViewModel;
        DalravelFieldViewModel regionModel;
        DalravelMaskedFieldViewModel housingModel;
        DalravelFieldViewModel cityModel;
        DalravelMaskedFieldViewModel apartmentModel;
        DalravelMaskedFieldViewModel buildingModel;
        DalravelFieldViewModel streetModel;
        DalravelMaskedFieldViewModel indexModel;
        // 0xd745 is the union of every per-field mask below, including 0x4000 for a replaced view
        // model and 0x8000 for invalidateAll. When none of these bits is set, every model stays
        // null and no setter runs.
        if ((0xd745L & flags) != 0L) {
            // Each mask pairs a field's own bit with 0xc000. Example: after setDalravelViewModel,
            // flags hold 0x4000, and 0x4000 & 0xc001 is non-zero, so the region model is fetched
            // again.
            if ((flags & 0xc001L) != 0L) {
                if (viewModel != null) {
                    regionModel = viewModel.getRegionField();
                } else {
                    regionModel = null;
                }
                // updateRegistration ties local field id 0 to this model and drops the listener on
                // any model it replaces, so later changes reach onFieldChange case 0; a null model
                // only unregisters.
                updateRegistration(0, regionModel);
            } else {
                // This null is never applied, because the setter below is gated by the same mask.
                regionModel = null;
            }
            if ((flags & 0xc004L) != 0L) {
                if (viewModel != null) {
                    housingModel = viewModel.getHousingField();
                } else {
                    housingModel = null;
                }
                updateRegistration(2, housingModel);
            } else {
                housingModel = null;
            }
            if ((flags & 0xc040L) != 0L) {
                if (viewModel != null) {
                    cityModel = viewModel.getCityField();
                } else {
                    cityModel = null;
                }
                updateRegistration(6, cityModel);
            } else {
                cityModel = null;
            }
            if ((flags & 0xc100L) != 0L) {
                if (viewModel != null) {
                    apartmentModel = viewModel.getApartmentField();
                } else {
                    apartmentModel = null;
                }
                updateRegistration(8, apartmentModel);
            } else {
                apartmentModel = null;
            }
            if ((flags & 0xc200L) != 0L) {
                if (viewModel != null) {
                    buildingModel = viewModel.getBuildingField();
                } else {
                    buildingModel = null;
                }
                updateRegistration(9, buildingModel);
            } else {
                buildingModel = null;
            }
            if ((flags & 0xc400L) != 0L) {
                if (viewModel != null) {
                    streetModel = viewModel.getStreetField();
                } else {
                    streetModel = null;
                }
                updateRegistration(10, streetModel);
            } else {
                streetModel = null;
            }
            // The index field uses bit 0x1000, so its mask is 0xd000 rather than following the
            // pattern of the others.
            if ((flags & 0xd000L) != 0L) {
                if (viewModel != null) {
                    indexModel = viewModel.getIndexField();
                } else {
                    indexModel = null;
                }
                updateRegistration(12, indexModel);
            } else {
                indexModel = null;
            }
        } else {
            // No field bit or view-model bit is set, so every setter below is skipped and these
            // nulls are never used.
            indexModel = null;
            regionModel = null;
            housingModel = null;
            buildingModel = null;
            streetModel = null;
            cityModel = null;
            apartmentModel = null;
        }
        // Each setter runs under the same mask that decided whether its model was read, so a field
        // only receives a model fetched in this pass.
        if ((flags & 0xc100L) != 0L) {
            this.apartmentField.setMaskedFieldModel(apartmentModel);
        }
        if ((flags & 0xc200L) != 0L) {
            this.buildingField.setMaskedFieldModel(buildingModel);
        }
        if ((0xc040L & flags) != 0L) {
            this.cityField.setModel(cityModel);
        }
        if ((0xc004L & flags) != 0L) {
            this.housingField.setMaskedFieldModel(housingModel);
        }
        if ((flags & 0xd000L) != 0L) {
            this.indexField.setMaskedFieldModel(indexModel);
        }
        if ((flags & 0xc001L) != 0L) {
            this.regionField.setModel(regionModel);
        }
        if ((flags & 0xc400L) != 0L) {
            this.streetField.setModel(streetModel);
        }
        // The included bindings are run now instead of on their own schedule, so the children
        // reflect the models handed to them above before this method returns.
        ViewDataBinding.executeBindingsOn(this.indexField);
        ViewDataBinding.executeBindingsOn(this.regionField);
        ViewDataBinding.executeBindingsOn(this.cityField);
        ViewDataBinding.executeBindingsOn(this.streetField);
        ViewDataBinding.executeBindingsOn(this.buildingField);
        ViewDataBinding.executeBindingsOn(this.housingField);
        ViewDataBinding.executeBindingsOn(this.apartmentField);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local ids 0 to 13 match the count of 14 given to the superclass. Ids 0, 2, 6, 8, 9, 10
        // and 12 are the field models registered in executeBindings, and ids 1, 3, 4, 5, 7, 11 and
        // 13 are handled as included bindings.
        switch (localFieldId) {
            case 0:
                return onChangeRegionModel((DalravelFieldViewModel) obj, fieldId);
            case 1:
                return onChangeFirstEditTextBinding((DalraVelEditTextBinding) obj, fieldId);
            case 2:
                return onChangeHousingModel((DalravelMaskedFieldViewModel) obj, fieldId);
            case 3:
                return onChangeSecondEditTextBinding((DalraVelEditTextBinding) obj, fieldId);
            case 4:
                return onChangeFirstMaskedFieldBinding((MaskedFieldBinding) obj, fieldId);
            case 5:
                return onChangeSecondMaskedFieldBinding((MaskedFieldBinding) obj, fieldId);
            case 6:
                return onChangeCityModel((DalravelFieldViewModel) obj, fieldId);
            case 7:
                return onChangeThirdMaskedFieldBinding((MaskedFieldBinding) obj, fieldId);
            case 8:
                return onChangeApartmentModel((DalravelMaskedFieldViewModel) obj, fieldId);
            case 9:
                return onChangeBuildingModel((DalravelMaskedFieldViewModel) obj, fieldId);
            case 10:
                return onChangeStreetModel((DalravelFieldViewModel) obj, fieldId);
            case 11:
                return onChangeFourthMaskedFieldBinding((MaskedFieldBinding) obj, fieldId);
            case 12:
                return onChangeIndexModel((DalravelMaskedFieldViewModel) obj, fieldId);
            case 13:
                return onChangeThirdEditTextBinding((DalraVelEditTextBinding) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Bits on this binding alone are not enough: a child with its own pending changes also
        // counts, checked in the order executeBindings runs them.
        return this.indexField.hasPendingBindings() || this.regionField.hasPendingBindings() || this.cityField.hasPendingBindings() || this.streetField.hasPendingBindings() || this.buildingField.hasPendingBindings() || this.housingField.hasPendingBindings() || this.apartmentField.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any earlier bits rather than ORing into them. Because 0x8000 falls
            // inside every field mask, the next pass re-reads all seven models.
            this.dirtyFlags = 32768L;
        }
        // Each child is also marked fully dirty, so the forced child passes in executeBindings
        // redraw it as well.
        this.indexField.invalidateAll();
        this.regionField.invalidateAll();
        this.cityField.invalidateAll();
        this.streetField.invalidateAll();
        this.buildingField.invalidateAll();
        this.housingField.invalidateAll();
        this.apartmentField.invalidateAll();
        requestRebind();
    }

    /**
     * Only fieldId 0, the data-binding id for any property change, is recorded, and returning true
     * reports that it was. This handler and the other included-binding handlers set bits 2, 8, 16,
     * 32, 128, 2048 and 8192. All of these lie outside 0xd745, so the rebind they lead to re-reads
     * no model and only runs the included bindings.
     */
    private boolean onChangeFourthMaskedFieldBinding(MaskedFieldBinding maskedFieldBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondMaskedFieldBinding(MaskedFieldBinding maskedFieldBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstMaskedFieldBinding(MaskedFieldBinding maskedFieldBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdMaskedFieldBinding(MaskedFieldBinding maskedFieldBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdEditTextBinding(DalraVelEditTextBinding dalraVelEditTextBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondEditTextBinding(DalraVelEditTextBinding dalraVelEditTextBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstEditTextBinding(DalraVelEditTextBinding dalraVelEditTextBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 is the housing bit tested by mask 0xc004 in executeBindings.
     */
    private boolean onChangeHousingModel(DalravelMaskedFieldViewModel dalravelMaskedFieldViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegionModel(DalravelFieldViewModel dalravelFieldViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4096 (0x1000) makes the next pass call getIndexField again and re-register it under id
     * 12.
     */
    private boolean onChangeIndexModel(DalravelMaskedFieldViewModel dalravelMaskedFieldViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCityModel(DalravelFieldViewModel dalravelFieldViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBuildingModel(DalravelMaskedFieldViewModel dalravelMaskedFieldViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeApartmentModel(DalravelMaskedFieldViewModel dalravelMaskedFieldViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStreetModel(DalravelFieldViewModel dalravelFieldViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 235 is the same id that setDalravelViewModel reports through notifyPropertyChanged; any
        // other id is refused with false.
        if (235 == variableId) {
            setDalravelViewModel((AddressViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDalravelViewModel(AddressViewModel addressViewModel) {
        this.mDalravelViewModel = addressViewModel;
        synchronized (this) {
            // Bit 0x4000 lies in every field mask, so the next pass re-reads all seven fields from
            // the new view model and moves each listener onto the new field models.
            this.dirtyFlags |= 16384;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    private DalravelFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 14 is the number of local field ids handled by onFieldChange; the included bindings are
        // taken from mapped slots 1 to 7.
        super(bindingComponent, view, 14, (MaskedFieldBinding) bindings[5], (DalraVelEditTextBinding) bindings[3], (MaskedFieldBinding) bindings[1], (DalraVelEditTextBinding) bindings[2], (DalraVelEditTextBinding) bindings[4], (MaskedFieldBinding) bindings[7], (MaskedFieldBinding) bindings[6]);
        this.dirtyFlags = -1L;
        // setContainedBinding makes each included binding a child of this one, so its rebind
        // requests are routed through this binding.
        setContainedBinding(this.apartmentField);
        setContainedBinding(this.buildingField);
        setContainedBinding(this.cityField);
        setContainedBinding(this.housingField);
        setContainedBinding(this.indexField);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // The tag was needed only while mapBindings located the view, so clearing it leaves the
        // root layout's tag unused.
        constraintLayout.setTag(null);
        setContainedBinding(this.regionField);
        setContainedBinding(this.streetField);
        setRootTag(view);
        // Replaces the -1 set above with the full-rebind bit and invalidates all seven children,
        // so the first pass binds everything.
        invalidateAll();
    }
}
