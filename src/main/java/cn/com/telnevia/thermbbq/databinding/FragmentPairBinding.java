/*
 * Wraps the fragment_pair layout: a ConstraintLayout root plus ten required child views, held as
 * typed references. inflate builds the view tree and hands it to bind. bind looks up each child by
 * ID in a fixed order and stops at the first one that is absent. The private constructor runs only
 * when all ten are found, so every public field is non-null once an instance exists.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;

public final class FragmentPairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btDone;

  @NonNull
  public final Button btStart;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final AppCompatImageView ivWelcome;

  @NonNull
  public final LinearLayoutCompat llConnected;

  @NonNull
  public final LinearLayoutCompat llConnecting;

  @NonNull
  public final LinearLayoutCompat llNormal;

  @NonNull
  public final LinearLayoutCompat llScanning;

  @NonNull
  public final LinearLayoutCompat llSkip;

  @NonNull
  public final RelativeLayout rlNoBluetoothTips;

  private FragmentPairBinding(@NonNull ConstraintLayout rootView, @NonNull Button btDone,
      @NonNull Button btStart, @NonNull AppCompatImageView ivRefresh,
      @NonNull AppCompatImageView ivWelcome, @NonNull LinearLayoutCompat llConnected,
      @NonNull LinearLayoutCompat llConnecting, @NonNull LinearLayoutCompat llNormal,
      @NonNull LinearLayoutCompat llScanning, @NonNull LinearLayoutCompat llSkip,
      @NonNull RelativeLayout rlNoBluetoothTips) {
    this.rootView = rootView;
    this.btDone = btDone;
    this.btStart = btStart;
    this.ivRefresh = ivRefresh;
    this.ivWelcome = ivWelcome;
    this.llConnected = llConnected;
    this.llConnecting = llConnecting;
    this.llNormal = llNormal;
    this.llScanning = llScanning;
    this.llSkip = llSkip;
    this.rlNoBluetoothTips = rlNoBluetoothTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout parameters without adding the
    // root; addView then attaches only on request, and throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a failed lookup it still names the missing view for
    // the error message.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the throw,
    // giving all ten lookups one failure exit.
    missingId: {
      id = R.id.bt_done;
      // If bt_done and a later view are both absent, the message names bt_done, because the first
      // null breaks out.
      Button btDone = ViewBindings.findChildViewById(rootView, id);
      if (btDone == null) {
        break missingId;
      }

      id = R.id.bt_start;
      Button btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_welcome;
      AppCompatImageView ivWelcome = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcome == null) {
        break missingId;
      }

      id = R.id.ll_connected;
      LinearLayoutCompat llConnected = ViewBindings.findChildViewById(rootView, id);
      if (llConnected == null) {
        break missingId;
      }

      id = R.id.ll_connecting;
      LinearLayoutCompat llConnecting = ViewBindings.findChildViewById(rootView, id);
      if (llConnecting == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      LinearLayoutCompat llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.ll_scanning;
      LinearLayoutCompat llScanning = ViewBindings.findChildViewById(rootView, id);
      if (llScanning == null) {
        break missingId;
      }

      id = R.id.ll_skip;
      LinearLayoutCompat llSkip = ViewBindings.findChildViewById(rootView, id);
      if (llSkip == null) {
        break missingId;
      }

      id = R.id.rl_noBluetooth_tips;
      RelativeLayout rlNoBluetoothTips = ViewBindings.findChildViewById(rootView, id);
      if (rlNoBluetoothTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new FragmentPairBinding((ConstraintLayout) rootView, btDone, btStart, ivRefresh,
          ivWelcome, llConnected, llConnecting, llNormal, llScanning, llSkip, rlNoBluetoothTips);
    }
    // Turns the numeric ID into its resource name; for example, a missing ll_skip yields a name
    // ending in id/ll_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
