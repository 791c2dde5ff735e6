/*
 * Gives typed, non-null references to the child views of the layout_tp960_pro_item layout, so
 * callers can read and update them without doing their own id lookups. inflate builds the view
 * tree from that layout, optionally adds it to a parent, and passes the root to bind. bind finds
 * each required child by id, one after another, and either hands them all to the private
 * constructor or throws, naming the first id it could not find. The resulting object keeps the
 * root ConstraintLayout and every found child in final fields, so it stays tied to the one tree it
 * was built from.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;
import cn.com.telnevia.thermbbq.activity.widget.CircleProgressView;
import cn.com.telnevia.thermbbq.activity.widget.RoundImageView;
import cn.com.telnevia.thermbbq.activity.widget.wheel.WheelView;

/**
 * Only bind creates instances, because the constructor is private; inflate also goes through bind.
 * Implementing ViewBinding lets code that handles bindings generically get the root through
 * getRoot without knowing this class.
 */
public final class LayoutTp960ProItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind fills it by casting the
   * view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like each public field below, this is set once in the constructor from the view bind found
   * under the matching id. It is never null afterwards, because bind throws before construction
   * when any lookup fails.
   */
  @NonNull
  public final ConstraintLayout clMeat;

  @NonNull
  public final ConstraintLayout clOfflineTips;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Declared as the app's CircleProgressView, so the view with id cp_single_temp must be of that
   * class or a subclass. A different type makes bind fail with ClassCastException at its typed
   * assignment, not with the missing-view exception.
   */
  @NonNull
  public final CircleProgressView cpSingleTemp;

  /**
   * The four switch buttons are typed as AppCompatImageButton, which is narrower than ImageButton,
   * so a plain ImageButton under these ids would not satisfy bind.
   */
  @NonNull
  public final AppCompatImageButton ibtAlarmAmbientSwitch;

  @NonNull
  public final AppCompatImageButton ibtAlarmSwitch;

  @NonNull
  public final AppCompatImageButton ibtVibrationAmbientSwitch;

  @NonNull
  public final AppCompatImageButton ibtVibrationSwitch;

  /**
   * Plain ImageView fields accept any ImageView subclass, including AppCompatImageView, so these
   * ids have looser type requirements than the AppCompatImageView fields.
   */
  @NonNull
  public final ImageView ivAlarm1;

  @NonNull
  public final ImageView ivAlarm2;

  @NonNull
  public final AppCompatImageView ivBatteryBox;

  @NonNull
  public final AppCompatImageView ivBatteryPro;

  @NonNull
  public final AppCompatImageView ivBox;

  @NonNull
  public final AppCompatImageView ivDisconnectDelete1;

  @NonNull
  public final AppCompatImageView ivDisconnectDelete2;

  @NonNull
  public final AppCompatImageView ivDisconnectDottedLine1;

  @NonNull
  public final AppCompatImageView ivDisconnectDottedLine2;

  @NonNull
  public final AppCompatImageView ivDisconnectDottedLine3;

  @NonNull
  public final AppCompatImageView ivDisconnectDottedLine4;

  @NonNull
  public final AppCompatImageView ivDottedLineLeft;

  @NonNull
  public final AppCompatImageView ivDottedLineRight;

  @NonNull
  public final ImageView ivEst;

  /**
   * ivIcon1 through ivIcon10 are declared among the other image fields, but they are the last
   * constructor parameters and the last lookups in bind. Field order has no effect; the
   * constructor and the call in bind must keep the same parameter order.
   */
  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivIcon4;

  @NonNull
  public final ImageView ivIcon5;

  @NonNull
  public final ImageView ivIcon6;

  @NonNull
  public final ImageView ivIcon7;

  @NonNull
  public final ImageView ivIcon8;

  @NonNull
  public final ImageView ivIcon9;

  @NonNull
  public final ImageView ivIcon10;

  @NonNull
  public final AppCompatImageView ivIphone11;

  @NonNull
  public final AppCompatImageView ivLine1;

  /**
   * RoundImageView is the app's own type. As with cpSingleTemp, the views under iv_meats and
   * iv_meats_ambient must be of that type for bind to succeed.
   */
  @NonNull
  public final RoundImageView ivMeats;

  @NonNull
  public final RoundImageView ivMeatsAmbient;

  @NonNull
  public final AppCompatImageView ivPro;

  @NonNull
  public final ImageView ivProX;

  @NonNull
  public final ImageView ivVibration1;

  @NonNull
  public final ImageView ivVibration2;

  /**
   * LinearLayoutCompat does not extend LinearLayout, so these fields and the LinearLayout fields
   * such as llMeat are not interchangeable. Changing a layout element from one kind to the other
   * requires changing the field type here and the local type in bind.
   */
  @NonNull
  public final LinearLayoutCompat llAlarm;

  @NonNull
  public final LinearLayoutCompat llAlarmAmbient;

  @NonNull
  public final LinearLayoutCompat llAmbientHigh;

  @NonNull
  public final LinearLayoutCompat llAmbientLow;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayoutCompat llContentAmbient;

  @NonNull
  public final LinearLayoutCompat llEst;

  /**
   * Typed as the framework LinearLayout, unlike the LinearLayoutCompat fields, so the view under
   * ll_meat must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout llMeat;

  @NonNull
  public final LinearLayout llMeatAmbient;

  @NonNull
  public final LinearLayout llPresetAmbient;

  @NonNull
  public final LinearLayoutCompat llProX;

  /**
   * AppCompatTextView extends TextView, so TextView fields like this one accept either class,
   * while the AppCompatTextView fields require the AppCompat class.
   */
  @NonNull
  public final TextView tvAlarm1;

  @NonNull
  public final TextView tvAlarm2;

  @NonNull
  public final AppCompatTextView tvAlarmTips1;

  @NonNull
  public final AppCompatTextView tvAlarmTips2;

  @NonNull
  public final AppCompatTextView tvBelow;

  @NonNull
  public final TextView tvEst;

  @NonNull
  public final TextView tvEtlBottom;

  @NonNull
  public final AppCompatTextView tvHigh;

  @NonNull
  public final TextView tvInternalTitle;

  @NonNull
  public final AppCompatTextView tvLow;

  @NonNull
  public final AppCompatTextView tvPreset;

  @NonNull
  public final AppCompatTextView tvPresetAmbient;

  @NonNull
  public final AppCompatTextView tvProX;

  @NonNull
  public final AppCompatTextView tvRare;

  @NonNull
  public final TextView tvTargetTemp;

  @NonNull
  public final TextView tvTargetTempUnit;

  @NonNull
  public final TextView tvTargetTitle;

  @NonNull
  public final AppCompatTextView tvTemp;

  @NonNull
  public final AppCompatTextView tvTempAmbient;

  @NonNull
  public final AppCompatTextView tvTempAmbientStar;

  @NonNull
  public final AppCompatTextView tvTempAmbientUnit;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final TextView tvVibration1;

  @NonNull
  public final TextView tvVibration2;

  /**
   * The two WheelView fields are the app's own type and, like the other custom views, must match
   * the layout element's class exactly or through a subclass.
   */
  @NonNull
  public final WheelView wvHighTemp;

  @NonNull
  public final WheelView wvLowTemp;

  /**
   * Reachable only from bind, which passes only views it has checked for null. Parameter order
   * does not follow field order: the ivIcon views come last, so any new parameter must be placed
   * in the same position in the call at the end of bind.
   */
  private LayoutTp960ProItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMeat, @NonNull ConstraintLayout clOfflineTips,
      @NonNull ConstraintLayout clTop, @NonNull CircleProgressView cpSingleTemp,
      @NonNull AppCompatImageButton ibtAlarmAmbientSwitch,
      @NonNull AppCompatImageButton ibtAlarmSwitch,
      @NonNull AppCompatImageButton ibtVibrationAmbientSwitch,
      @NonNull AppCompatImageButton ibtVibrationSwitch, @NonNull ImageView ivAlarm1,
      @NonNull ImageView ivAlarm2, @NonNull AppCompatImageView ivBatteryBox,
      @NonNull AppCompatImageView ivBatteryPro, @NonNull AppCompatImageView ivBox,
      @NonNull AppCompatImageView ivDisconnectDelete1,
      @NonNull AppCompatImageView ivDisconnectDelete2,
      @NonNull AppCompatImageView ivDisconnectDottedLine1,
      @NonNull AppCompatImageView ivDisconnectDottedLine2,
      @NonNull AppCompatImageView ivDisconnectDottedLine3,
      @NonNull AppCompatImageView ivDisconnectDottedLine4,
      @NonNull AppCompatImageView ivDottedLineLeft, @NonNull AppCompatImageView ivDottedLineRight,
      @NonNull ImageView ivEst, @NonNull AppCompatImageView ivIphone11,
      @NonNull AppCompatImageView ivLine1, @NonNull RoundImageView ivMeats,
      @NonNull RoundImageView ivMeatsAmbient, @NonNull AppCompatImageView ivPro,
      @NonNull ImageView ivProX, @NonNull ImageView ivVibration1,
      @NonNull ImageView ivVibration2, @NonNull LinearLayoutCompat llAlarm,
      @NonNull LinearLayoutCompat llAlarmAmbient, @NonNull LinearLayoutCompat llAmbientHigh,
      @NonNull LinearLayoutCompat llAmbientLow, @NonNull LinearLayoutCompat llContent,
      @NonNull LinearLayoutCompat llContentAmbient, @NonNull LinearLayoutCompat llEst,
      @NonNull LinearLayout llMeat, @NonNull LinearLayout llMeatAmbient,
      @NonNull LinearLayout llPresetAmbient, @NonNull LinearLayoutCompat llProX,
      @NonNull TextView tvAlarm1, @NonNull TextView tvAlarm2,
      @NonNull AppCompatTextView tvAlarmTips1, @NonNull AppCompatTextView tvAlarmTips2,
      @NonNull AppCompatTextView tvBelow, @NonNull TextView tvEst, @NonNull TextView tvEtlBottom,
      @NonNull AppCompatTextView tvHigh, @NonNull TextView tvInternalTitle,
      @NonNull AppCompatTextView tvLow, @NonNull AppCompatTextView tvPreset,
      @NonNull AppCompatTextView tvPresetAmbient, @NonNull AppCompatTextView tvProX,
      @NonNull AppCompatTextView tvRare, @NonNull TextView tvTargetTemp,
      @NonNull TextView tvTargetTempUnit, @NonNull TextView tvTargetTitle,
      @NonNull AppCompatTextView tvTemp, @NonNull AppCompatTextView tvTempAmbient,
      @NonNull AppCompatTextView tvTempAmbientStar, @NonNull AppCompatTextView tvTempAmbientUnit,
      @NonNull AppCompatTextView tvUnit, @NonNull TextView tvVibration1,
      @NonNull TextView tvVibration2, @NonNull WheelView wvHighTemp, @NonNull WheelView wvLowTemp,
      @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2, @NonNull ImageView ivIcon3, @NonNull ImageView ivIcon4, @NonNull ImageView ivIcon5,
      @NonNull ImageView ivIcon6, @NonNull ImageView ivIcon7, @NonNull ImageView ivIcon8, @NonNull ImageView ivIcon9, @NonNull ImageView ivIcon10) {
    // Each assignment stores a reference into the live view tree under rootView. No view is
    // copied, so changes made through a field show on screen.
    this.rootView = rootView;
    this.clMeat = clMeat;
    this.clOfflineTips = clOfflineTips;
    this.clTop = clTop;
    this.cpSingleTemp = cpSingleTemp;
    this.ibtAlarmAmbientSwitch = ibtAlarmAmbientSwitch;
    this.ibtAlarmSwitch = ibtAlarmSwitch;
    this.ibtVibrationAmbientSwitch = ibtVibrationAmbientSwitch;
    this.ibtVibrationSwitch = ibtVibrationSwitch;
    this.ivAlarm1 = ivAlarm1;
    this.ivAlarm2 = ivAlarm2;
    this.ivBatteryBox = ivBatteryBox;
    this.ivBatteryPro = ivBatteryPro;
    this.ivBox = ivBox;
    this.ivDisconnectDelete1 = ivDisconnectDelete1;
    this.ivDisconnectDelete2 = ivDisconnectDelete2;
    this.ivDisconnectDottedLine1 = ivDisconnectDottedLine1;
    this.ivDisconnectDottedLine2 = ivDisconnectDottedLine2;
    this.ivDisconnectDottedLine3 = ivDisconnectDottedLine3;
    this.ivDisconnectDottedLine4 = ivDisconnectDottedLine4;
    this.ivDottedLineLeft = ivDottedLineLeft;
    this.ivDottedLineRight = ivDottedLineRight;
    this.ivEst = ivEst;
    this.ivIphone11 = ivIphone11;
    this.ivLine1 = ivLine1;
    this.ivMeats = ivMeats;
    this.ivMeatsAmbient = ivMeatsAmbient;
    this.ivPro = ivPro;
    this.ivProX = ivProX;
    this.ivVibration1 = ivVibration1;
    this.ivVibration2 = ivVibration2;
    this.llAlarm = llAlarm;
    this.llAlarmAmbient = llAlarmAmbient;
    this.llAmbientHigh = llAmbientHigh;
    this.llAmbientLow = llAmbientLow;
    this.llContent = llContent;
    this.llContentAmbient = llContentAmbient;
    this.llEst = llEst;
    this.llMeat = llMeat;
    this.llMeatAmbient = llMeatAmbient;
    this.llPresetAmbient = llPresetAmbient;
    this.llProX = llProX;
    this.tvAlarm1 = tvAlarm1;
    this.tvAlarm2 = tvAlarm2;
    this.tvAlarmTips1 = tvAlarmTips1;
    this.tvAlarmTips2 = tvAlarmTips2;
    this.tvBelow = tvBelow;
    this.tvEst = tvEst;
    this.tvEtlBottom = tvEtlBottom;
    this.tvHigh = tvHigh;
    this.tvInternalTitle = tvInternalTitle;
    this.tvLow = tvLow;
    this.tvPreset = tvPreset;
    this.tvPresetAmbient = tvPresetAmbient;
    this.tvProX = tvProX;
    this.tvRare = tvRare;
    this.tvTargetTemp = tvTargetTemp;
    this.tvTargetTempUnit = tvTargetTempUnit;
    this.tvTargetTitle = tvTargetTitle;
    this.tvTemp = tvTemp;
    this.tvTempAmbient = tvTempAmbient;
    this.tvTempAmbientStar = tvTempAmbientStar;
    this.tvTempAmbientUnit = tvTempAmbientUnit;
    this.tvUnit = tvUnit;
    this.tvVibration1 = tvVibration1;
    this.tvVibration2 = tvVibration2;
    this.wvHighTemp = wvHighTemp;
    this.wvLowTemp = wvLowTemp;
    // Assigned last because they are the trailing constructor parameters; bind looks them up in
    // the same order.
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivIcon5 = ivIcon5;
    this.ivIcon6 = ivIcon6;
    this.ivIcon7 = ivIcon7;
    this.ivIcon8 = ivIcon8;
    this.ivIcon9 = ivIcon9;
    this.ivIcon10 = ivIcon10;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument, the same object on every call.
   * This is the view to place in a parent or show on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.layout_tp960_pro_item and binds it. parent may be null only when
   * attachToParent is false; with attachToParent true and a null parent, parent.addView throws
   * NullPointerException after inflation.
   */
  @NonNull
  public static LayoutTp960ProItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent. With a
    // non-null parent, the inflater still creates layout params from it, so the root gets sizing
    // suited to that parent even when it is not attached.
    View root = inflater.inflate(R.layout.layout_tp960_pro_item, parent, false);
    // addView keeps the layout params set during inflation, so attaching here has the same effect
    // as letting the inflater attach, while root stays the view handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing, the exception is thrown
    // with root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants include all the required ids, not only one produced by
   * inflate; rootView itself must be a ConstraintLayout because it becomes the root field. Each
   * findChildViewById call searches the children of rootView and their descendants, not rootView
   * itself. Each call searches again from the start, so the lookups share no work.
   */
  @NonNull
  public static LayoutTp960ProItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup a single exit: break skips the return and lands
    // on the error path with id still set to the id that failed. The label shares its name with
    // the String declared after the block, which Java allows because labels and variables live in
    // separate namespaces. The block can end without returning only through a break that follows
    // an assignment, so id is definitely assigned afterwards.
    missingId: {
      // Lookups run in a fixed order and stop at the first failure. For example, if only tv_rare
      // is absent, every lookup before it succeeds and break leaves with id equal to R.id.tv_rare.
      // The message then ends with id/tv_rare, and later ids are never checked.
      id = R.id.cl_meat;
      ConstraintLayout clMeat = ViewBindings.findChildViewById(rootView, id);
      if (clMeat == null) {
        break missingId;
      }

      id = R.id.cl_offline_tips;
      ConstraintLayout clOfflineTips = ViewBindings.findChildViewById(rootView, id);
      if (clOfflineTips == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      // The typed local causes the result of findChildViewById to be cast to CircleProgressView
      // here. A view of another class under this id therefore throws ClassCastException at this
      // line instead of breaking to the missing-view path.
      id = R.id.cp_single_temp;
      CircleProgressView cpSingleTemp = ViewBindings.findChildViewById(rootView, id);
      if (cpSingleTemp == null) {
        break missingId;
      }

      id = R.id.ibt_alarm_ambient_switch;
      AppCompatImageButton ibtAlarmAmbientSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ibtAlarmAmbientSwitch == null) {
        break missingId;
      }

      id = R.id.ibt_alarm_switch;
      AppCompatImageButton ibtAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ibtAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.ibt_vibration_ambient_switch;
      AppCompatImageButton ibtVibrationAmbientSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ibtVibrationAmbientSwitch == null) {
        break missingId;
      }

      id = R.id.ibt_vibration_switch;
      AppCompatImageButton ibtVibrationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ibtVibrationSwitch == null) {
        break missingId;
      }

      id = R.id.iv_alarm1;
      ImageView ivAlarm1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm1 == null) {
        break missingId;
      }

      id = R.id.iv_alarm2;
      ImageView ivAlarm2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm2 == null) {
        break missingId;
      }

      id = R.id.iv_battery_box;
      AppCompatImageView ivBatteryBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryBox == null) {
        break missingId;
      }

      id = R.id.iv_battery_pro;
      AppCompatImageView ivBatteryPro = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryPro == null) {
        break missingId;
      }

      id = R.id.iv_box;
      AppCompatImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.iv_disconnect_delete1;
      AppCompatImageView ivDisconnectDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnectDelete1 == null) {
        break missingId;
      }

      id = R.id.iv_disconnect_delete2;
      AppCompatImageView ivDisconnectDelete2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnectDelete2 == null) {
        break missingId;
      }

      id = R.id.iv_disconnect_dotted_line1;
      AppCompatImageView ivDisconnectDottedLine1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnectDottedLine1 == null) {
        break missingId;
      }

      id = R.id.iv_disconnect_dotted_line2;
      AppCompatImageView ivDisconnectDottedLine2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnectDottedLine2 == null) {
        break missingId;
      }

      id = R.id.iv_disconnect_dotted_line3;
      AppCompatImageView ivDisconnectDottedLine3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnectDottedLine3 == null) {
        break missingId;
      }

      id = R.id.iv_disconnect_dotted_line4;
      AppCompatImageView ivDisconnectDottedLine4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnectDottedLine4 == null) {
        break missingId;
      }

      id = R.id.iv_dotted_line_left;
      AppCompatImageView ivDottedLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivDottedLineLeft == null) {
        break missingId;
      }

      id = R.id.iv_dotted_line_right;
      AppCompatImageView ivDottedLineRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDottedLineRight == null) {
        break missingId;
      }

      id = R.id.iv_est;
      ImageView ivEst = ViewBindings.findChildViewById(rootView, id);
      if (ivEst == null) {
        break missingId;
      }

      id = R.id.iv_iphone11;
      AppCompatImageView ivIphone11 = ViewBindings.findChildViewById(rootView, id);
      if (ivIphone11 == null) {
        break missingId;
      }

      id = R.id.iv_line1;
      AppCompatImageView ivLine1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLine1 == null) {
        break missingId;
      }

      // The same typed-cast rule holds for RoundImageView: an existing view of the wrong class
      // fails here with ClassCastException, not with the missing-view message.
      id = R.id.iv_meats;
      RoundImageView ivMeats = ViewBindings.findChildViewById(rootView, id);
      if (ivMeats == null) {
        break missingId;
      }

      id = R.id.iv_meats_ambient;
      RoundImageView ivMeatsAmbient = ViewBindings.findChildViewById(rootView, id);
      if (ivMeatsAmbient == null) {
        break missingId;
      }

      id = R.id.iv_pro;
      AppCompatImageView ivPro = ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.iv_pro_x;
      ImageView ivProX = ViewBindings.findChildViewById(rootView, id);
      if (ivProX == null) {
        break missingId;
      }

      id = R.id.iv_vibration1;
      ImageView ivVibration1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVibration1 == null) {
        break missingId;
      }

      id = R.id.iv_vibration2;
      ImageView ivVibration2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVibration2 == null) {
        break missingId;
      }

      // If the layout has two views with the same id, the search returns whichever one it reaches
      // first, so the binding holds only that one.
      id = R.id.ll_alarm;
      LinearLayoutCompat llAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llAlarm == null) {
        break missingId;
      }

      id = R.id.ll_alarm_ambient;
      LinearLayoutCompat llAlarmAmbient = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmAmbient == null) {
        break missingId;
      }

      id = R.id.ll_ambient_high;
      LinearLayoutCompat llAmbientHigh = ViewBindings.findChildViewById(rootView, id);
      if (llAmbientHigh == null) {
        break missingId;
      }

      id = R.id.ll_ambient_low;
      LinearLayoutCompat llAmbientLow = ViewBindings.findChildViewById(rootView, id);
      if (llAmbientLow == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_content_ambient;
      LinearLayoutCompat llContentAmbient = ViewBindings.findChildViewById(rootView, id);
      if (llContentAmbient == null) {
        break missingId;
      }

      id = R.id.ll_est;
      LinearLayoutCompat llEst = ViewBindings.findChildViewById(rootView, id);
      if (llEst == null) {
        break missingId;
      }

      id = R.id.ll_meat;
      LinearLayout llMeat = ViewBindings.findChildViewById(rootView, id);
      if (llMeat == null) {
        break missingId;
      }

      id = R.id.ll_meat_ambient;
      LinearLayout llMeatAmbient = ViewBindings.findChildViewById(rootView, id);
      if (llMeatAmbient == null) {
        break missingId;
      }

      id = R.id.ll_preset_ambient;
      LinearLayout llPresetAmbient = ViewBindings.findChildViewById(rootView, id);
      if (llPresetAmbient == null) {
        break missingId;
      }

      id = R.id.ll_pro_x;
      LinearLayoutCompat llProX = ViewBindings.findChildViewById(rootView, id);
      if (llProX == null) {
        break missingId;
      }

      id = R.id.tv_alarm1;
      TextView tvAlarm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm1 == null) {
        break missingId;
      }

      id = R.id.tv_alarm2;
      TextView tvAlarm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm2 == null) {
        break missingId;
      }

      id = R.id.tv_alarm_tips1;
      AppCompatTextView tvAlarmTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTips1 == null) {
        break missingId;
      }

      id = R.id.tv_alarm_tips2;
      AppCompatTextView tvAlarmTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTips2 == null) {
        break missingId;
      }

      id = R.id.tv_below;
      AppCompatTextView tvBelow = ViewBindings.findChildViewById(rootView, id);
      if (tvBelow == null) {
        break missingId;
      }

      id = R.id.tv_est;
      TextView tvEst = ViewBindings.findChildViewById(rootView, id);
      if (tvEst == null) {
        break missingId;
      }

      id = R.id.tv_etl_bottom;
      TextView tvEtlBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvEtlBottom == null) {
        break missingId;
      }

      id = R.id.tv_high;
      AppCompatTextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_internal_title;
      TextView tvInternalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInternalTitle == null) {
        break missingId;
      }

      id = R.id.tv_low;
      AppCompatTextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_preset;
      AppCompatTextView tvPreset = ViewBindings.findChildViewById(rootView, id);
      if (tvPreset == null) {
        break missingId;
      }

      id = R.id.tv_preset_ambient;
      AppCompatTextView tvPresetAmbient = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetAmbient == null) {
        break missingId;
      }

      id = R.id.tv_pro_x;
      AppCompatTextView tvProX = ViewBindings.findChildViewById(rootView, id);
      if (tvProX == null) {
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

      id = R.id.tv_target_title;
      TextView tvTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTitle == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      AppCompatTextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_ambient;
      AppCompatTextView tvTempAmbient = ViewBindings.findChildViewById(rootView, id);
      if (tvTempAmbient == null) {
        break missingId;
      }

      id = R.id.tv_temp_ambient_star;
      AppCompatTextView tvTempAmbientStar = ViewBindings.findChildViewById(rootView, id);
      if (tvTempAmbientStar == null) {
        break missingId;
      }

      id = R.id.tv_temp_ambient_unit;
      AppCompatTextView tvTempAmbientUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempAmbientUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_vibration1;
      TextView tvVibration1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVibration1 == null) {
        break missingId;
      }

      id = R.id.tv_vibration2;
      TextView tvVibration2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVibration2 == null) {
        break missingId;
      }

      // The WheelView lookups, like the other custom types, only check that the view exists and
      // has the right class. bind does no setup of the wheels, leaving all configuration to the
      // caller.
      id = R.id.wv_high_temp;
      WheelView wvHighTemp = ViewBindings.findChildViewById(rootView, id);
      if (wvHighTemp == null) {
        break missingId;
      }

      id = R.id.wv_low_temp;
      WheelView wvLowTemp = ViewBindings.findChildViewById(rootView, id);
      if (wvLowTemp == null) {
        break missingId;
      }

      // The ivIcon lookups come after all the others, matching their position as the trailing
      // constructor parameters.
      id = R.id.iv_icon1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_icon3;
      ImageView ivIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_icon4;
      ImageView ivIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon4 == null) {
        break missingId;
      }

      id = R.id.iv_icon5;
      ImageView ivIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon5 == null) {
        break missingId;
      }

      id = R.id.iv_icon6;
      ImageView ivIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon6 == null) {
        break missingId;
      }

      id = R.id.iv_icon7;
      ImageView ivIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon7 == null) {
        break missingId;
      }

      id = R.id.iv_icon8;
      ImageView ivIcon8 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon8 == null) {
        break missingId;
      }

      id = R.id.iv_icon9;
      ImageView ivIcon9 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon9 == null) {
        break missingId;
      }

      id = R.id.iv_icon10;
      ImageView ivIcon10 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon10 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast needs rootView itself to be a
      // ConstraintLayout, and it runs after all lookups, so a wrongly typed root shows up as
      // ClassCastException here only when every child is present. Arguments must keep the
      // constructor's parameter order, with the ivIcon views last.
      return new LayoutTp960ProItemBinding((ConstraintLayout) rootView, clMeat, clOfflineTips,
          clTop, cpSingleTemp, ibtAlarmAmbientSwitch, ibtAlarmSwitch, ibtVibrationAmbientSwitch,
          ibtVibrationSwitch, ivAlarm1, ivAlarm2, ivBatteryBox, ivBatteryPro, ivBox,
          ivDisconnectDelete1, ivDisconnectDelete2, ivDisconnectDottedLine1, ivDisconnectDottedLine2,
          ivDisconnectDottedLine3, ivDisconnectDottedLine4, ivDottedLineLeft, ivDottedLineRight,
          ivEst, ivIphone11, ivLine1, ivMeats, ivMeatsAmbient, ivPro, ivProX, ivVibration1,
          ivVibration2, llAlarm, llAlarmAmbient, llAmbientHigh, llAmbientLow, llContent,
          llContentAmbient, llEst, llMeat, llMeatAmbient, llPresetAmbient, llProX, tvAlarm1,
          tvAlarm2, tvAlarmTips1, tvAlarmTips2, tvBelow, tvEst, tvEtlBottom, tvHigh, tvInternalTitle,
          tvLow, tvPreset, tvPresetAmbient, tvProX, tvRare, tvTargetTemp, tvTargetTempUnit,
          tvTargetTitle, tvTemp, tvTempAmbient, tvTempAmbientStar, tvTempAmbientUnit, tvUnit,
          tvVibration1, tvVibration2, wvHighTemp, wvLowTemp, ivIcon1, ivIcon2, ivIcon3, ivIcon4,
          ivIcon5, ivIcon6, ivIcon7, ivIcon8, ivIcon9, ivIcon10);
    }
    // id is always one of the R.id values assigned above, so the name resolves in the form
    // package:type/entry, e.g. cn.com.telnevia.thermbbq:id/cl_meat.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, and no binding object is created in this case. getResourceName
    // turns the integer id into its resource name, so the NullPointerException names the missing
    // view instead of showing a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
