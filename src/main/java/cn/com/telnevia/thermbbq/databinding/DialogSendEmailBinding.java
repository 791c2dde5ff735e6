/*
 * Typed holder for an already inflated dialog: bind resolves six required children by id (two
 * buttons, a LinearLayoutCompat, an email edit text, an image and a title) and bundles them with
 * the root, or throws NullPointerException naming the first missing id. There is no inflate method
 * here, so the caller supplies the View.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;

public final class DialogSendEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btAllow;

  @NonNull
  public final AppCompatButton btNotAllow;

  @NonNull
  public final LinearLayoutCompat clOk;

  @NonNull
  public final AppCompatEditText etEmailAddress;

  @NonNull
  public final AppCompatImageView ivOver;

  @NonNull
  public final AppCompatTextView tvAlarmTitle;

  /**
   * Private; the only caller is bind, after each argument has passed its null check.
   */
  private DialogSendEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btAllow, @NonNull AppCompatButton btNotAllow,
      @NonNull LinearLayoutCompat clOk, @NonNull AppCompatEditText etEmailAddress,
      @NonNull AppCompatImageView ivOver, @NonNull AppCompatTextView tvAlarmTitle) {
    this.rootView = rootView;
    this.btAllow = btAllow;
    this.btNotAllow = btNotAllow;
    this.clOk = clOk;
    this.etEmailAddress = etEmailAddress;
    this.ivOver = ivOver;
    this.tvAlarmTitle = tvAlarmTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendEmailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Any failed check breaks out of this block to the shared throw below; success returns from
    // inside.
    missingId: {
      id = R.id.bt_allow;
      AppCompatButton btAllow = ViewBindings.findChildViewById(rootView, id);
      if (btAllow == null) {
        break missingId;
      }

      id = R.id.bt_not_allow;
      AppCompatButton btNotAllow = ViewBindings.findChildViewById(rootView, id);
      if (btNotAllow == null) {
        break missingId;
      }

      id = R.id.cl_ok;
      LinearLayoutCompat clOk = ViewBindings.findChildViewById(rootView, id);
      if (clOk == null) {
        break missingId;
      }

      // The generic lookup is assigned to AppCompatEditText, so a view of another type under this
      // id throws ClassCastException rather than returning null.
      id = R.id.et_email_address;
      AppCompatEditText etEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAddress == null) {
        break missingId;
      }

      id = R.id.iv_over;
      AppCompatImageView ivOver = ViewBindings.findChildViewById(rootView, id);
      if (ivOver == null) {
        break missingId;
      }

      id = R.id.tv_alarm_title;
      AppCompatTextView tvAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTitle == null) {
        break missingId;
      }

      // The cast assumes the given root is a ConstraintLayout; otherwise ClassCastException is
      // thrown here.
      return new DialogSendEmailBinding((ConstraintLayout) rootView, btAllow, btNotAllow, clOk,
          etEmailAddress, ivOver, tvAlarmTitle);
    }
    // id names the first failure in lookup order: if bt_not_allow and tv_alarm_title are both
    // missing, only bt_not_allow is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
