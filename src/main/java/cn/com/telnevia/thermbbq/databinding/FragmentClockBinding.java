/*
 * Binds the timer layout, R.layout.fragment_clock, to typed view references. inflate builds the
 * tree and passes its root to bind. bind resolves eleven child views by ID in a fixed order and
 * hands them, with the root, to the private constructor. The three PickerUpView fields cover
 * hours, minutes and seconds, beside two timer buttons, a comment EditText, the back button, two
 * containers, a TextView and a plain View. Each field is final and set once, so a binding is only
 * returned with all eleven references found.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;
import cn.com.telnevia.thermbbq.activity.widget.PickerUpView;

/**
 * 计时器设置
 */
public final class FragmentClockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btRemoveTimer;

    @NonNull
    public final Button btSetTimer;

    @NonNull
    public final EditText etComment;

    @NonNull
    public final ImageButton ibtBack;

    @NonNull
    public final PickerUpView pvHours;

    @NonNull
    public final PickerUpView pvMins;

    @NonNull
    public final PickerUpView pvSeconds;

    @NonNull
    public final LinearLayout rlBottom;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvCount;

    /**
     * Held as a plain View, so a view of any type carrying the ID view_shadow satisfies the
     * lookup.
     */
    @NonNull
    public final View viewShadow;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument reaches it
     * as null.
     */
    private FragmentClockBinding(@NonNull LinearLayout rootView, @NonNull Button btRemoveTimer,
            @NonNull Button btSetTimer, @NonNull EditText etComment, @NonNull ImageButton ibtBack,
            @NonNull PickerUpView pvHours, @NonNull PickerUpView pvMins, @NonNull PickerUpView pvSeconds,
            @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlTitle, @NonNull TextView tvCount,
            @NonNull View viewShadow) {
        this.rootView = rootView;
        this.btRemoveTimer = btRemoveTimer;
        this.btSetTimer = btSetTimer;
        this.etComment = etComment;
        this.ibtBack = ibtBack;
        this.pvHours = pvHours;
        this.pvMins = pvMins;
        this.pvSeconds = pvSeconds;
        this.rlBottom = rlBottom;
        this.rlTitle = rlTitle;
        this.tvCount = tvCount;
        this.viewShadow = viewShadow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToParent false still lets the parent shape the root's layout
        // parameters, and the manual addView keeps the inflated root as the view handed to bind. A
        // true attachToParent needs a non-null parent, or addView fails.
        View root = inflater.inflate(R.layout.fragment_clock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClockBinding bind(@NonNull View rootView) {

        int id;
        // id is reassigned before each lookup, so on a break it still names the view that was not
        // found. Checks run top to bottom, so if pv_mins and tv_count are both absent the error
        // names pv_mins and tv_count is never checked.
        missingId: {
            id = R.id.bt_remove_timer;
            Button btRemoveTimer = ViewBindings.findChildViewById(rootView, id);
            if (btRemoveTimer == null) {
                break missingId;
            }

            id = R.id.bt_set_timer;
            Button btSetTimer = ViewBindings.findChildViewById(rootView, id);
            if (btSetTimer == null) {
                break missingId;
            }

            id = R.id.et_comment;
            EditText etComment = ViewBindings.findChildViewById(rootView, id);
            if (etComment == null) {
                break missingId;
            }

            id = R.id.ibt_back;
            ImageButton ibtBack = ViewBindings.findChildViewById(rootView, id);
            if (ibtBack == null) {
                break missingId;
            }

            id = R.id.pv_hours;
            PickerUpView pvHours = ViewBindings.findChildViewById(rootView, id);
            if (pvHours == null) {
                break missingId;
            }

            id = R.id.pv_mins;
            PickerUpView pvMins = ViewBindings.findChildViewById(rootView, id);
            if (pvMins == null) {
                break missingId;
            }

            id = R.id.pv_seconds;
            PickerUpView pvSeconds = ViewBindings.findChildViewById(rootView, id);
            if (pvSeconds == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.view_shadow;
            View viewShadow = ViewBindings.findChildViewById(rootView, id);
            if (viewShadow == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FragmentClockBinding((LinearLayout) rootView, btRemoveTimer, btSetTimer, etComment, ibtBack,
                    pvHours, pvMins, pvSeconds, rlBottom, rlTitle, tvCount, viewShadow);
        }
        // getResourceName turns the ID into a name of the form package:type/entry for the message.
        // The thrown type is NullPointerException, so a caller that wants to catch a missing view
        // must catch that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
