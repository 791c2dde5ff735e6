/*
 * Holds a ConstraintLayout field and returns it from getRoot, the one method ViewBinding declares.
 */
package cn.com.telnevia.thermbbq.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class NewTp960ProItemBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
