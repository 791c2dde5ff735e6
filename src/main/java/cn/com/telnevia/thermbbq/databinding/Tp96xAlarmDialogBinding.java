/*
 * Gives the alarm dialog typed fields for its two buttons and its text. bind finds each ID under
 * the given root in order and builds the binding only when all three are present; otherwise it
 * throws, naming the first one missing, so the fields are never null.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;

/**
 * Binding for tp96x_alarm_dialog. Over-temperature alarm: its tips and a confirm or a dismiss button.
 * It offers only bind, as the dialog inflates the layout itself.
 */
public final class Tp96xAlarmDialogBinding implements ViewBinding {
  /**
   * bind casts the root it is given, so a root that isn't a ConstraintLayout fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatButton dismissButton;

  @NonNull
  public final AppCompatTextView tipsText;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private Tp96xAlarmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull AppCompatButton dismissButton,
      @NonNull AppCompatTextView tipsText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.dismissButton = dismissButton;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Tp96xAlarmDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor and reaches the exception below.
    missingId: {
      // id is set before each lookup, so when that lookup fails it names the ID that was not
      // found.
      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      AppCompatButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.tips_text;
      AppCompatTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // Reached only when none of the lookups broke out of the block.
      return new Tp96xAlarmDialogBinding((ConstraintLayout) rootView, confirmButton, dismissButton,
          tipsText);
    }
    // The message carries the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
