/*
 * Implements ViewBinding by returning the ConstraintLayout held in its private rootView field from
 * getRoot.
 */
package cn.com.telnevia.thermbbq.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentDeviceListBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
