/*
 * Exposes the rootView field as a ConstraintLayout through the ViewBinding contract, returning
 * exactly what the field holds.
 */
package cn.com.telnevia.thermbbq.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTwoChartHighlightBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
