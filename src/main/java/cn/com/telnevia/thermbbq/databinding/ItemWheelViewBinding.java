/*
 * Satisfies the ViewBinding contract by returning the rootView field, typed as a
 * LinearLayoutCompat, exactly as it is held.
 */
package cn.com.telnevia.thermbbq.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ItemWheelViewBinding implements ViewBinding {
  private LinearLayoutCompat rootView;

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
