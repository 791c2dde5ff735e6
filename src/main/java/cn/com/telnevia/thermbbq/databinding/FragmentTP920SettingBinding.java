/*
 * Holds typed references to the views of the fragment_t_p920_setting layout, so callers read
 * fields instead of repeating findViewById. An instance comes either from inflate, which builds
 * the view tree from the layout resource and passes it to bind, or from calling bind on a tree the
 * caller already has. bind looks up each required id under the root in a fixed order. It
 * constructs the object only when all forty-eight views are found, and otherwise throws an
 * exception naming the first id that was absent. Every field is final and assigned once in the
 * private constructor, so the references never change after binding.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;
import cn.com.telnevia.thermbbq.activity.widget.wheel.WheelView;

/**
 * getRoot returns the whole tree, and the public fields expose its individual views.
 */
public final class FragmentTP920SettingBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the view it receives, so the layout's top-level
     * element has to be a ConstraintLayout or bind fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btCancel;

    @NonNull
    public final Button btOk;

    /**
     * Each Ok and Cancel pair in this group has its own id, so buttons with similar roles stay
     * separate references that can be given separate listeners.
     */
    @NonNull
    public final Button btWvCancel;

    @NonNull
    public final Button btWvOk;

    @NonNull
    public final Button btWvPreCancel;

    @NonNull
    public final Button btWvPreOk;

    @NonNull
    public final Button btWvRingtoneCancel;

    @NonNull
    public final Button btWvRingtoneOk;

    /**
     * Each field's declared type must match the class of the element with that id in the layout,
     * because bind's generic lookup assigns the found view straight into a variable of this type.
     */
    @NonNull
    public final ImageButton ibtAlarmRingtone;

    @NonNull
    public final ImageButton ibtAlarmVibration;

    @NonNull
    public final ImageButton ibtBack;

    @NonNull
    public final ImageButton ibtBg;

    @NonNull
    public final ImageButton ibtConnection;

    @NonNull
    public final ImageButton ibtDelete;

    @NonNull
    public final ImageButton ibtTempUnit;

    /**
     * Names follow the ids with underscores removed and the next letter capitalised, so
     * ll_pro_timer1 becomes llProTimer1.
     */
    @NonNull
    public final LinearLayout llDfu;

    @NonNull
    public final LinearLayout llPreAlarm;

    @NonNull
    public final LinearLayout llProTimer1;

    @NonNull
    public final LinearLayout llProTimer2;

    @NonNull
    public final LinearLayout llProTimer3;

    @NonNull
    public final LinearLayout llProTimer4;

    /**
     * Keeps the camelCase of its resource id R.id.progressBar, unlike the snake_case ids behind
     * most other fields.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Twelve RelativeLayout fields follow, each bound from its own rl_ id.
     */
    @NonNull
    public final RelativeLayout rlAlarmInterval;

    @NonNull
    public final RelativeLayout rlDeleteSure;

    @NonNull
    public final RelativeLayout rlDfu;

    @NonNull
    public final RelativeLayout rlPair;

    @NonNull
    public final RelativeLayout rlPreAlarm;

    @NonNull
    public final RelativeLayout rlProTimer1;

    @NonNull
    public final RelativeLayout rlProTimer2;

    @NonNull
    public final RelativeLayout rlProTimer3;

    @NonNull
    public final RelativeLayout rlProTimer4;

    @NonNull
    public final RelativeLayout rlWv;

    @NonNull
    public final RelativeLayout rlWvPre;

    @NonNull
    public final RelativeLayout rlWvRingtone;

    /**
     * tvProTimer and tvProTimer1 to tvProTimer4 are five distinct ids, and all five must exist for
     * bind to succeed.
     */
    @NonNull
    public final TextView tvAlarmInterval;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvFirmware;

    @NonNull
    public final TextView tvPair;

    @NonNull
    public final TextView tvPreAlarm;

    @NonNull
    public final TextView tvProTimer;

    @NonNull
    public final TextView tvProTimer1;

    @NonNull
    public final TextView tvProTimer2;

    @NonNull
    public final TextView tvProTimer3;

    @NonNull
    public final TextView tvProTimer4;

    @NonNull
    public final TextView tvProgress;

    /**
     * WheelView is the project's own widget class; it is looked up the same way as the platform
     * widgets, so it must be a View subclass for the generic lookup to compile.
     */
    @NonNull
    public final WheelView wvAlarmInterval;

    @NonNull
    public final WheelView wvPreAlarm;

    @NonNull
    public final WheelView wvRingtone;

    /**
     * Private so instances only come from bind, which supplies views already checked for null. The
     * argument order must match the new expression in bind: many parameters share a type, so
     * swapping two of them would still compile but bind the wrong view to a field.
     */
    private FragmentTP920SettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btCancel,
            @NonNull Button btOk, @NonNull Button btWvCancel, @NonNull Button btWvOk,
            @NonNull Button btWvPreCancel, @NonNull Button btWvPreOk, @NonNull Button btWvRingtoneCancel,
            @NonNull Button btWvRingtoneOk, @NonNull ImageButton ibtAlarmRingtone,
            @NonNull ImageButton ibtAlarmVibration, @NonNull ImageButton ibtBack, @NonNull ImageButton ibtBg,
            @NonNull ImageButton ibtConnection, @NonNull ImageButton ibtDelete, @NonNull ImageButton ibtTempUnit,
            @NonNull LinearLayout llDfu, @NonNull LinearLayout llPreAlarm,
            @NonNull LinearLayout llProTimer1, @NonNull LinearLayout llProTimer2,
            @NonNull LinearLayout llProTimer3, @NonNull LinearLayout llProTimer4,
            @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlAlarmInterval,
            @NonNull RelativeLayout rlDeleteSure, @NonNull RelativeLayout rlDfu, @NonNull RelativeLayout rlPair,
            @NonNull RelativeLayout rlPreAlarm, @NonNull RelativeLayout rlProTimer1,
            @NonNull RelativeLayout rlProTimer2, @NonNull RelativeLayout rlProTimer3,
            @NonNull RelativeLayout rlProTimer4, @NonNull RelativeLayout rlWv,
            @NonNull RelativeLayout rlWvPre, @NonNull RelativeLayout rlWvRingtone,
            @NonNull TextView tvAlarmInterval, @NonNull TextView tvDeviceName, @NonNull TextView tvFirmware,
            @NonNull TextView tvPair, @NonNull TextView tvPreAlarm, @NonNull TextView tvProTimer,
            @NonNull TextView tvProTimer1, @NonNull TextView tvProTimer2, @NonNull TextView tvProTimer3,
            @NonNull TextView tvProTimer4, @NonNull TextView tvProgress, @NonNull WheelView wvAlarmInterval,
            @NonNull WheelView wvPreAlarm, @NonNull WheelView wvRingtone) {
        // Plain assignments with no checks, since bind has already done the null tests for every
        // argument.
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btOk = btOk;
        this.btWvCancel = btWvCancel;
        this.btWvOk = btWvOk;
        this.btWvPreCancel = btWvPreCancel;
        this.btWvPreOk = btWvPreOk;
        this.btWvRingtoneCancel = btWvRingtoneCancel;
        this.btWvRingtoneOk = btWvRingtoneOk;
        this.ibtAlarmRingtone = ibtAlarmRingtone;
        this.ibtAlarmVibration = ibtAlarmVibration;
        this.ibtBack = ibtBack;
        this.ibtBg = ibtBg;
        this.ibtConnection = ibtConnection;
        this.ibtDelete = ibtDelete;
        this.ibtTempUnit = ibtTempUnit;
        this.llDfu = llDfu;
        this.llPreAlarm = llPreAlarm;
        this.llProTimer1 = llProTimer1;
        this.llProTimer2 = llProTimer2;
        this.llProTimer3 = llProTimer3;
        this.llProTimer4 = llProTimer4;
        this.progressBar = progressBar;
        this.rlAlarmInterval = rlAlarmInterval;
        this.rlDeleteSure = rlDeleteSure;
        this.rlDfu = rlDfu;
        this.rlPair = rlPair;
        this.rlPreAlarm = rlPreAlarm;
        this.rlProTimer1 = rlProTimer1;
        this.rlProTimer2 = rlProTimer2;
        this.rlProTimer3 = rlProTimer3;
        this.rlProTimer4 = rlProTimer4;
        this.rlWv = rlWv;
        this.rlWvPre = rlWvPre;
        this.rlWvRingtone = rlWvRingtone;
        this.tvAlarmInterval = tvAlarmInterval;
        this.tvDeviceName = tvDeviceName;
        this.tvFirmware = tvFirmware;
        this.tvPair = tvPair;
        this.tvPreAlarm = tvPreAlarm;
        this.tvProTimer = tvProTimer;
        this.tvProTimer1 = tvProTimer1;
        this.tvProTimer2 = tvProTimer2;
        this.tvProTimer3 = tvProTimer3;
        this.tvProTimer4 = tvProTimer4;
        this.tvProgress = tvProgress;
        this.wvAlarmInterval = wvAlarmInterval;
        this.wvPreAlarm = wvPreAlarm;
        this.wvRingtone = wvRingtone;
    }

    /**
     * Returns the exact ConstraintLayout reference that bind received and cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates fragment_t_p920_setting and binds it. parent may be null only when attachToParent
     * is false, because the true branch calls parent.addView.
     */
    @NonNull
    public static FragmentTP920SettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params that suit
        // parent while leaving attachment to the explicit addView below, so root is the layout's
        // own top view rather than parent.
        View root = inflater.inflate(R.layout.fragment_t_p920_setting, parent, false);
        // Attachment happens before bind runs, so if bind throws, root is already a child of
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches under root, so the result wraps the newly inflated tree whether or not it
        // was attached.
        return bind(root);
    }

    /**
     * Works on any inflated tree whose top view is a ConstraintLayout. Lookups run in field order,
     * and the first null ends the search.
     */
    @NonNull
    public static FragmentTP920SettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the missing view can be named in the exception.
        int id;
        // The labelled block lets every failed lookup jump to the single throw after it with
        // break, instead of repeating the error code forty-eight times. The block can only be left
        // by break or by the return at its end.
        missingId: {
            // findChildViewById returns null when nothing under rootView has this id. The generic
            // result is cast to the variable's type on assignment, so a view of another class with
            // this id throws ClassCastException rather than yielding null.
            id = R.id.bt_cancel;
            Button btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                // break leaves id holding the value of the failed lookup, which the message code
                // after the block relies on.
                break missingId;
            }

            // Worked case: if bt_cancel is found but bt_ok is absent, id becomes R.id.bt_ok, this
            // lookup returns null, the break leaves the block, and the exception names bt_ok; the
            // views after it are never searched.
            id = R.id.bt_ok;
            Button btOk = ViewBindings.findChildViewById(rootView, id);
            if (btOk == null) {
                break missingId;
            }

            id = R.id.bt_wv_cancel;
            Button btWvCancel = ViewBindings.findChildViewById(rootView, id);
            if (btWvCancel == null) {
                break missingId;
            }

            id = R.id.bt_wv_ok;
            Button btWvOk = ViewBindings.findChildViewById(rootView, id);
            if (btWvOk == null) {
                break missingId;
            }

            id = R.id.bt_wv_pre_cancel;
            Button btWvPreCancel = ViewBindings.findChildViewById(rootView, id);
            if (btWvPreCancel == null) {
                break missingId;
            }

            id = R.id.bt_wv_pre_ok;
            Button btWvPreOk = ViewBindings.findChildViewById(rootView, id);
            if (btWvPreOk == null) {
                break missingId;
            }

            id = R.id.bt_wv_ringtone_cancel;
            Button btWvRingtoneCancel = ViewBindings.findChildViewById(rootView, id);
            if (btWvRingtoneCancel == null) {
                break missingId;
            }

            id = R.id.bt_wv_ringtone_ok;
            Button btWvRingtoneOk = ViewBindings.findChildViewById(rootView, id);
            if (btWvRingtoneOk == null) {
                break missingId;
            }

            // Only the first missing view is reported. If ibt_alarm_ringtone and ibt_back were
            // both absent, the message would name ibt_alarm_ringtone, because it is checked
            // earlier.
            id = R.id.ibt_alarm_ringtone;
            ImageButton ibtAlarmRingtone = ViewBindings.findChildViewById(rootView, id);
            if (ibtAlarmRingtone == null) {
                break missingId;
            }

            id = R.id.ibt_alarm_vibration;
            ImageButton ibtAlarmVibration = ViewBindings.findChildViewById(rootView, id);
            if (ibtAlarmVibration == null) {
                break missingId;
            }

            id = R.id.ibt_back;
            ImageButton ibtBack = ViewBindings.findChildViewById(rootView, id);
            if (ibtBack == null) {
                break missingId;
            }

            id = R.id.ibt_bg;
            ImageButton ibtBg = ViewBindings.findChildViewById(rootView, id);
            if (ibtBg == null) {
                break missingId;
            }

            id = R.id.ibt_connection;
            ImageButton ibtConnection = ViewBindings.findChildViewById(rootView, id);
            if (ibtConnection == null) {
                break missingId;
            }

            id = R.id.ibt_delete;
            ImageButton ibtDelete = ViewBindings.findChildViewById(rootView, id);
            if (ibtDelete == null) {
                break missingId;
            }

            id = R.id.ibt_temp_unit;
            ImageButton ibtTempUnit = ViewBindings.findChildViewById(rootView, id);
            if (ibtTempUnit == null) {
                break missingId;
            }

            id = R.id.ll_dfu;
            LinearLayout llDfu = ViewBindings.findChildViewById(rootView, id);
            if (llDfu == null) {
                break missingId;
            }

            id = R.id.ll_pre_alarm;
            LinearLayout llPreAlarm = ViewBindings.findChildViewById(rootView, id);
            if (llPreAlarm == null) {
                break missingId;
            }

            id = R.id.ll_pro_timer1;
            LinearLayout llProTimer1 = ViewBindings.findChildViewById(rootView, id);
            if (llProTimer1 == null) {
                break missingId;
            }

            id = R.id.ll_pro_timer2;
            LinearLayout llProTimer2 = ViewBindings.findChildViewById(rootView, id);
            if (llProTimer2 == null) {
                break missingId;
            }

            id = R.id.ll_pro_timer3;
            LinearLayout llProTimer3 = ViewBindings.findChildViewById(rootView, id);
            if (llProTimer3 == null) {
                break missingId;
            }

            id = R.id.ll_pro_timer4;
            LinearLayout llProTimer4 = ViewBindings.findChildViewById(rootView, id);
            if (llProTimer4 == null) {
                break missingId;
            }

            // Uses the camelCase id R.id.progressBar; renaming that id in the layout means
            // changing both this line and the field name.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rl_alarm_interval;
            RelativeLayout rlAlarmInterval = ViewBindings.findChildViewById(rootView, id);
            if (rlAlarmInterval == null) {
                break missingId;
            }

            id = R.id.rl_delete_sure;
            RelativeLayout rlDeleteSure = ViewBindings.findChildViewById(rootView, id);
            if (rlDeleteSure == null) {
                break missingId;
            }

            id = R.id.rl_dfu;
            RelativeLayout rlDfu = ViewBindings.findChildViewById(rootView, id);
            if (rlDfu == null) {
                break missingId;
            }

            id = R.id.rl_pair;
            RelativeLayout rlPair = ViewBindings.findChildViewById(rootView, id);
            if (rlPair == null) {
                break missingId;
            }

            id = R.id.rl_pre_alarm;
            RelativeLayout rlPreAlarm = ViewBindings.findChildViewById(rootView, id);
            if (rlPreAlarm == null) {
                break missingId;
            }

            id = R.id.rl_pro_timer1;
            RelativeLayout rlProTimer1 = ViewBindings.findChildViewById(rootView, id);
            if (rlProTimer1 == null) {
                break missingId;
            }

            id = R.id.rl_pro_timer2;
            RelativeLayout rlProTimer2 = ViewBindings.findChildViewById(rootView, id);
            if (rlProTimer2 == null) {
                break missingId;
            }

            id = R.id.rl_pro_timer3;
            RelativeLayout rlProTimer3 = ViewBindings.findChildViewById(rootView, id);
            if (rlProTimer3 == null) {
                break missingId;
            }

            id = R.id.rl_pro_timer4;
            RelativeLayout rlProTimer4 = ViewBindings.findChildViewById(rootView, id);
            if (rlProTimer4 == null) {
                break missingId;
            }

            // The wheel containers rl_wv, rl_wv_pre and rl_wv_ringtone are required like every
            // other view here; leaving one out of the layout makes bind throw.
            id = R.id.rl_wv;
            RelativeLayout rlWv = ViewBindings.findChildViewById(rootView, id);
            if (rlWv == null) {
                break missingId;
            }

            id = R.id.rl_wv_pre;
            RelativeLayout rlWvPre = ViewBindings.findChildViewById(rootView, id);
            if (rlWvPre == null) {
                break missingId;
            }

            id = R.id.rl_wv_ringtone;
            RelativeLayout rlWvRingtone = ViewBindings.findChildViewById(rootView, id);
            if (rlWvRingtone == null) {
                break missingId;
            }

            id = R.id.tv_alarm_interval;
            TextView tvAlarmInterval = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmInterval == null) {
                break missingId;
            }

            // The mixed-case id tv_deviceName still maps to the field tvDeviceName, and any error
            // message shows the id exactly as it is written in the resources.
            id = R.id.tv_deviceName;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_firmware;
            TextView tvFirmware = ViewBindings.findChildViewById(rootView, id);
            if (tvFirmware == null) {
                break missingId;
            }

            id = R.id.tv_pair;
            TextView tvPair = ViewBindings.findChildViewById(rootView, id);
            if (tvPair == null) {
                break missingId;
            }

            id = R.id.tv_pre_alarm;
            TextView tvPreAlarm = ViewBindings.findChildViewById(rootView, id);
            if (tvPreAlarm == null) {
                break missingId;
            }

            id = R.id.tv_pro_timer;
            TextView tvProTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvProTimer == null) {
                break missingId;
            }

            id = R.id.tv_pro_timer1;
            TextView tvProTimer1 = ViewBindings.findChildViewById(rootView, id);
            if (tvProTimer1 == null) {
                break missingId;
            }

            id = R.id.tv_pro_timer2;
            TextView tvProTimer2 = ViewBindings.findChildViewById(rootView, id);
            if (tvProTimer2 == null) {
                break missingId;
            }

            id = R.id.tv_pro_timer3;
            TextView tvProTimer3 = ViewBindings.findChildViewById(rootView, id);
            if (tvProTimer3 == null) {
                break missingId;
            }

            id = R.id.tv_pro_timer4;
            TextView tvProTimer4 = ViewBindings.findChildViewById(rootView, id);
            if (tvProTimer4 == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.wv_alarm_interval;
            WheelView wvAlarmInterval = ViewBindings.findChildViewById(rootView, id);
            if (wvAlarmInterval == null) {
                break missingId;
            }

            id = R.id.wv_pre_alarm;
            WheelView wvPreAlarm = ViewBindings.findChildViewById(rootView, id);
            if (wvPreAlarm == null) {
                break missingId;
            }

            // This is the last lookup, so reaching the return below means all forty-eight lookups
            // returned a view.
            id = R.id.wv_ringtone;
            WheelView wvRingtone = ViewBindings.findChildViewById(rootView, id);
            if (wvRingtone == null) {
                break missingId;
            }

            // The root is cast only after every lookup has succeeded, so a missing child view is
            // reported before a wrong root type would be.
            return new FragmentTP920SettingBinding((ConstraintLayout) rootView, btCancel, btOk,
                    btWvCancel, btWvOk, btWvPreCancel, btWvPreOk, btWvRingtoneCancel, btWvRingtoneOk,
                    ibtAlarmRingtone, ibtAlarmVibration, ibtBack, ibtBg, ibtConnection, ibtDelete, ibtTempUnit,
                    llDfu, llPreAlarm, llProTimer1, llProTimer2, llProTimer3, llProTimer4, progressBar,
                    rlAlarmInterval, rlDeleteSure, rlDfu, rlPair, rlPreAlarm, rlProTimer1, rlProTimer2, rlProTimer3,
                    rlProTimer4, rlWv, rlWvPre, rlWvRingtone, tvAlarmInterval, tvDeviceName, tvFirmware, tvPair,
                    tvPreAlarm, tvProTimer, tvProTimer1, tvProTimer2, tvProTimer3, tvProTimer4, tvProgress,
                    wvAlarmInterval, wvPreAlarm, wvRingtone);
        }
        // getResourceName turns the numeric id back into its full package:type/entry name, so the
        // message ends in something like id/bt_ok instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view as a NullPointerException carrying the resolved resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
