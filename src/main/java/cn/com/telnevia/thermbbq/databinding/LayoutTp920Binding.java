/*
 * Holds typed references to the twenty-one child views of the layout_tp920 layout plus its
 * LinearLayoutCompat root. inflate creates the view tree from that layout and passes its root to
 * bind. bind looks each child up by id in a fixed order and, only when every lookup succeeds,
 * calls the private constructor, which stores the views in final fields. Callers then read the
 * public fields instead of calling findViewById themselves. The first absent child aborts binding
 * with a NullPointerException that names its resource id.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;
import cn.com.telnevia.thermbbq.activity.widget.RoundImageView;

public final class LayoutTp920Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * All public view fields are final and assigned once from bind, so they keep pointing at the
   * views found then; a freshly inflated tree needs a fresh binding.
   */
  @NonNull
  public final AppCompatButton btProbe1;

  @NonNull
  public final AppCompatImageButton ibtAlarmSwitch;

  @NonNull
  public final AppCompatImageButton ibtClock1;

  @NonNull
  public final AppCompatImageButton ibtTrend1;

  @NonNull
  public final AppCompatImageButton ibtVibrationSwitch;

  @NonNull
  public final AppCompatImageView ivMaxTemp1;

  /**
   * Unlike its neighbours, this child must be the project's RoundImageView; a view of another
   * class under iv_meats would fail the typed assignment in bind with a ClassCastException.
   */
  @NonNull
  public final RoundImageView ivMeats;

  @NonNull
  public final AppCompatImageView ivMinTemp1;

  @NonNull
  public final AppCompatImageView ivTempBg1;

  @NonNull
  public final LinearLayoutCompat llAlarm;

  @NonNull
  public final LinearLayoutCompat llDesTemp1;

  @NonNull
  public final LinearLayoutCompat llMeat;

  @NonNull
  public final AppCompatTextView tvClockTime1;

  @NonNull
  public final AppCompatTextView tvEst1;

  @NonNull
  public final AppCompatTextView tvMaxTemp1;

  @NonNull
  public final AppCompatTextView tvMinTemp1;

  @NonNull
  public final AppCompatTextView tvPreset;

  @NonNull
  public final AppCompatTextView tvRare;

  @NonNull
  public final AppCompatTextView tvTargetTemp1;

  @NonNull
  public final AppCompatTextView tvTemp1;

  @NonNull
  public final AppCompatTextView tvUnit1;

  /**
   * Private, so instances come only from bind; the many same-typed AppCompatTextView parameters
   * mean a swapped argument in that call would compile yet wire the wrong views, so keep both
   * lists in the same order.
   */
  private LayoutTp920Binding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatButton btProbe1,
      @NonNull AppCompatImageButton ibtAlarmSwitch, @NonNull AppCompatImageButton ibtClock1,
      @NonNull AppCompatImageButton ibtTrend1, @NonNull AppCompatImageButton ibtVibrationSwitch,
      @NonNull AppCompatImageView ivMaxTemp1, @NonNull RoundImageView ivMeats,
      @NonNull AppCompatImageView ivMinTemp1, @NonNull AppCompatImageView ivTempBg1,
      @NonNull LinearLayoutCompat llAlarm, @NonNull LinearLayoutCompat llDesTemp1,
      @NonNull LinearLayoutCompat llMeat, @NonNull AppCompatTextView tvClockTime1,
      @NonNull AppCompatTextView tvEst1, @NonNull AppCompatTextView tvMaxTemp1,
      @NonNull AppCompatTextView tvMinTemp1, @NonNull AppCompatTextView tvPreset,
      @NonNull AppCompatTextView tvRare, @NonNull AppCompatTextView tvTargetTemp1,
      @NonNull AppCompatTextView tvTemp1, @NonNull AppCompatTextView tvUnit1) {
    this.rootView = rootView;
    this.btProbe1 = btProbe1;
    this.ibtAlarmSwitch = ibtAlarmSwitch;
    this.ibtClock1 = ibtClock1;
    this.ibtTrend1 = ibtTrend1;
    this.ibtVibrationSwitch = ibtVibrationSwitch;
    this.ivMaxTemp1 = ivMaxTemp1;
    this.ivMeats = ivMeats;
    this.ivMinTemp1 = ivMinTemp1;
    this.ivTempBg1 = ivTempBg1;
    this.llAlarm = llAlarm;
    this.llDesTemp1 = llDesTemp1;
    this.llMeat = llMeat;
    this.tvClockTime1 = tvClockTime1;
    this.tvEst1 = tvEst1;
    this.tvMaxTemp1 = tvMaxTemp1;
    this.tvMinTemp1 = tvMinTemp1;
    this.tvPreset = tvPreset;
    this.tvRare = tvRare;
    this.tvTargetTemp1 = tvTargetTemp1;
    this.tvTemp1 = tvTemp1;
    this.tvUnit1 = tvUnit1;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout's own root and not parent,
   * letting bind search the right tree; parent still supplies the layout parameters, and
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static LayoutTp920Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tp920, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTp920Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Every lookup follows one pattern: record the id, search beneath rootView, and break out on
    // null, which skips the return and falls through to the error path. For example, if tv_rare
    // and tv_unit1 are both absent, the break happens at tv_rare and tv_unit1 is never searched.
    missingId: {
      id = R.id.bt_probe1;
      // findChildViewById is generic, so its result is cast to the local's declared type; a view
      // of another class under bt_probe1 raises ClassCastException here rather than yielding null.
      AppCompatButton btProbe1 = ViewBindings.findChildViewById(rootView, id);
      if (btProbe1 == null) {
        break missingId;
      }

      id = R.id.ibt_alarm_switch;
      AppCompatImageButton ibtAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ibtAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.ibt_clock1;
      AppCompatImageButton ibtClock1 = ViewBindings.findChildViewById(rootView, id);
      if (ibtClock1 == null) {
        break missingId;
      }

      id = R.id.ibt_trend1;
      AppCompatImageButton ibtTrend1 = ViewBindings.findChildViewById(rootView, id);
      if (ibtTrend1 == null) {
        break missingId;
      }

      id = R.id.ibt_vibration_switch;
      AppCompatImageButton ibtVibrationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ibtVibrationSwitch == null) {
        break missingId;
      }

      id = R.id.iv_maxTemp1;
      AppCompatImageView ivMaxTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMaxTemp1 == null) {
        break missingId;
      }

      id = R.id.iv_meats;
      RoundImageView ivMeats = ViewBindings.findChildViewById(rootView, id);
      if (ivMeats == null) {
        break missingId;
      }

      id = R.id.iv_minTemp1;
      AppCompatImageView ivMinTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMinTemp1 == null) {
        break missingId;
      }

      id = R.id.iv_temp_bg1;
      AppCompatImageView ivTempBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTempBg1 == null) {
        break missingId;
      }

      id = R.id.ll_alarm;
      LinearLayoutCompat llAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llAlarm == null) {
        break missingId;
      }

      id = R.id.ll_desTemp1;
      LinearLayoutCompat llDesTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (llDesTemp1 == null) {
        break missingId;
      }

      id = R.id.ll_meat;
      LinearLayoutCompat llMeat = ViewBindings.findChildViewById(rootView, id);
      if (llMeat == null) {
        break missingId;
      }

      id = R.id.tv_clock_time1;
      AppCompatTextView tvClockTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvClockTime1 == null) {
        break missingId;
      }

      id = R.id.tv_est1;
      AppCompatTextView tvEst1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEst1 == null) {
        break missingId;
      }

      id = R.id.tv_maxTemp1;
      AppCompatTextView tvMaxTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTemp1 == null) {
        break missingId;
      }

      id = R.id.tv_minTemp1;
      AppCompatTextView tvMinTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTemp1 == null) {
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

      id = R.id.tv_target_temp1;
      AppCompatTextView tvTargetTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTemp1 == null) {
        break missingId;
      }

      id = R.id.tv_temp1;
      AppCompatTextView tvTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp1 == null) {
        break missingId;
      }

      id = R.id.tv_unit1;
      AppCompatTextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit1 == null) {
        break missingId;
      }

      // rootView is cast only after all twenty-one children are found, so a root that is not a
      // LinearLayoutCompat is detected last, with a ClassCastException.
      return new LayoutTp920Binding((LinearLayoutCompat) rootView, btProbe1, ibtAlarmSwitch,
          ibtClock1, ibtTrend1, ibtVibrationSwitch, ivMaxTemp1, ivMeats, ivMinTemp1, ivTempBg1,
          llAlarm, llDesTemp1, llMeat, tvClockTime1, tvEst1, tvMaxTemp1, tvMinTemp1, tvPreset,
          tvRare, tvTargetTemp1, tvTemp1, tvUnit1);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/tv_unit1, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
