/*
 * Wraps the views of the item_scan_device layout so callers reach them through typed fields
 * instead of repeated lookups. inflate builds the view tree from that layout and hands its root to
 * bind. bind resolves seven child ids in a fixed order and only then calls the private
 * constructor. Every field is final and set once, so a binding stays tied to the one view tree it
 * was built from. A missing child stops binding with a NullPointerException naming the first
 * absent id.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;

public final class ItemScanDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTp960;

  @NonNull
  public final ConstraintLayout clTp962;

  @NonNull
  public final ImageButton ibtDeviceAdd;

  @NonNull
  public final AppCompatImageView ivI61;

  @NonNull
  public final ImageView ivLogoType;

  @NonNull
  public final TextView tvDeviceIndex;

  @NonNull
  public final TextView tvDeviceName;

  private ItemScanDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTp960, @NonNull ConstraintLayout clTp962,
      @NonNull ImageButton ibtDeviceAdd, @NonNull AppCompatImageView ivI61,
      @NonNull ImageView ivLogoType, @NonNull TextView tvDeviceIndex,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.clTp960 = clTp960;
    this.clTp962 = clTp962;
    this.ibtDeviceAdd = ibtDeviceAdd;
    this.ivI61 = ivI61;
    this.ivLogoType = ivLogoType;
    this.tvDeviceIndex = tvDeviceIndex;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated layout root rather than parent, while
    // parent still supplies layout parameters; attachment then happens by hand, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_scan_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out on the first null leaves that id
    // for the message below; for example, if both iv_i61 and tv_device_name are absent, iv_i61 is
    // reported because it is checked first.
    missingId: {
      id = R.id.cl_tp960;
      ConstraintLayout clTp960 = ViewBindings.findChildViewById(rootView, id);
      if (clTp960 == null) {
        break missingId;
      }

      id = R.id.cl_tp962;
      ConstraintLayout clTp962 = ViewBindings.findChildViewById(rootView, id);
      if (clTp962 == null) {
        break missingId;
      }

      id = R.id.ibt_device_add;
      ImageButton ibtDeviceAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibtDeviceAdd == null) {
        break missingId;
      }

      id = R.id.iv_i61;
      AppCompatImageView ivI61 = ViewBindings.findChildViewById(rootView, id);
      if (ivI61 == null) {
        break missingId;
      }

      id = R.id.iv_logo_type;
      ImageView ivLogoType = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoType == null) {
        break missingId;
      }

      id = R.id.tv_device_index;
      TextView tvDeviceIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIndex == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The root itself is cast, so binding a view whose root is not a ConstraintLayout fails
      // here, after all children were found.
      return new ItemScanDeviceBinding((ConstraintLayout) rootView, clTp960, clTp962, ibtDeviceAdd,
          ivI61, ivLogoType, tvDeviceIndex, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
