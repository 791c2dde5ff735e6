/*
 * Wraps the ambient dialog's root with typed fields for its confirm button and message text. bind
 * tries confirm_button and then message_text; if both exist it returns a binding, otherwise it
 * throws, naming the first ID that is missing.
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
 * Binding for tp96x_ambient_dialog. Ambient temperature alarm: its message and a confirm button.
 * It offers only bind, as the dialog inflates the layout itself.
 */
public final class Tp96xAmbientDialogBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout, and returns it from getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Takes only views that bind has already found, so no field can be null.
   */
  private Tp96xAmbientDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Tp96xAmbientDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the exception below.
    missingId: {
      // id is updated before each lookup, so the exception can report which one failed.
      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new Tp96xAmbientDialogBinding((ConstraintLayout) rootView, confirmButton, messageText);
    }
    // When both views are absent, only confirm_button is reported, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
