/*
 * Binds the fragment_t_p920_home layout, holding its ConstraintLayout root and five required
 * children: an image button, an image view, two RelativeLayouts and a RecyclerView. inflate builds
 * the view tree and delegates to bind. bind resolves each child by ID and either returns a fully
 * populated binding or throws, naming the first missing view. The fields are final and set once in
 * the private constructor.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;

public final class FragmentTP920HomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ibtMore;

  @NonNull
  public final AppCompatImageView ivBattery;

  @NonNull
  public final RelativeLayout rlRssi;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * The list view found under rv_pro_list; this class only supplies the reference and sets no
   * adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvProList;

  private FragmentTP920HomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ibtMore, @NonNull AppCompatImageView ivBattery,
      @NonNull RelativeLayout rlRssi, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvProList) {
    this.rootView = rootView;
    this.ibtMore = ibtMore;
    this.ivBattery = ivBattery;
    this.rlRssi = rlRssi;
    this.rlTop = rlTop;
    this.rvProList = rvProList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTP920HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-derived layout parameters without
    // adding it; addView below attaches only when requested and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_t_p920_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTP920HomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ibt_more, iv_battery, rl_rssi, rl_top, rv_pro_list; the first null
    // exits the block with id still set to that view's ID.
    missingId: {
      id = R.id.ibt_more;
      AppCompatImageButton ibtMore = ViewBindings.findChildViewById(rootView, id);
      if (ibtMore == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      AppCompatImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.rl_rssi;
      RelativeLayout rlRssi = ViewBindings.findChildViewById(rootView, id);
      if (rlRssi == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_pro_list;
      RecyclerView rvProList = ViewBindings.findChildViewById(rootView, id);
      if (rvProList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentTP920HomeBinding((ConstraintLayout) rootView, ibtMore, ivBattery, rlRssi,
          rlTop, rvProList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
