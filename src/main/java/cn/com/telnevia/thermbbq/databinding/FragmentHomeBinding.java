/*
 * Implements ViewBinding for a LinearLayoutCompat root; getRoot returns the private rootView
 * field, and no child views are exposed.
 */
package cn.com.telnevia.thermbbq.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private LinearLayoutCompat rootView;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
