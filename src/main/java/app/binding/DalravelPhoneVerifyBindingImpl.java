/*
 * Binds a phone-verification form to a PersonalDataViewModel: it reads the model's field view
 * models and observables, pushes them into the views and seven included sub-bindings, and sends
 * typed input back. Every change source sets a bit in the shared dirtyFlags mask, through
 * setViewModel, invalidateAll or the onChange handlers that onFieldChange routes to.
 * executeBindings later takes and clears that mask and refreshes only the views whose bits are
 * set. Typed text flows back through textWatcher into the code field's value, and clicks reach
 * handleClick through three IndexedClickListener instances that call resendCode or checkCode on
 * the current model. The model's phoneValid and resending flags decide which of the verification
 * group, the confirm button and the two timers are shown.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import app.listeners.IndexedClickListener;
import level.travel.R;
import level.travel.TimerTextView;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.util.extensions.ViewExtensionsKt;
import level.travel.presentation.components.view_model.FieldViewModel;
import level.travel.presentation.custom_views.ButtonWithLoading;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelFieldViewModel;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelMaskedFieldViewModel;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.PersonalDataViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * handleClick is the ClickHandler callback; each IndexedClickListener made in the constructor
 * passes its fixed index to it.
 */
public class DalravelPhoneVerifyBindingImpl extends PersonalDataBinding implements IndexedClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Two-way link for inputText. When the view model or its codeField is null, the typed text is
   * dropped and goes nowhere.
   */
  private InverseBindingListener textWatcher =
      new InverseBindingListener() {
        // Runs when inputText's text changes once executeBindings has attached the watcher; it
        // reads personalDataViewModel at call time, so a model set later through setViewModel
        // receives input without the watcher being attached again.
        @Override
        public void onChange() {
          // Writes the entered code back into viewModel.codeField
          java.lang.String codeFieldCode =
              TextViewBindingAdapter.getTextString(inputText);
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.codeField != null
          boolean viewModelCodeField5 = false;
          // viewModel
          PersonalDataViewModel viewModel = personalDataViewModel;
          // viewModel.codeField
          FieldViewModel viewModelCodeField = null;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {
            viewModelCodeField = viewModel.getCodeField();

            viewModelCodeField5 = (viewModelCodeField) != (null);
            if (viewModelCodeField5) {


              viewModelCodeField.setValue(((java.lang.String) codeFieldCode));
            }
          }
        }
      };

  static {
    // Sixteen view slots are mapped from the layout; slot 0, the root, hosts seven included
    // layouts whose bindings land in slots 8 to 14, in the same order as the names and resource
    // ids listed.
    INCLUDES = new ViewDataBinding.IncludedLayouts(16);

    INCLUDES.setIncludes(0,
        new String[] {"cell_dalravel_simple_header", "dalravel_text_field", "dalravel_text_field",
            "dalravel_text_field", "dalravel_text_field_masked", "dalravel_text_field",
            "dalravel_text_field_masked"},
        new int[] {8, 9, 10, 11, 12, 13, 14},
        new int[] {R.layout.cell_dalravel_simple_header, R.layout.dalravel_text_field,
            R.layout.dalravel_text_field, R.layout.dalravel_text_field, R.layout.dalravel_text_field_masked,
            R.layout.dalravel_text_field, R.layout.dalravel_text_field_masked});

    sViewsWithIds = new SparseIntArray();
    // Slot 15 is the view with id R.id.code; it is mapped and handed to the base class, but no
    // binding expression in this class writes to it.
    sViewsWithIds.put(R.id.code, 15);

  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final Group groupView;

  // listeners
  @Nullable
  private final android.view.View.OnClickListener firstClickListener;
  @Nullable
  private final android.view.View.OnClickListener secondClickListener;
  @Nullable
  private final android.view.View.OnClickListener thirdClickListener;

  /**
   * Starts with every bit set, but the constructor's call to invalidateAll replaces it with
   * 0x400000 before any bind runs.
   */
  private long dirtyFlags = 0xffffffffffffffffL;

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change callback that fires while the views are being
    // updated sets its bit for the next pass instead of having it erased here.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PersonalDataViewModel viewModel = personalDataViewModel;
    ObservableBoolean viewModelCodeSent;
    int headerTitle;
    boolean verificationVisible;
    DalravelFieldViewModel fourthField;
    boolean loading;
    boolean codeComplete;
    java.lang.String infoText;
    boolean codeSent;
    DalravelFieldViewModel firstField;
    int helpText;
    int helpTextColor;
    java.lang.String code;
    int hint;
    DalravelMaskedFieldViewModel firstMaskedField;
    DalravelFieldViewModel secondField;
    DalravelMaskedFieldViewModel secondMaskedField;
    DalravelFieldViewModel thirdField;
    long cooldownTime;
    // The outer mask leaves out 0x1, 0x8, 0x20, 0x40, 0x100, 0x200 and 0x1000, the bits set by the
    // included bindings' handlers, so a change reported only by an included binding skips every
    // read below and only reaches the executeBindingsOn calls at the end.
    if ((0x7fec96L & dirtyFlags) != 0L) {
      // Every per-value mask contains 0x40000 (a new view model) and 0x400000 (invalidateAll), so
      // either one refreshes all values; the remaining bits single out one observable.
      if ((dirtyFlags & 0x440000L) != 0L && viewModel != null) {
        headerTitle = viewModel.getHeaderRes();
      } else {
        headerTitle = 0;
      }
      if ((dirtyFlags & 0x440002L) != 0L) {
        if (viewModel != null) {
          firstField = viewModel.getNameField();
        } else {
          firstField = null;
        }
        // updateRegistration re-points listener slot 1 at the current name field, so after a view
        // model swap the old field's changes no longer reach onChangeFirstField; passing null just
        // clears the slot.
        updateRegistration(1, firstField);
      } else {
        firstField = null;
      }
      if ((dirtyFlags & 0x440004L) != 0L) {
        if (viewModel != null) {
          firstMaskedField = viewModel.getBirthDateField();
        } else {
          firstMaskedField = null;
        }
        updateRegistration(2, firstMaskedField);
      } else {
        firstMaskedField = null;
      }
      // Bit 0x10 (the code field as a whole) and the three property bits 0x80000, 0x100000 and
      // 0x200000 all pass this mask, but each inner mask takes only its own property bit; a value
      // change (0x200000) recomputes code and codeComplete, while hint, helpText and helpTextColor
      // stay 0 and are not pushed.
      if ((dirtyFlags & 0x7c0010L) != 0L) {
        FieldViewModel codeField;
        if (viewModel != null) {
          codeField = viewModel.getCodeField();
        } else {
          codeField = null;
        }
        updateRegistration(4, codeField);
        // Worked example for the length check below: a null value counts as length 0 and gives
        // false, "123" gives false, "1234" true and "12345" false again, because only exactly four
        // characters pass.
        if ((dirtyFlags & 0x640010L) != 0L) {
          if (codeField != null) {
            code = codeField.getValue();
          } else {
            code = null;
          }
          // the code can be confirmed once it has four characters
          if ((code != null ? code.length() : 0) == 4) {
            codeComplete = true;
          } else {
            codeComplete = false;
          }
        } else {
          code = null;
          codeComplete = false;
        }
        if ((dirtyFlags & 0x440010L) != 0L) {
          // safeUnbox turns a null boxed resource id, or the null produced by a missing codeField,
          // into 0.
          hint = ViewDataBinding.safeUnbox(codeField != null ? codeField.getHintRes() : null);
        } else {
          hint = 0;
        }
        if ((dirtyFlags & 0x540010L) != 0L && codeField != null) {
          helpTextColor = codeField.getTextColor();
        } else {
          helpTextColor = 0;
        }
        if ((dirtyFlags & 0x4c0010L) != 0L) {
          helpText = ViewDataBinding.safeUnbox(codeField != null ? codeField.getDisplayHintRes() : null);
        } else {
          helpText = 0;
        }
      } else {
        hint = 0;
        code = null;
        helpTextColor = 0;
        helpText = 0;
        codeComplete = false;
      }
      if ((dirtyFlags & 0x440080L) != 0L) {
        if (viewModel != null) {
          secondMaskedField = viewModel.getPhoneField();
        } else {
          secondMaskedField = null;
        }
        updateRegistration(7, secondMaskedField);
      } else {
        secondMaskedField = null;
      }
      if ((dirtyFlags & 0x440400L) != 0L) {
        if (viewModel != null) {
          thirdField = viewModel.getPatronymicField();
        } else {
          thirdField = null;
        }
        updateRegistration(10, thirdField);
      } else {
        thirdField = null;
      }
      if ((dirtyFlags & 0x440800L) != 0L) {
        if (viewModel != null) {
          fourthField = viewModel.getBirthPlaceField();
        } else {
          fourthField = null;
        }
        updateRegistration(11, fourthField);
      } else {
        fourthField = null;
      }
      // The resending flag drives the info text here and later, together with phoneValid, the
      // visibility of the confirm button and both timers.
      long codeSentFlags = dirtyFlags & 0x442000L;
      if (codeSentFlags != 0L) {
        if (viewModel != null) {
          viewModelCodeSent = viewModel.getResending();
        } else {
          viewModelCodeSent = null;
        }
        updateRegistration(13, viewModelCodeSent);
        if (viewModelCodeSent != null) {
          codeSent = viewModelCodeSent.get();
        } else {
          codeSent = false;
        }
        if (codeSentFlags != 0L) {
          if (codeSent) {
            dirtyFlags |= 0x1000000L;
          } else {
            dirtyFlags |= 0x800000L;
          }
        }
        // infoText is resolved now, before codeSent is overwritten for the visibility step, so
        // hintText shows phone_verify_info while resending is true and phone_verify_info_before
        // otherwise, even when the phone is not valid.
        infoText = hintText.getResources()
            .getString(codeSent ? R.string.phone_verify_info : R.string.phone_verify_info_before);
      } else {
        infoText = null;
        viewModelCodeSent = null;
        codeSent = false;
      }
      if ((dirtyFlags & 0x444000L) != 0L) {
        ObservableBoolean viewModelLoading;
        if (viewModel != null) {
          viewModelLoading = viewModel.getLoading();
        } else {
          viewModelLoading = null;
        }
        updateRegistration(14, viewModelLoading);
        if (viewModelLoading != null) {
          loading = viewModelLoading.get();
        } else {
          loading = false;
        }
      } else {
        loading = false;
      }
      if ((dirtyFlags & 0x448000L) != 0L) {
        if (viewModel != null) {
          secondField = viewModel.getSurnameField();
        } else {
          secondField = null;
        }
        updateRegistration(15, secondField);
      } else {
        secondField = null;
      }
      // Mask 0x452000 fires on phoneValid (0x10000) and also on resending (0x2000), because the
      // button and timer visibility depends on both.
      long verificationFlags = dirtyFlags & 0x452000L;
      if (verificationFlags != 0L) {
        ObservableBoolean viewModelVerificationVisible;
        if (viewModel != null) {
          viewModelVerificationVisible = viewModel.getPhoneValid();
        } else {
          viewModelVerificationVisible = null;
        }
        updateRegistration(16, viewModelVerificationVisible);
        if (viewModelVerificationVisible != null) {
          verificationVisible = viewModelVerificationVisible.get();
        } else {
          verificationVisible = false;
        }
        if (verificationFlags != 0L) {
          // The true branch marks 0x4000000 and 0x10000000; the next block runs only when one of
          // them is set, and 0x10000000 also lets sendVisible become true.
          if (verificationVisible) {
            dirtyFlags = dirtyFlags | 0x4000000L | 0x10000000L;
          } else {
            dirtyFlags = dirtyFlags | 0x2000000L | 0x8000000L;
          }
        }
      } else {
        verificationVisible = false;
      }
      // Both timers share the single resendTimer value read here.
      if ((dirtyFlags & 0x460000L) != 0L) {
        ObservableLong viewModelCooldownTime;
        if (viewModel != null) {
          viewModelCooldownTime = viewModel.getResendTimer();
        } else {
          viewModelCooldownTime = null;
        }
        updateRegistration(17, viewModelCooldownTime);
        if (viewModelCooldownTime != null) {
          cooldownTime = viewModelCooldownTime.get();
        } else {
          cooldownTime = 0L;
        }
      } else {
        cooldownTime = 0L;
      }
    } else {
      loading = false;
      fourthField = null;
      verificationVisible = false;
      secondField = null;
      firstMaskedField = null;
      hint = 0;
      code = null;
      helpTextColor = 0;
      helpText = 0;
      secondMaskedField = null;
      codeComplete = false;
      thirdField = null;
      infoText = null;
      firstField = null;
      codeSent = false;
      viewModelCodeSent = null;
      cooldownTime = 0L;
      headerTitle = 0;
    }
    boolean sendVisible;
    // Runs only when phoneValid was read as true in this pass, since only that branch sets these
    // bits; resending is re-read so sendVisible can be its inverse.
    if ((dirtyFlags & 0x14000000L) != 0L) {
      ObservableBoolean codeSentObservable = viewModel != null ? viewModel.getResending() : viewModelCodeSent;
      updateRegistration(13, codeSentObservable);
      if (codeSentObservable != null) {
        codeSent = codeSentObservable.get();
      }
      if ((dirtyFlags & 0x442000L) != 0L) {
        if (codeSent) {
          dirtyFlags |= 0x1000000L;
        } else {
          dirtyFlags |= 0x800000L;
        }
      }
      // Example: phoneValid true and resending false give sendVisible true, so secondTimer is
      // shown while submitButton and firstTimer are hidden; with resending true it is the reverse.
      if ((dirtyFlags & 0x10000000L) != 0L) {
        sendVisible = !codeSent;
      } else {
        sendVisible = false;
      }
    } else {
      sendVisible = false;
    }
    // from here on codeSent tells whether the confirm button and the resend timer are shown
    long visibilityFlags = dirtyFlags & 0x452000L;
    // When phoneValid is false both flags are forced to false, so the button and both timers get
    // toVisibility(false) whatever resending holds.
    if (visibilityFlags != 0L) {
      if (!verificationVisible) {
        codeSent = false;
      }
      if (!verificationVisible) {
        sendVisible = false;
      }
    } else {
      sendVisible = false;
      codeSent = false;
    }

    // Field models go to the included bindings as the code pairs them: cardNumberInput gets the
    // birth date field, firstNameInput the birth place field, lastNameInput the surname,
    // phoneInput the patronymic, expiryInput the phone and emailInput the name, each pushed only
    // when its own bit or a full refresh is pending.
    if ((dirtyFlags & 0x440004L) != 0L) {
      this.cardNumberInput.setMaskedFieldModel(firstMaskedField);
    }
    if ((dirtyFlags & 0x440800L) != 0L) {
      this.firstNameInput.setModel(fourthField);
    }
    // The enabled state and the text are pushed under the same mask, so the button's enabled state
    // is computed from the same value just written to inputText.
    if ((dirtyFlags & 0x640010L) != 0L) {
      this.submitButton.setEnabled(codeComplete);
      TextViewBindingAdapter.setText(this.inputText, code);
    }
    // Only invalidateAll sets 0x400000, so click listeners and the text watcher are attached on
    // the first bind and after each full invalidation, not on ordinary updates.
    if ((dirtyFlags & 0x400000L) != 0) {
      this.submitButton.setOnClickListener(firstClickListener);
      TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, textWatcher);
      this.firstTimer.setOnClickListener(this.secondClickListener);
      this.secondTimer.setOnClickListener(this.thirdClickListener);
    }
    if (visibilityFlags != 0L) {
      this.submitButton.setVisibility(BindingAdaptersKt.toVisibility(codeSent));
      this.firstTimer.setVisibility(BindingAdaptersKt.toVisibility(codeSent));
      this.secondTimer.setVisibility(BindingAdaptersKt.toVisibility(sendVisible));
    }
    if ((dirtyFlags & 0x444000L) != 0) {
      this.submitButton.setLoading(loading);
    }
    if ((dirtyFlags & 0x440010L) != 0L) {
      this.inputText.setHint(hint);
    }
    // The id returned by getHeaderRes is passed to errorView as its counter value.
    if ((dirtyFlags & 0x440000L) != 0) {
      this.errorView.setCounterValue(headerTitle);
    }
    if ((dirtyFlags & 0x4c0010L) != 0L) {
      this.titleText.setText(helpText);
    }
    if ((dirtyFlags & 0x540010L) != 0L) {
      ViewExtensionsKt.setTextColorRes(this.titleText, helpTextColor);
    }
    if ((dirtyFlags & 0x450000L) != 0L) {
      this.groupView.setVisibility(BindingAdaptersKt.toVisibility(verificationVisible));
    }
    if ((dirtyFlags & 0x448000L) != 0) {
      this.lastNameInput.setModel(secondField);
    }
    if ((dirtyFlags & 0x440400L) != 0L) {
      this.phoneInput.setModel(thirdField);
    }
    if ((dirtyFlags & 0x440080L) != 0L) {
      this.expiryInput.setMaskedFieldModel(secondMaskedField);
    }
    if ((dirtyFlags & 0x440002L) != 0) {
      this.emailInput.setModel(firstField);
    }
    if ((dirtyFlags & 0x442000L) != 0) {
      TextViewBindingAdapter.setText(this.hintText, infoText);
    }
    // Both timers count down from the same cooldownTime with the same format string; firstTimer
    // uses the send-again plural and label, secondTimer the send ones.
    if ((dirtyFlags & 0x460000L) != 0L) {
      TimerTextView resendView = this.firstTimer;
      BindingAdaptersKt.setTimer(resendView, resendView.getResources().getString(R.string.phone_verify_timer_format),
          R.plurals.phone_verify_send_again_timer, R.string.phone_verify_send_again,
          cooldownTime, true);
      TimerTextView sendView = this.secondTimer;
      BindingAdaptersKt.setTimer(sendView, sendView.getResources().getString(R.string.phone_verify_timer_format),
          R.plurals.phone_verify_send_timer, R.string.phone_verify_send, cooldownTime, true);
    }
    // Included bindings are flushed last, after their models were set above, so they render with
    // the models from this pass.
    executeBindingsOn(errorView);
    executeBindingsOn(emailInput);
    executeBindingsOn(lastNameInput);
    executeBindingsOn(phoneInput);
    executeBindingsOn(cardNumberInput);
    executeBindingsOn(firstNameInput);
    executeBindingsOn(expiryInput);
  }

  /**
   * The index comes from the IndexedClickListener that fired: 1 and 2 are the two timers and both
   * call resendCode, 3 is submitButton and calls checkCode; with no view model the click does
   * nothing, and any other index is ignored.
   */
  @Override
  public final void handleClick(int viewId, View view) {
    // model != null
    boolean modelJavaLangObjectNull = false;
    // model
    PersonalDataViewModel model = personalDataViewModel;



    switch(viewId) {
      case 1: {
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

          model.resendCode();
        }
        break;
      }
      case 2: {
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

          model.resendCode();
        }
        break;
      }
      case 3: {
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

          model.checkCode();
        }
        break;
      }
    }
  }

  public DalravelPhoneVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root0) {
    // Maps the 16 views and included bindings of the inflated root into an array, then hands it to
    // the private constructor.
    this(bindingComponent, root0, ViewDataBinding.mapBindings(bindingComponent, root0, 16, INCLUDES, sViewsWithIds));
  }
  private DalravelPhoneVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root0, @NonNull Object[] bindings) {
    // 18 is the number of observable listener slots, matching cases 0 to 17 in onFieldChange; the
    // casts fix which array slot feeds each view field of the base class.
    super(bindingComponent, root0, 18
        , (MaskedFieldBinding) bindings[12]
        , (DalraVelEditTextBinding) bindings[13]
        , (ButtonWithLoading) bindings[7]
        , (LinearLayout) bindings[15]
        , (EditText) bindings[2]
        , (CounterBinding) bindings[8]
        , (TextView) bindings[1]
        , (DalraVelEditTextBinding) bindings[10]
        , (DalraVelEditTextBinding) bindings[11]
        , (MaskedFieldBinding) bindings[14]
        , (DalraVelEditTextBinding) bindings[9]
        , (TextView) bindings[4]
        , (TimerTextView) bindings[5]
        , (TimerTextView) bindings[6]
        );
    // setContainedBinding makes each included binding a child of this one; setTag(null) clears the
    // tags the layout used to locate bound views.
    setContainedBinding(this.cardNumberInput);
    setContainedBinding(this.firstNameInput);
    this.submitButton.setTag(null);
    this.inputText.setTag(null);
    setContainedBinding(this.errorView);
    this.titleText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.groupView = (Group) bindings[3];
    this.groupView.setTag(null);
    setContainedBinding(this.lastNameInput);
    setContainedBinding(this.phoneInput);
    setContainedBinding(this.expiryInput);
    setContainedBinding(this.emailInput);
    this.hintText.setTag(null);
    this.firstTimer.setTag(null);
    this.secondTimer.setTag(null);
    // setRootTag attaches this binding to the root view so it can be looked up from that view.
    setRootTag(root0);
    // listeners
    firstClickListener = new IndexedClickListener(this, 3);
    // With firstClickListener above, these indices must match the cases in handleClick: 3 for
    // submitButton, 1 for firstTimer and 2 for secondTimer, as wired in executeBindings.
    secondClickListener = new IndexedClickListener(this, 1);
    thirdClickListener = new IndexedClickListener(this, 2);
    // Sets the full-refresh bit and requests the first bind.
    invalidateAll();
  }
  /**
   * Reports pending work if this binding has any dirty bit or any of the seven included bindings
   * does, checking its own mask under the lock first.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (this.errorView.hasPendingBindings()) {
        return true;
    }
    if (this.emailInput.hasPendingBindings()) {
        return true;
    }
    if (this.lastNameInput.hasPendingBindings()) {
        return true;
    }
    if (this.phoneInput.hasPendingBindings()) {
        return true;
    }
    if (this.cardNumberInput.hasPendingBindings()) {
        return true;
    }
    if (this.firstNameInput.hasPendingBindings()) {
        return true;
    }
    if (this.expiryInput.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x400000 alone passes every mask in executeBindings
        // that selects a model value or a view update, except the check on bits derived during the
        // pass, so no dropped bit is missed.
        dirtyFlags = 0x400000L;
    }
    // Included bindings are invalidated too, so the executeBindingsOn calls in the next pass
    // refresh them fully.
    this.errorView.invalidateAll();
    this.emailInput.invalidateAll();
    this.lastNameInput.invalidateAll();
    this.phoneInput.invalidateAll();
    this.cardNumberInput.invalidateAll();
    this.firstNameInput.invalidateAll();
    this.expiryInput.invalidateAll();
    requestRebind();
  }
  /**
   * Each onChange handler sets one bit only for fieldId 0, the whole-object change, and returns
   * true so the base class schedules a rebind; any other field id returns false. The bit set here,
   * 0x100, lies outside every mask tested in executeBindings.
   */
  private boolean onChangeIncludedMaskedField8(MaskedFieldBinding ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeIncludedTextField3(DalraVelEditTextBinding ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeHeaderBinding(CounterBinding ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeIncludedTextField12(DalraVelEditTextBinding ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeIncludedTextField5(DalraVelEditTextBinding ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeIncludedMaskedField9(MaskedFieldBinding ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeIncludedTextField6(DalraVelEditTextBinding ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeFirstMaskedField(DalravelMaskedFieldViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeFourthField(DalravelFieldViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * The code field is the only observable whose single properties are tracked; fieldId 0 sets
   * 0x10, which refreshes all five values derived from it (code, codeComplete, hint, helpText,
   * helpTextColor), while the three property ids set narrower bits.
   */
  private boolean onChangeCodeField(FieldViewModel ViewModel, int fieldId) {
    // 158, 156 and 234 are the code field's help text, help text color and value
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        return true;
      }
      case 158: {
        synchronized(this) {
            dirtyFlags |= 0x80000L;
        }
        return true;
      }
      case 156: {
        synchronized(this) {
            dirtyFlags |= 0x100000L;
        }
        return true;
      }
      case 234: {
        synchronized(this) {
            dirtyFlags |= 0x200000L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeLoading(ObservableBoolean ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x4000L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeCodeSent(ObservableBoolean ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeCooldownTime(ObservableLong ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x20000L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeSecondField(DalravelFieldViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x8000L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeThirdField(DalravelFieldViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeSecondMaskedField(DalravelMaskedFieldViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeVerificationVisible(ObservableBoolean ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x10000L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeFirstField(DalravelFieldViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number passed to updateRegistration in executeBindings (1, 2, 4, 7,
    // 10, 11 and 13 to 17); slots 0, 3, 5, 6, 8, 9 and 12 route to handlers for included bindings,
    // and an unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeHeaderBinding((CounterBinding) object, fieldId);
      case 1 :
        return onChangeFirstField((DalravelFieldViewModel) object, fieldId);
      case 2 :
        return onChangeFirstMaskedField((DalravelMaskedFieldViewModel) object, fieldId);
      case 3 :
        return onChangeIncludedTextField3((DalraVelEditTextBinding) object, fieldId);
      case 4 :
        return onChangeCodeField((FieldViewModel) object, fieldId);
      case 5 :
        return onChangeIncludedTextField5((DalraVelEditTextBinding) object, fieldId);
      case 6 :
        return onChangeIncludedTextField6((DalraVelEditTextBinding) object, fieldId);
      case 7 :
        return onChangeSecondMaskedField((DalravelMaskedFieldViewModel) object, fieldId);
      case 8 :
        return onChangeIncludedMaskedField8((MaskedFieldBinding) object, fieldId);
      case 9 :
        return onChangeIncludedMaskedField9((MaskedFieldBinding) object, fieldId);
      case 10 :
        return onChangeThirdField((DalravelFieldViewModel) object, fieldId);
      case 11 :
        return onChangeFourthField((DalravelFieldViewModel) object, fieldId);
      case 12 :
        return onChangeIncludedTextField12((DalraVelEditTextBinding) object, fieldId);
      case 13 :
        return onChangeCodeSent((ObservableBoolean) object, fieldId);
      case 14 :
        return onChangeLoading((ObservableBoolean) object, fieldId);
      case 15 :
        return onChangeSecondField((DalravelFieldViewModel) object, fieldId);
      case 16 :
        return onChangeVerificationVisible((ObservableBoolean) object, fieldId);
      case 17 :
        return onChangeCooldownTime((ObservableLong) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // variableSet stays true only for id 235; any other id leaves the binding untouched and
    // returns false.
    boolean variableSet = true;
      // 235 is the id of the view model variable
      if (235 == variableId) {
        setViewModel((PersonalDataViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PersonalDataViewModel ViewModel) {
    this.personalDataViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x40000 makes the next bind re-read every value from the new model; listeners are not
      // attached again, and they need not be, since handleClick and textWatcher read
      // personalDataViewModel when they run.
      dirtyFlags |= 0x40000L;
    }
    // Observers of this binding are told the view model changed, then requestRebind schedules
    // executeBindings.
    notifyPropertyChanged(235);
    super.requestRebind();
  }
}
