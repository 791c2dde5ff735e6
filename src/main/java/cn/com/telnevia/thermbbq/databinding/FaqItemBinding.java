/*
 * View binding holding just a root LinearLayoutCompat, returned directly by getRoot with no child
 * lookups.
 */
package cn.com.telnevia.thermbbq.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class FaqItemBinding implements ViewBinding {
  private LinearLayoutCompat rootView;

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

}
