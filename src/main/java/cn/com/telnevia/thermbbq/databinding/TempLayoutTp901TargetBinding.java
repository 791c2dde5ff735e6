/*
 * Stores a TableLayout field and returns it from getRoot, the one method of ViewBinding.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.widget.TableLayout;

import androidx.viewbinding.ViewBinding;

public final class TempLayoutTp901TargetBinding implements ViewBinding {
  private TableLayout rootView;

  @Override
  public TableLayout getRoot() {
    return rootView;
  }
}
