/*
 * Stand-in for androidx.viewbinding.ViewBinding, which Maven Central does not serve: the interface
 * the classes in cn.com.telnevia.thermbbq.databinding implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding of one inflated layout; getRoot is the layout's outermost view. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
