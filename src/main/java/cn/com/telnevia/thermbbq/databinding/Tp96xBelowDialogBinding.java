/*
 * Gives the notice dialog typed fields for its title, message, confirm button and close button.
 * bind looks up four IDs in a fixed order and returns a complete binding, or throws a
 * NullPointerException carrying the full name of the first ID not found, so no field is ever null.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;

/**
 * Binding for tp96x_below_dialog. Notice dialog: title, message, a confirm button and a close button.
 * It offers only bind, as the dialog inflates the layout itself.
 */
public final class Tp96xBelowDialogBinding implements ViewBinding {
  /**
   * Set from the view handed to bind, cast to ConstraintLayout, so any other root type fails in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btConfirm;

  /**
   * An image button, so a plain button with this ID would fail the typed assignment in bind.
   */
  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; only bind calls it, once all four views are found.
   */
  private Tp96xBelowDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btConfirm, @NonNull AppCompatImageButton closeButton,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.closeButton = closeButton;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Tp96xBelowDialogBinding bind(@NonNull View rootView) {
    // Kept outside the block so the exception below can still read the last ID tried.
    int id;
    // A break from any lookup leaves the block early and skips the return.
    missingId: {
      id = R.id.bt_confirm;
      AppCompatButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.close_button;
      // A view with this ID but another type fails at this assignment with ClassCastException.
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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

      // Runs only when all four lookups succeeded.
      return new Tp96xBelowDialogBinding((ConstraintLayout) rootView, btConfirm, closeButton,
          tvMessage, tvTitle);
    }
    // The first missing ID in lookup order is the one reported, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
