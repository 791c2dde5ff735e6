/*
 * Keeps a ConstraintLayout field and returns it from getRoot, as the ViewBinding interface
 * requires.
 */
package cn.com.telnevia.thermbbq.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProAmbientItemBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
