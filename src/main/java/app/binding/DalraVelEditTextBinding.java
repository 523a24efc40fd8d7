package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelFieldViewModel;

/**
 * Base binding pairing an EditText with a TextView. It is backed by the same DalravelFieldViewModel
 * type that DalraVelFieldBinding uses.
 */
public abstract class DalraVelEditTextBinding extends ViewDataBinding {

    public final EditText editText;

    protected DalravelFieldViewModel model;
    public final TextView textView;

    /**
     * The EditText comes first, then the TextView.
     */
    protected DalraVelEditTextBinding(Object aBindingComponent, View aRoot, int aLocalFieldCount,
                                     EditText aEditText, TextView aTextView) {
        super(aBindingComponent, aRoot, aLocalFieldCount);
        this.editText = aEditText;
        this.textView = aTextView;
    }

    public abstract void setModel(DalravelFieldViewModel aModel);
}
