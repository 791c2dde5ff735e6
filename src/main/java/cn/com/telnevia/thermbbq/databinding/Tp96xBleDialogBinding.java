/*
 * Wraps an already inflated allow/refuse layout: bind looks up both buttons under the given root
 * and, if each is there, returns a binding that holds them in final fields beside the root. The
 * dialog's code then reads btAllow and btRefuse directly; nothing is looked up again after bind.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;

/**
 * Binding for tp96x_ble_dialog. Allow/refuse prompt.
 * It offers only bind, as the dialog inflates the layout itself.
 */
public final class Tp96xBleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btAllow;

  @NonNull
  public final AppCompatButton btRefuse;

  private Tp96xBleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btAllow, @NonNull AppCompatButton btRefuse) {
    this.rootView = rootView;
    this.btAllow = btAllow;
    this.btRefuse = btRefuse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Tp96xBleDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id, so the exception below names the first one absent; bt_allow is checked before
    // bt_refuse.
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

      return new Tp96xBleDialogBinding((ConstraintLayout) rootView, btAllow, btRefuse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
