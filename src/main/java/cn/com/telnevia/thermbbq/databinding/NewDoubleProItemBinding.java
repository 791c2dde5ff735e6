/*
 * Gives typed access to the views of one item layout that has a ConstraintLayout root. The static
 * bind method takes an already inflated view and looks up each required child by resource id in a
 * fixed order. It stops at the first id it cannot find; otherwise it passes every view to the
 * private constructor, which only stores them. This class has no inflate method, so it is reached
 * through a caller that already holds the view, such as the nested lookup in NewProItemBinding.
 * All fields are final and set once, so an instance keeps the views found at bind time.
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
import cn.com.telnevia.thermbbq.activity.widget.AmCircleProgressView;
import cn.com.telnevia.thermbbq.activity.widget.RoundImageView;

public final class NewDoubleProItemBinding implements ViewBinding {
  /**
   * The view given to bind. It is kept private and handed out only through getRoot, and it is the
   * parent searched for every other field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btProbe;

  /**
   * Declared as AmCircleProgressView, so the view with id cp_double_temp must be of that class, or
   * the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AmCircleProgressView cpDoubleTemp;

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
  public final LinearLayout llMeat;

  @NonNull
  public final TextView tvClockTime;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final AppCompatTextView tvPreset;

  @NonNull
  public final AppCompatTextView tvRare;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * this constructor stores them without checking again.
   */
  private NewDoubleProItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button btProbe,
      @NonNull AmCircleProgressView cpDoubleTemp, @NonNull AppCompatImageButton ibtAlarmSwitch,
      @NonNull ImageButton ibtClock, @NonNull ImageButton ibtTrend,
      @NonNull AppCompatImageButton ibtVibrationSwitch, @NonNull RoundImageView ivMeats,
      @NonNull LinearLayoutCompat llAlarm, @NonNull LinearLayoutCompat llContent,
      @NonNull LinearLayout llMeat, @NonNull TextView tvClockTime, @NonNull TextView tvHigh,
      @NonNull TextView tvLow, @NonNull AppCompatTextView tvPreset, @NonNull AppCompatTextView tvRare,
      @NonNull TextView tvTemp, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btProbe = btProbe;
    this.cpDoubleTemp = cpDoubleTemp;
    this.ibtAlarmSwitch = ibtAlarmSwitch;
    this.ibtClock = ibtClock;
    this.ibtTrend = ibtTrend;
    this.ibtVibrationSwitch = ibtVibrationSwitch;
    this.ivMeats = ivMeats;
    this.llAlarm = llAlarm;
    this.llContent = llContent;
    this.llMeat = llMeat;
    this.tvClockTime = tvClockTime;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvPreset = tvPreset;
    this.tvRare = tvRare;
    this.tvTemp = tvTemp;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Needs a ConstraintLayout root whose descendants carry all seventeen ids below. A missing id
   * raises a NullPointerException naming the first one not found. A root of another type raises a
   * ClassCastException, but only after every lookup has passed.
   */
  @NonNull
  public static NewDoubleProItemBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when the block is left early it still holds the id of the
    // view that was not found.
    int id;
    // Any break jumps past the return to the throw below, so only a complete set of views can
    // produce a binding.
    missingId: {
      id = R.id.bt_probe;
      // findChildViewById searches the views below rootView, so an id that sits on rootView itself
      // is not matched here.
      Button btProbe = ViewBindings.findChildViewById(rootView, id);
      if (btProbe == null) {
        break missingId;
      }

      id = R.id.cp_double_temp;
      AmCircleProgressView cpDoubleTemp = ViewBindings.findChildViewById(rootView, id);
      if (cpDoubleTemp == null) {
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

      id = R.id.tv_high;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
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

      // The root's type is first checked by this cast, after all lookups have succeeded.
      return new NewDoubleProItemBinding((ConstraintLayout) rootView, btProbe, cpDoubleTemp,
          ibtAlarmSwitch, ibtClock, ibtTrend, ibtVibrationSwitch, ivMeats, llAlarm, llContent,
          llMeat, tvClockTime, tvHigh, tvLow, tvPreset, tvRare, tvTemp, tvUnit);
    }
    // Example: if every lookup before tv_low succeeds and tv_low fails, id equals R.id.tv_low
    // here, and the message ends with the full resource name in the form package:id/tv_low.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
