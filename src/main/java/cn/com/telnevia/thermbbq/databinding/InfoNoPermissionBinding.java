package cn.com.telnevia.thermbbq.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout without child ids. The root field and getRoot both refer to the FrameLayout
 * given to bind.
 */
public final class InfoNoPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout root;

  private InfoNoPermissionBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoNoPermissionBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so this check keeps bind from returning a binding with a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a FrameLayout.
    FrameLayout root = (FrameLayout) rootView;

    return new InfoNoPermissionBinding((FrameLayout) rootView, root);
  }
}
