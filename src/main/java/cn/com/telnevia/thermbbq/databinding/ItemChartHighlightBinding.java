/*
 * Exposes a ConstraintLayout root through getRoot and has no view lookup, inflate or bind method.
 */
package cn.com.telnevia.thermbbq.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemChartHighlightBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
