/*
 * Binds a FrameLayout root and one Button with id button. bind checks the argument for null, casts
 * the root, finds the button, and throws if it is not found, so a constructed binding always has a
 * non-null button.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;

/**
 * Binding for a FrameLayout root holding one button; root is the same object getRoot returns.
 */
public final class InfoNoPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button button;

  private InfoNoPermissionBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull Button button) {
    this.rootView = rootView;
    this.root = root;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoNoPermissionBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so this explicit test turns a null argument into an NPE
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the view to be a FrameLayout, or ClassCastException is thrown here.
    FrameLayout root = (FrameLayout) rootView;

    Button button = ViewBindings.findChildViewById(rootView, R.id.button);
    // No child with id R.id.button was found. The exception names that id by its resource name.
    if (button == null) {
      String missingId = rootView.getResources().getResourceName(R.id.button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new InfoNoPermissionBinding((FrameLayout) rootView, root, button);
  }
}
