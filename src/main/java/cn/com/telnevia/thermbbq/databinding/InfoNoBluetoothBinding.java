/*
 * Wraps a FrameLayout root with no child lookups; getRoot and the public root field refer to the
 * same object. bind only checks for null and casts.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class InfoNoBluetoothBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout root;

  private InfoNoBluetoothBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoNoBluetoothBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so a null argument fails here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than FrameLayout makes this cast throw ClassCastException.
    FrameLayout root = (FrameLayout) rootView;

    return new InfoNoBluetoothBinding((FrameLayout) rootView, root);
  }
}
