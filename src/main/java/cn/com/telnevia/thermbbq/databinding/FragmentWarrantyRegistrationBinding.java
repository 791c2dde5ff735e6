/*
 * Gives typed access to the views of the fragment_warranty_registration layout: a ConstraintLayout
 * root, a back image button, two RelativeLayouts with ids rl_img and rl_top, and a text view.
 * inflate builds the tree from the layout resource and passes it to bind. bind looks up the four
 * children by id and either builds the binding or throws, naming the first id it could not find.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;

public final class FragmentWarrantyRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibtBack;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final AppCompatTextView tvWarrantyRegistration;

  /**
   * Private, so instances only come from bind, with every argument already checked for null.
   */
  private FragmentWarrantyRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibtBack, @NonNull RelativeLayout rlImg, @NonNull RelativeLayout rlTop,
      @NonNull AppCompatTextView tvWarrantyRegistration) {
    this.rootView = rootView;
    this.ibtBack = ibtBack;
    this.rlImg = rlImg;
    this.rlTop = rlTop;
    this.tvWarrantyRegistration = tvWarrantyRegistration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarrantyRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_warranty_registration, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarrantyRegistrationBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by id.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the missing view's
    // id. If rl_top is absent, for example, tv_warranty_registration is never looked up and rl_top
    // is reported.
    missingId: {
      id = R.id.ibt_back;
      ImageButton ibtBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtBack == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_warranty_registration;
      AppCompatTextView tvWarrantyRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyRegistration == null) {
        break missingId;
      }

      // The root cast needs the layout's root element to be a ConstraintLayout.
      return new FragmentWarrantyRegistrationBinding((ConstraintLayout) rootView, ibtBack, rlImg,
          rlTop, tvWarrantyRegistration);
    }
    // Reached only via a break out of the labeled block. The resource name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
