/*
 * Gives typed access to the views of a second item layout with a ConstraintLayout root. This
 * layout adds estimate and target-temperature fields and uses CircleProgressView for its progress
 * view. The static bind method receives an already inflated view and looks up nineteen children by
 * id in a fixed order. The first lookup that returns null ends the search with an exception.
 * Otherwise the private constructor stores the views in final fields. NewProItemBinding calls bind
 * with the nested view it finds under layout_single, so this binding is normally built as part of
 * that outer one.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;
import cn.com.telnevia.thermbbq.activity.widget.CircleProgressView;
import cn.com.telnevia.thermbbq.activity.widget.RoundImageView;

public final class NewSingleProItemBinding implements ViewBinding {
  /**
   * The view given to bind. Every field below was found among its descendants, and callers reach
   * it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btProbe;

  /**
   * Declared as CircleProgressView, not the AmCircleProgressView used by the double layout, so the
   * view with id cp_single_temp must be of this class or bind fails on the typed assignment.
   */
  @NonNull
  public final CircleProgressView cpSingleTemp;

  @NonNull
  public final AppCompatImageButton ibtAlarmSwitch;

  @NonNull
  public final ImageButton ibtClock;

  @NonNull
  public final ImageButton ibtTrend;

  @NonNull
  public final AppCompatImageButton ibtVibrationSwitch;

  @NonNull
  public final RoundImageView ivMeats;

  @NonNull
  public final LinearLayoutCompat llAlarm;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayoutCompat llEst;

  @NonNull
  public final LinearLayout llMeat;

  @NonNull
  public final TextView tvClockTime;

  @NonNull
  public final TextView tvEst;

  @NonNull
  public final AppCompatTextView tvPreset;

  @NonNull
  public final AppCompatTextView tvRare;

  @NonNull
  public final TextView tvTargetTemp;

  @NonNull
  public final TextView tvTargetTempUnit;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvUnit;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null, so the constructor
   * does no checking of its own.
   */
  private NewSingleProItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button btProbe,
      @NonNull CircleProgressView cpSingleTemp, @NonNull AppCompatImageButton ibtAlarmSwitch,
      @NonNull ImageButton ibtClock, @NonNull ImageButton ibtTrend,
      @NonNull AppCompatImageButton ibtVibrationSwitch, @NonNull RoundImageView ivMeats,
      @NonNull LinearLayoutCompat llAlarm, @NonNull LinearLayoutCompat llContent,
      @NonNull LinearLayoutCompat llEst, @NonNull LinearLayout llMeat, @NonNull TextView tvClockTime,
      @NonNull TextView tvEst, @NonNull AppCompatTextView tvPreset, @NonNull AppCompatTextView tvRare,
      @NonNull TextView tvTargetTemp, @NonNull TextView tvTargetTempUnit, @NonNull TextView tvTemp,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btProbe = btProbe;
    this.cpSingleTemp = cpSingleTemp;
    this.ibtAlarmSwitch = ibtAlarmSwitch;
    this.ibtClock = ibtClock;
    this.ibtTrend = ibtTrend;
    this.ibtVibrationSwitch = ibtVibrationSwitch;
    this.ivMeats = ivMeats;
    this.llAlarm = llAlarm;
    this.llContent = llContent;
    this.llEst = llEst;
    this.llMeat = llMeat;
    this.tvClockTime = tvClockTime;
    this.tvEst = tvEst;
    this.tvPreset = tvPreset;
    this.tvRare = tvRare;
    this.tvTargetTemp = tvTargetTemp;
    this.tvTargetTempUnit = tvTargetTempUnit;
    this.tvTemp = tvTemp;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a ConstraintLayout root with all nineteen ids among its descendants. A missing id
   * throws a NullPointerException naming it, and a root of another type throws a
   * ClassCastException once the lookups have all passed.
   */
  @NonNull
  public static NewSingleProItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after an early break it identifies exactly the view that was
    // not found.
    int id;
    // Leaving this block by any break skips the return and reaches the throw, so a partial binding
    // is never built.
    missingId: {
      id = R.id.bt_probe;
      // The lookup covers the descendants of rootView, not rootView itself.
      Button btProbe = ViewBindings.findChildViewById(rootView, id);
      if (btProbe == null) {
        break missingId;
      }

      id = R.id.cp_single_temp;
      CircleProgressView cpSingleTemp = ViewBindings.findChildViewById(rootView, id);
      if (cpSingleTemp == null) {
        break missingId;
      }

      id = R.id.ibt_alarm_switch;
      AppCompatImageButton ibtAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ibtAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.ibt_clock;
      ImageButton ibtClock = ViewBindings.findChildViewById(rootView, id);
      if (ibtClock == null) {
        break missingId;
      }

      id = R.id.ibt_trend;
      ImageButton ibtTrend = ViewBindings.findChildViewById(rootView, id);
      if (ibtTrend == null) {
        break missingId;
      }

      id = R.id.ibt_vibration_switch;
      AppCompatImageButton ibtVibrationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ibtVibrationSwitch == null) {
        break missingId;
      }

      id = R.id.iv_meats;
      RoundImageView ivMeats = ViewBindings.findChildViewById(rootView, id);
      if (ivMeats == null) {
        break missingId;
      }

      id = R.id.ll_alarm;
      LinearLayoutCompat llAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llAlarm == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_est;
      // These two lookups, ll_est here and tv_est below, have no counterpart in the double layout,
      // so a layout file shared between the two would fail here.
      LinearLayoutCompat llEst = ViewBindings.findChildViewById(rootView, id);
      if (llEst == null) {
        break missingId;
      }

      id = R.id.ll_meat;
      LinearLayout llMeat = ViewBindings.findChildViewById(rootView, id);
      if (llMeat == null) {
        break missingId;
      }

      id = R.id.tv_clock_time;
      TextView tvClockTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClockTime == null) {
        break missingId;
      }

      id = R.id.tv_est;
      TextView tvEst = ViewBindings.findChildViewById(rootView, id);
      if (tvEst == null) {
        break missingId;
      }

      id = R.id.tv_preset;
      AppCompatTextView tvPreset = ViewBindings.findChildViewById(rootView, id);
      if (tvPreset == null) {
        break missingId;
      }

      id = R.id.tv_rare;
      AppCompatTextView tvRare = ViewBindings.findChildViewById(rootView, id);
      if (tvRare == null) {
        break missingId;
      }

      id = R.id.tv_target_temp;
      TextView tvTargetTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTemp == null) {
        break missingId;
      }

      id = R.id.tv_target_temp_unit;
      TextView tvTargetTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all nineteen lookups have succeeded.
      return new NewSingleProItemBinding((ConstraintLayout) rootView, btProbe, cpSingleTemp,
          ibtAlarmSwitch, ibtClock, ibtTrend, ibtVibrationSwitch, ivMeats, llAlarm, llContent,
          llEst, llMeat, tvClockTime, tvEst, tvPreset, tvRare, tvTargetTemp, tvTargetTempUnit,
          tvTemp, tvUnit);
    }
    // Example: if tv_target_temp is absent and the lookups before it succeed, id is
    // R.id.tv_target_temp, and the message ends with its resource name in the form
    // package:id/tv_target_temp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
