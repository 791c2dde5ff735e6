/*
 * Turns an already inflated low-battery layout into typed fields: bind finds the two buttons and
 * the text view under the root and returns a binding holding them. The dialog then reaches
 * tvContent, btClose and btDismiss through fields instead of repeated lookups.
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
 * Binding for tp96x_low_battery_dialog. Low-battery notice: its text and two buttons that close it.
 * It offers only bind, as the dialog inflates the layout itself.
 */
public final class Tp96xLowBatteryDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btClose;

  @NonNull
  public final AppCompatButton btDismiss;

  @NonNull
  public final AppCompatTextView tvContent;

  private Tp96xLowBatteryDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btClose, @NonNull AppCompatButton btDismiss,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btDismiss = btDismiss;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks bt_close, bt_dismiss, then tv_content; the first not found ends the search and its
   * resource name goes into a NullPointerException. A layout without bt_dismiss fails naming that
   * id even if tv_content is also absent.
   */
  @NonNull
  public static Tp96xLowBatteryDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_close;
      AppCompatButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_dismiss;
      AppCompatButton btDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btDismiss == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException after all three views were found.
      return new Tp96xLowBatteryDialogBinding((ConstraintLayout) rootView, btClose, btDismiss,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
