/*
 * Abstract binding for a tourist document form. It holds 73 views: 15 EditText inputs, 47
 * TextViews, eight ConstraintLayout sections, two ImageViews and one plain divider View. It also
 * has four bindable inputs: a loading flag, a validity flag and two view models. The constructor
 * only stores each view in its field, and subclasses implement the four setters that decide what
 * each view shows. Of the inputs, only isLoading is an observable object whose value can change
 * after it is set; the other three change only when replaced through their setters.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTouristDocumentsViewModel;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.TouristItemViewModel;

public abstract class  CheckoutTouristDocumentsBinding5 extends ViewDataBinding {

    /**
     * Being an ObservableBoolean, later set() calls on this same object can be observed without
     * calling setIsLoading again; the setter replaces the object itself.
     */
    @Bindable
    protected ObservableBoolean isLoading;
    /**
     * Boxed Boolean, so null is a third state beside true and false. Unboxing it without a null
     * check throws NullPointerException.
     */
    @Bindable
    protected Boolean isValid;
    /**
     * This form-level model and the TouristItemViewModel below are set independently and may each
     * be null.
     */
    @Bindable
    protected CheckoutTouristDocumentsViewModel documentsViewModel;
    @Bindable
    protected TouristItemViewModel documentModel;
    /**
     * Only a few views have descriptive names. The numbered ones are told apart solely by the
     * position in which the constructor receives them.
     */
    @NonNull
    public final EditText firstNameInput;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    /**
     * Eight ConstraintLayout sections kept as plain references; nothing in this class sets their
     * visibility or content.
     */
    @NonNull
    public final ConstraintLayout constraintLayout1;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final ConstraintLayout constraintLayout3;
    @NonNull
    public final ConstraintLayout constraintLayout4;
    @NonNull
    public final ConstraintLayout constraintLayout5;
    @NonNull
    public final ConstraintLayout constraintLayout6;
    @NonNull
    public final ConstraintLayout constraintLayout7;
    @NonNull
    public final ConstraintLayout constraintLayout8;
    /**
     * Typed as a plain View, the only field of that type in the form.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView13;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView15;
    @NonNull
    public final TextView textView16;
    @NonNull
    public final TextView textView17;
    @NonNull
    public final TextView textView18;
    @NonNull
    public final TextView textView19;
    @NonNull
    public final TextView textView20;
    @NonNull
    public final TextView textView21;
    @NonNull
    public final TextView textView22;
    /**
     * Two of the fifteen EditText inputs carry names. editText4 to editText15 continue the
     * numbered inputs, and there is no editText1 to editText3.
     */
    @NonNull
    public final EditText citizenshipField;
    @NonNull
    public final EditText genderField;
    @NonNull
    public final EditText editText4;
    @NonNull
    public final EditText editText5;
    @NonNull
    public final EditText editText6;
    @NonNull
    public final EditText editText7;
    @NonNull
    public final EditText editText8;
    @NonNull
    public final EditText editText9;
    @NonNull
    public final EditText editText10;
    @NonNull
    public final EditText editText11;
    @NonNull
    public final EditText editText12;
    @NonNull
    public final EditText editText13;
    @NonNull
    public final EditText editText14;
    @NonNull
    public final EditText editText15;
    /**
     * One of the two ImageView fields; the other is passportTypeArrow.
     */
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final TextView textView23;
    @NonNull
    public final TextView textView24;
    @NonNull
    public final TextView textView25;
    @NonNull
    public final TextView textView26;
    @NonNull
    public final TextView textView27;
    @NonNull
    public final TextView textView28;
    @NonNull
    public final TextView textView29;
    @NonNull
    public final TextView textView30;
    @NonNull
    public final TextView textView31;
    @NonNull
    public final TextView textView32;
    @NonNull
    public final TextView textView33;
    @NonNull
    public final TextView textView34;
    @NonNull
    public final TextView textView35;
    @NonNull
    public final TextView textView36;
    @NonNull
    public final TextView textView37;
    @NonNull
    public final TextView textView38;
    @NonNull
    public final TextView textView39;
    @NonNull
    public final TextView textView40;
    @NonNull
    public final TextView textView41;
    @NonNull
    public final TextView textView42;
    @NonNull
    public final TextView textView43;
    @NonNull
    public final TextView textView44;
    @NonNull
    public final TextView textView45;
    /**
     * passportType is a TextView and passportTypeArrow an ImageView; pickTouristButton is typed
     * TextView rather than Button.
     */
    @NonNull
    public final TextView passportType;
    @NonNull
    public final ImageView passportTypeArrow;
    @NonNull
    public final TextView pickTouristButton;

    /**
     * Takes all 73 views by position. Neighbouring parameters share types: textView6 to textView22
     * are seventeen TextViews in a row, and editText4 to editText15 are twelve EditTexts. A
     * misordered call therefore still compiles and silently fills the wrong fields, so the
     * subclass must pass the views exactly in this order.
     */
    protected CheckoutTouristDocumentsBinding5(Object _bindingComponent, View _root, int _localFieldCount, EditText firstNameInput, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8, View dividerView, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21, TextView textView22, EditText citizenshipField, EditText genderField, EditText editText4, EditText editText5, EditText editText6, EditText editText7, EditText editText8, EditText editText9, EditText editText10, EditText editText11, EditText editText12, EditText editText13, EditText editText14, EditText editText15, ImageView imageView1, TextView textView23, TextView textView24, TextView textView25, TextView textView26, TextView textView27, TextView textView28, TextView textView29, TextView textView30, TextView textView31, TextView textView32, TextView textView33, TextView textView34, TextView textView35, TextView textView36, TextView textView37, TextView textView38, TextView textView39, TextView textView40, TextView textView41, TextView textView42, TextView textView43, TextView textView44, TextView textView45, TextView passportType, ImageView passportTypeArrow, TextView pickTouristButton) {
        // The local field count tells ViewDataBinding how many observable slots the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies the parameter of the same name, one to one, in declaration order.
        this.firstNameInput = firstNameInput;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.constraintLayout5 = constraintLayout5;
        this.constraintLayout6 = constraintLayout6;
        this.constraintLayout7 = constraintLayout7;
        this.constraintLayout8 = constraintLayout8;
        this.dividerView = dividerView;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        // The two named inputs sit between the first long run of numbered TextViews and the block
        // of numbered EditTexts.
        this.citizenshipField = citizenshipField;
        this.genderField = genderField;
        this.editText4 = editText4;
        this.editText5 = editText5;
        this.editText6 = editText6;
        this.editText7 = editText7;
        this.editText8 = editText8;
        this.editText9 = editText9;
        this.editText10 = editText10;
        this.editText11 = editText11;
        this.editText12 = editText12;
        this.editText13 = editText13;
        this.editText14 = editText14;
        this.editText15 = editText15;
        // textView23 to textView45 are another run of twenty-three TextViews with no descriptive
        // names.
        this.imageView1 = imageView1;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.textView27 = textView27;
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.textView30 = textView30;
        this.textView31 = textView31;
        this.textView32 = textView32;
        this.textView33 = textView33;
        this.textView34 = textView34;
        this.textView35 = textView35;
        this.textView36 = textView36;
        this.textView37 = textView37;
        this.textView38 = textView38;
        this.textView39 = textView39;
        this.textView40 = textView40;
        this.textView41 = textView41;
        this.textView42 = textView42;
        this.textView43 = textView43;
        this.textView44 = textView44;
        this.textView45 = textView45;
        this.passportType = passportType;
        this.passportTypeArrow = passportTypeArrow;
        this.pickTouristButton = pickTouristButton;
    }

    /**
     * Each of the four setters accepts null. Nothing in this class ties them together or fixes a
     * call order, and each subclass decides what each value updates.
     */
    public abstract void setDocumentsViewModel(@Nullable CheckoutTouristDocumentsViewModel documentsViewModel);
    public abstract void setIsValid(@Nullable Boolean isValid);
    public abstract void setIsLoading(@Nullable ObservableBoolean isLoading);
    public abstract void setDocumentModel(@Nullable TouristItemViewModel documentModel);

}
