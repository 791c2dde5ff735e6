/*
 * Wraps a FrameLayout root with no looked-up children, exposing that same view both through
 * getRoot and through the public root field. bind only checks for null and casts.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class InfoNoBluePermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout root;

  private InfoNoBluePermissionBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoNoBluePermissionBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check makes a null argument throw an NPE with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a FrameLayout.
    FrameLayout root = (FrameLayout) rootView;

    return new InfoNoBluePermissionBinding((FrameLayout) rootView, root);
  }
}
