/*
 * Typed holder for a dialog view tree that the caller has already inflated: bind finds seven
 * required children by id (two buttons, two LinearLayoutCompat containers, an edit text, an image
 * and a length label) and returns them in one instance. There is no inflate method here, so a View
 * must be supplied, and a missing child makes bind throw NullPointerException naming it.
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

public final class DialogEditNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btAllow;

  @NonNull
  public final AppCompatButton btNotAllow;

  @NonNull
  public final LinearLayoutCompat clOk;

  @NonNull
  public final LinearLayoutCompat clTop;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatImageView ivLine;

  @NonNull
  public final AppCompatTextView tvLength;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private DialogEditNameBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btAllow,
      @NonNull AppCompatButton btNotAllow, @NonNull LinearLayoutCompat clOk,
      @NonNull LinearLayoutCompat clTop, @NonNull AppCompatEditText etName,
      @NonNull AppCompatImageView ivLine, @NonNull AppCompatTextView tvLength) {
    this.rootView = rootView;
    this.btAllow = btAllow;
    this.btNotAllow = btNotAllow;
    this.clOk = clOk;
    this.clTop = clTop;
    this.etName = etName;
    this.ivLine = ivLine;
    this.tvLength = tvLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block lets one shared throw serve all seven lookups; a successful pass returns
    // from inside it and never reaches the code after it.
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

      id = R.id.cl_top;
      LinearLayoutCompat clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.et_name;
      // The generic lookup is assigned to AppCompatEditText, so a view of an unrelated type under
      // et_name throws ClassCastException rather than yielding null.
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_line;
      AppCompatImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_length;
      AppCompatTextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      // Requires the given root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new DialogEditNameBinding((ConstraintLayout) rootView, btAllow, btNotAllow, clOk, clTop,
          etName, ivLine, tvLength);
    }
    // Only the first failed lookup is reported: with et_name and tv_length both missing, id holds
    // et_name because the checks stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
