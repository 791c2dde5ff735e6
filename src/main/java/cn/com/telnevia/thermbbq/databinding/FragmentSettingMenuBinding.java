/*
 * Exposes a ConstraintLayout root through the ViewBinding interface and declares no child view
 * fields.
 */
package cn.com.telnevia.thermbbq.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentSettingMenuBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
