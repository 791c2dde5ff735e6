/*
 * Stores a LinearLayoutCompat field and returns it from getRoot, the single method ViewBinding
 * declares.
 */
package cn.com.telnevia.thermbbq.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class TempLayoutTp901RangeBinding implements ViewBinding {
  private LinearLayoutCompat rootView;

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
