/*
 * Makes the typed view holder for the general two-button dialog: bind takes the inflated root,
 * finds the allow and refuse buttons and the title and message texts beneath it, and returns one
 * binding holding all four plus the root. The dialog then fills tvTitle and tvMessage and reads
 * the button fields; no view is looked up after bind.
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
 * Binding for tp96x_others_dialog. Two-button dialog: title, message, allow and refuse.
 * It offers only bind, as the dialog inflates the layout itself.
 */
public final class Tp96xOthersDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btAllow;

  @NonNull
  public final AppCompatButton btRefuse;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind, which has checked every view, is the only way to build one; each field is
   * therefore never null.
   */
  private Tp96xOthersDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btAllow, @NonNull AppCompatButton btRefuse,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btAllow = btAllow;
    this.btRefuse = btRefuse;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Tp96xOthersDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_allow;
      AppCompatButton btAllow = ViewBindings.findChildViewById(rootView, id);
      if (btAllow == null) {
        break missingId;
      }

      id = R.id.bt_refuse;
      AppCompatButton btRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btRefuse == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new Tp96xOthersDialogBinding((ConstraintLayout) rootView, btAllow, btRefuse, tvMessage,
          tvTitle);
    }
    // Reached only through a break: id is the first missing of bt_allow, bt_refuse, tv_message and
    // tv_title in that order, and getResourceName turns it into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
