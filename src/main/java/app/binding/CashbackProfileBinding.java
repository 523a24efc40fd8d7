/*
 * Binds a ClientHeaderViewModel to a cashback header: client name into titleText, bonus score into
 * cashbackView and a notifications icon resource into nextButton. Setters and observed property
 * changes only OR bits into dirtyFlags under the object lock and request a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose mask overlaps them. The
 * constant cashback label and the empty prefix are set only on a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.components.features.core.cashback.CashbackView;
import level.travel.presentation.user_story.client_profile.order_feed.view_model.ClientHeaderViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CashbackProfileBinding extends CashbackItemBinding {
  private static final ViewDataBinding.IncludedLayouts includedBindings = null;

  /**
   * Views with ids but no expressions get fixed slots 4 and 5 in the array mapBindings fills,
   * which the constructor casts to the types it passes up.
   */
  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.user_avatar, 4);
    viewsWithIds.put(R.id.btn_edit_profile, 5);
  }

  private final ConstraintLayout root;

  // 0x1: view model, 0x2: bonus score, 0x4: full rebind
  private long dirtyFlags = -1L;

  public CashbackProfileBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedBindings, viewsWithIds));
  }

  private CashbackProfileBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot is reserved; setViewModel registers the view model under id 0, so its
    // property callbacks reach onFieldChange case 0.
    super(bindingComponent, root, 1
        , (CashbackView) bindings[2]
        , (ImageButton) bindings[5]
        , (ImageButton) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[1]
        );
    this.cashbackView.setTag(null);
    this.nextButton.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // dirtyFlags starts as -1, but invalidateAll overwrites it with 0x4, so the first pass runs
    // every block in executeBindings, labels included.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (235 == variableId) {
      setViewModel((ClientHeaderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(ClientHeaderViewModel viewModel) {
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(235);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((ClientHeaderViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(ClientHeaderViewModel viewModel, int fieldId) {
    // fieldId 0 raises the same bit as setViewModel, so name, score and icon are re-read. fieldId
    // 177 raises 0x2, which only the 0x7 mask includes, so it refreshes just the notifications
    // icon.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 177) {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared in one locked step, so a change that arrives during the view
    // updates below sets fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewModelClientName = null;
    int viewModelNotificationsIconRes = 0;
    int viewModelBonusScore = 0;
    ClientHeaderViewModel viewModel = this.viewModel;

    // Example: after setViewModel the flags are 0x1, so the 0x7 and 0x5 blocks run and the 0x4
    // label block is skipped. A null view model leaves name null, score 0 and icon resource 0, and
    // these are still pushed to the views.
    if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelNotificationsIconRes = viewModel.getNotificationsIconRes();
            }
    }
    if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                // read viewModel.clientName
                viewModelClientName = viewModel.getClientName();
                // read viewModel.bonusScore
                viewModelBonusScore = viewModel.getBonusScore();
            }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.cashbackView.setCount(viewModelBonusScore);
        TextViewBindingAdapter.setText(this.titleText, viewModelClientName);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        this.cashbackView.setCountPrefix(cashbackView.getResources().getString(R.string.common_empty_text));
        this.cashbackView.setLabel(cashbackView.getResources().getString(R.string.common_cashback_text));
    }
    if ((dirtyFlags & 0x7L) != 0) {
        BindingAdaptersKt.setImageRes(this.nextButton, viewModelNotificationsIconRes);
    }
  }
}
