/*
 * Implements ViewBinding by returning the LinearLayoutCompat held in its private rootView field
 * from getRoot.
 */
package cn.com.telnevia.thermbbq.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class FragmentDeviceBinding implements ViewBinding {
  private LinearLayoutCompat rootView;

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
