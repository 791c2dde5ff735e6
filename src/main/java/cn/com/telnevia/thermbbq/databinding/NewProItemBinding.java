/*
 * Builds the binding for an outer item layout that holds two nested item layouts, one bound with
 * NewDoubleProItemBinding and one with NewSingleProItemBinding. inflate creates the view tree and
 * passes it to bind. bind finds both nested roots and delegates to each nested bind, so one call
 * checks all three layouts. The first missing view at any level stops the whole bind with an
 * exception.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;

public final class NewProItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final NewDoubleProItemBinding layoutDouble;

  @NonNull
  public final NewSingleProItemBinding layoutSingle;

  private NewProItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NewDoubleProItemBinding layoutDouble, @NonNull NewSingleProItemBinding layoutSingle) {
    this.rootView = rootView;
    this.layoutDouble = layoutDouble;
    this.layoutSingle = layoutSingle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewProItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the parent supply layout parameters. When
    // attachToParent is true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.new_pro_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewProItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_double;
      View layoutDouble = ViewBindings.findChildViewById(rootView, id);
      if (layoutDouble == null) {
        break missingId;
      }
      // The nested bind throws its own exception for any view missing inside the double layout,
      // before layout_single is looked up.
      NewDoubleProItemBinding binding_layoutDouble = NewDoubleProItemBinding.bind(layoutDouble);

      id = R.id.layout_single;
      View layoutSingle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingle == null) {
        break missingId;
      }
      NewSingleProItemBinding binding_layoutSingle = NewSingleProItemBinding.bind(layoutSingle);

      // Casting the root only now means a missing nested layout is reported before a wrong root
      // type.
      return new NewProItemBinding((LinearLayoutCompat) rootView, binding_layoutDouble,
          binding_layoutSingle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
