/*
 * Implements ViewBinding for a ConstraintLayout root; getRoot returns the private rootView field,
 * and the class exposes no child view fields.
 */
package cn.com.telnevia.thermbbq.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentHomeSettingBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
