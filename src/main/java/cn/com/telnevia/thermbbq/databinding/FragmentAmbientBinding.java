/*
 * Binds the ambient screen's layout, R.layout.fragment_ambient, to typed view references. inflate
 * builds the view tree and hands its root to bind. bind looks up five child views by ID and passes
 * them, with the root, to the private constructor. Every field is final and set once there, so a
 * returned binding always holds all five views; any missing ID makes bind throw instead of
 * returning a partial binding.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;
import cn.com.telnevia.thermbbq.activity.widget.SeekBarPressure;

public final class FragmentAmbientBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatButton btCancel;

    @NonNull
    public final AppCompatButton btSave;

    @NonNull
    public final ImageButton ibtBack;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final SeekBarPressure sbp;

    private FragmentAmbientBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatButton btCancel,
            @NonNull AppCompatButton btSave, @NonNull ImageButton ibtBack, @NonNull RelativeLayout rlTitle,
            @NonNull SeekBarPressure sbp) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btSave = btSave;
        this.ibtBack = ibtBack;
        this.rlTitle = rlTitle;
        this.sbp = sbp;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAmbientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToParent false still lets the parent shape the root's layout
        // parameters, and attaching by hand afterwards keeps the inflated root as the view handed
        // to bind. If attachToParent is true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.fragment_ambient, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAmbientBinding bind(@NonNull View rootView) {

        int id;
        // id always holds the ID of the lookup in progress, so breaking out of this block leaves
        // it naming the first view not found. Lookups run in field order, so with bt_cancel and
        // sbp both absent the error names bt_cancel.
        missingId: {
            id = R.id.bt_cancel;
            AppCompatButton btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.bt_save;
            AppCompatButton btSave = ViewBindings.findChildViewById(rootView, id);
            if (btSave == null) {
                break missingId;
            }

            id = R.id.ibt_back;
            ImageButton ibtBack = ViewBindings.findChildViewById(rootView, id);
            if (ibtBack == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.sbp;
            SeekBarPressure sbp = ViewBindings.findChildViewById(rootView, id);
            if (sbp == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayoutCompat; any other root type
            // throws ClassCastException here.
            return new FragmentAmbientBinding((LinearLayoutCompat) rootView, btCancel, btSave, ibtBack, rlTitle, sbp);
        }
        // getResourceName turns the numeric ID into its resource name for the message, and throws
        // itself if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
