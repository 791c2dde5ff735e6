/*
 * Returns the rootView field, typed as a plain LinearLayout, to meet the ViewBinding contract.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutTp960Binding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
