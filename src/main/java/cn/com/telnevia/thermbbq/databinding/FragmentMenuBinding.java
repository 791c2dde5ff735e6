/*
 * Implements ViewBinding with a RelativeLayout root, which getRoot returns exactly as the field
 * holds it.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentMenuBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
