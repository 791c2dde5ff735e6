/*
 * Holds typed references to the named child views of the tips layout, so the dialog reaches them
 * as fields instead of looking up IDs. bind is the only way to get one: it looks the IDs up in a
 * fixed order and either builds the binding with every view or throws naming the first one absent,
 * so a binding with missing views is never built.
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

/**
 * Binding for tp920tips. Alarm tips: the alarm part (icon, time, probe, tips) or the disconnect part.
 * It offers only bind, as the dialog inflates the layout itself.
 */
public final class Tp920tipsBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the view it is given and any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All the fields below are set once, and each is non-null because bind throws before
   * construction if any view is missing.
   */
  @NonNull
  public final LinearLayoutCompat alarmLayout;

  @NonNull
  public final AppCompatTextView alarmText;

  @NonNull
  public final AppCompatButton btAllow;

  @NonNull
  public final AppCompatButton btConfirm;

  @NonNull
  public final LinearLayoutCompat disconnectLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayoutCompat probeContainer;

  @NonNull
  public final AppCompatTextView probeName;

  @NonNull
  public final AppCompatTextView probeNumber;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView tipsText;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private Tp920tipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat alarmLayout, @NonNull AppCompatTextView alarmText,
      @NonNull AppCompatButton btAllow, @NonNull AppCompatButton btConfirm,
      @NonNull LinearLayoutCompat disconnectLayout, @NonNull AppCompatImageView icon,
      @NonNull LinearLayoutCompat probeContainer, @NonNull AppCompatTextView probeName,
      @NonNull AppCompatTextView probeNumber, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView tipsText) {
    this.rootView = rootView;
    this.alarmLayout = alarmLayout;
    this.alarmText = alarmText;
    this.btAllow = btAllow;
    this.btConfirm = btConfirm;
    this.disconnectLayout = disconnectLayout;
    this.icon = icon;
    this.probeContainer = probeContainer;
    this.probeName = probeName;
    this.probeNumber = probeNumber;
    this.timeText = timeText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static Tp920tipsBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Any break skips the return and falls through to the exception below.
    missingId: {
      id = R.id.alarm_layout;
      LinearLayoutCompat alarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmLayout == null) {
        break missingId;
      }

      id = R.id.alarm_text;
      AppCompatTextView alarmText = ViewBindings.findChildViewById(rootView, id);
      if (alarmText == null) {
        break missingId;
      }

      id = R.id.bt_allow;
      // A view with this ID but of a different type fails at this assignment with
      // ClassCastException, not with the missing-view error.
      AppCompatButton btAllow = ViewBindings.findChildViewById(rootView, id);
      if (btAllow == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      AppCompatButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.disconnect_layout;
      LinearLayoutCompat disconnectLayout = ViewBindings.findChildViewById(rootView, id);
      if (disconnectLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.probe_container;
      LinearLayoutCompat probeContainer = ViewBindings.findChildViewById(rootView, id);
      if (probeContainer == null) {
        break missingId;
      }

      id = R.id.probe_name;
      AppCompatTextView probeName = ViewBindings.findChildViewById(rootView, id);
      if (probeName == null) {
        break missingId;
      }

      id = R.id.probe_number;
      AppCompatTextView probeNumber = ViewBindings.findChildViewById(rootView, id);
      if (probeNumber == null) {
        break missingId;
      }

      id = R.id.time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tips_text;
      AppCompatTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded.
      return new Tp920tipsBinding((ConstraintLayout) rootView, alarmLayout, alarmText, btAllow,
          btConfirm, disconnectLayout, icon, probeContainer, probeName, probeNumber, timeText,
          tipsText);
    }
    // getResourceName gives the full name, with package, type and entry, for the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches it, so a layout lacking a required view fails for the caller of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
