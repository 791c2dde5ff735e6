/*
 * Wraps an inflated dialog layout whose root is a ConstraintLayout and exposes its buttons, image,
 * text views and nested layouts as final fields. The static bind method is the only way to build
 * an instance. It looks up each child by resource ID in a fixed order and throws at the first one
 * that is absent. Otherwise it hands every view it found to the private constructor. getRoot then
 * returns the same root view that was passed to bind, so callers can attach it to a dialog.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;

public final class Tp96xProDialogBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; typed as ConstraintLayout because bind casts
   * the passed view to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btAlarms;

  @NonNull
  public final AppCompatButton btOk;

  @NonNull
  public final ConstraintLayout clOk;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final LinearLayoutCompat llPre;

  @NonNull
  public final LinearLayoutCompat llProAlarm;

  @NonNull
  public final AppCompatTextView tvAlarmContent;

  @NonNull
  public final AppCompatTextView tvAlarmTips;

  @NonNull
  public final AppCompatTextView tvAlarmTitle;

  @NonNull
  public final AppCompatTextView tvLocaltime;

  @NonNull
  public final AppCompatTextView tvMeatName;

  @NonNull
  public final AppCompatTextView tvNewTips;

  @NonNull
  public final AppCompatTextView tvProId;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked each view for null; the
   * public fields therefore stay non-null for the life of the binding.
   */
  private Tp96xProDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btAlarms,
      @NonNull AppCompatButton btOk, @NonNull ConstraintLayout clOk,
      @NonNull AppCompatImageView ivTitle, @NonNull LinearLayoutCompat llPre,
      @NonNull LinearLayoutCompat llProAlarm, @NonNull AppCompatTextView tvAlarmContent,
      @NonNull AppCompatTextView tvAlarmTips, @NonNull AppCompatTextView tvAlarmTitle,
      @NonNull AppCompatTextView tvLocaltime, @NonNull AppCompatTextView tvMeatName,
      @NonNull AppCompatTextView tvNewTips, @NonNull AppCompatTextView tvProId,
      @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btAlarms = btAlarms;
    this.btOk = btOk;
    this.clOk = clOk;
    this.ivTitle = ivTitle;
    this.llPre = llPre;
    this.llProAlarm = llProAlarm;
    this.tvAlarmContent = tvAlarmContent;
    this.tvAlarmTips = tvAlarmTips;
    this.tvAlarmTitle = tvAlarmTitle;
    this.tvLocaltime = tvLocaltime;
    this.tvMeatName = tvMeatName;
    this.tvNewTips = tvNewTips;
    this.tvProId = tvProId;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a view already inflated from the dialog layout and does not inflate anything itself; the
   * lookups search beneath rootView for each required ID.
   */
  @NonNull
  public static Tp96xProDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it still names the view that was
    // not found.
    int id;
    // Each break leaves this labeled block and skips the return, landing on the error path below;
    // lookups after the first missing view never run.
    missingId: {
      id = R.id.bt_alarms;
      AppCompatButton btAlarms = ViewBindings.findChildViewById(rootView, id);
      if (btAlarms == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      AppCompatButton btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.cl_ok;
      ConstraintLayout clOk = ViewBindings.findChildViewById(rootView, id);
      if (clOk == null) {
        break missingId;
      }

      id = R.id.iv_title;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_pre;
      LinearLayoutCompat llPre = ViewBindings.findChildViewById(rootView, id);
      if (llPre == null) {
        break missingId;
      }

      id = R.id.ll_pro_alarm;
      LinearLayoutCompat llProAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llProAlarm == null) {
        break missingId;
      }

      id = R.id.tv_alarm_content;
      AppCompatTextView tvAlarmContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmContent == null) {
        break missingId;
      }

      id = R.id.tv_alarm_tips;
      AppCompatTextView tvAlarmTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTips == null) {
        break missingId;
      }

      id = R.id.tv_alarm_title;
      AppCompatTextView tvAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTitle == null) {
        break missingId;
      }

      id = R.id.tv_localtime;
      AppCompatTextView tvLocaltime = ViewBindings.findChildViewById(rootView, id);
      if (tvLocaltime == null) {
        break missingId;
      }

      id = R.id.tv_meat_name;
      AppCompatTextView tvMeatName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeatName == null) {
        break missingId;
      }

      id = R.id.tv_newTips;
      AppCompatTextView tvNewTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTips == null) {
        break missingId;
      }

      id = R.id.tv_pro_id;
      AppCompatTextView tvProId = ViewBindings.findChildViewById(rootView, id);
      if (tvProId == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the cast throws ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new Tp96xProDialogBinding((ConstraintLayout) rootView, btAlarms, btOk, clOk, ivTitle,
          llPre, llProAlarm, tvAlarmContent, tvAlarmTips, tvAlarmTitle, tvLocaltime, tvMeatName,
          tvNewTips, tvProId, tvTips, tvTitle);
    }
    // Turns the numeric ID into its full resource name for the message. For example, if
    // tv_meat_name is absent, the ten lookups before it succeeded, id still equals
    // R.id.tv_meat_name, and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
