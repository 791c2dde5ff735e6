/*
 * Binds the three views required by the fragment_t_p920_warranty_registration layout under a
 * LinearLayoutCompat root, along the same inflate-then-bind path. inflate builds the tree and
 * hands it to bind, which looks up ibt_back, ll_warranty_registration and rl_top in that order.
 * bind throws naming the first id it cannot find.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;

public final class FragmentTP920WarrantyRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageButton ibtBack;

  @NonNull
  public final LinearLayout llWarrantyRegistration;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Private, so only bind creates instances, and it passes views already checked for null.
   */
  private FragmentTP920WarrantyRegistrationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageButton ibtBack, @NonNull LinearLayout llWarrantyRegistration,
      @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.ibtBack = ibtBack;
    this.llWarrantyRegistration = llWarrantyRegistration;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTP920WarrantyRegistrationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_t_p920_warranty_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTP920WarrantyRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id still holding that view's id. When all three are found
    // the block returns, so the code after it runs only on failure.
    missingId: {
      id = R.id.ibt_back;
      ImageButton ibtBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtBack == null) {
        break missingId;
      }

      id = R.id.ll_warranty_registration;
      LinearLayout llWarrantyRegistration = ViewBindings.findChildViewById(rootView, id);
      if (llWarrantyRegistration == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a
      // LinearLayoutCompat.
      return new FragmentTP920WarrantyRegistrationBinding((LinearLayoutCompat) rootView, ibtBack,
          llWarrantyRegistration, rlTop);
    }
    // Resolves the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
