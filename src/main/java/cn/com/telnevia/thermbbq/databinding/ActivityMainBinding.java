/*
 * Typed holder for the activity_main layout: inflate builds the view tree and passes it to bind,
 * which looks up each required child by id, wraps the four included info layouts in their own
 * binding types, and returns an instance whose fields all point into that one tree. A missing
 * child makes bind throw NullPointerException naming the id rather than return a partial binding.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTips;

  /**
   * This and the next three fields hold bindings for included layouts, each made by that layout's
   * bind on the child found under its id.
   */
  @NonNull
  public final InfoNoBluetoothBinding noBluetooth;

  @NonNull
  public final InfoNoBluePermissionBinding noBluetoothPermission;

  @NonNull
  public final InfoNoLocationBinding noLocation;

  @NonNull
  public final InfoNoPermissionBinding noLocationPermission;

  /**
   * Private, so instances come only from bind after every child lookup has succeeded.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llTips,
      @NonNull InfoNoBluetoothBinding noBluetooth,
      @NonNull InfoNoBluePermissionBinding noBluetoothPermission,
      @NonNull InfoNoLocationBinding noLocation,
      @NonNull InfoNoPermissionBinding noLocationPermission) {
    this.rootView = rootView;
    this.llTips = llTips;
    this.noBluetooth = noBluetooth;
    this.noBluetoothPermission = noBluetoothPermission;
    this.noLocation = noLocation;
    this.noLocationPermission = noLocationPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is attached nowhere and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned View is the layout root; the parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.no_bluetooth;
      View noBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (noBluetooth == null) {
        break missingId;
      }
      InfoNoBluetoothBinding binding_noBluetooth = InfoNoBluetoothBinding.bind(noBluetooth);

      id = R.id.no_bluetooth_permission;
      View noBluetoothPermission = ViewBindings.findChildViewById(rootView, id);
      if (noBluetoothPermission == null) {
        break missingId;
      }
      InfoNoBluePermissionBinding binding_noBluetoothPermission = InfoNoBluePermissionBinding.bind(noBluetoothPermission);

      id = R.id.no_location;
      View noLocation = ViewBindings.findChildViewById(rootView, id);
      if (noLocation == null) {
        break missingId;
      }
      InfoNoLocationBinding binding_noLocation = InfoNoLocationBinding.bind(noLocation);

      id = R.id.no_location_permission;
      View noLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (noLocationPermission == null) {
        break missingId;
      }
      InfoNoPermissionBinding binding_noLocationPermission = InfoNoPermissionBinding.bind(noLocationPermission);

      // The cast assumes the root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, llTips, binding_noBluetooth,
          binding_noBluetoothPermission, binding_noLocation, binding_noLocationPermission);
    }
    // Reached only by a break, with id still set to the failed lookup; for a missing no_location
    // the message ends with its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
