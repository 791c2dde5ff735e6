/*
 * Typed holder for the fragment_about layout: inflate builds the tree and passes it to bind, which
 * finds seven required children by id and returns them with the root, or throws
 * NullPointerException naming the first one missing. The root view is also exposed as rootLayout,
 * so getRoot() and rootLayout refer to the same ConstraintLayout object.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibtBack;

  /**
   * Same object as rootView, stored under a public name so callers can reach the root without
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayoutCompat llVersion;

  @NonNull
  public final AppCompatImageView rivMeats;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  @NonNull
  public final AppCompatTextView tvFirmwareVersion;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * rootView_ receives the same root cast in bind, so the first and third arguments are one
   * object.
   */
  private FragmentAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibtBack,
      @NonNull ConstraintLayout rootView_, @NonNull LinearLayoutCompat llVersion,
      @NonNull AppCompatImageView rivMeats, @NonNull RelativeLayout rlTitle,
      @NonNull AppCompatTextView tvAppVersion, @NonNull AppCompatTextView tvFirmwareVersion,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ibtBack = ibtBack;
    this.rootLayout = rootView_;
    this.llVersion = llVersion;
    this.rivMeats = rivMeats;
    this.rlTitle = rlTitle;
    this.tvAppVersion = tvAppVersion;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned View is the layout root; the parent, when non-null, only
    // lends layout params.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      // addView is called on parent, so passing attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ibt_back;
      ImageButton ibtBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtBack == null) {
        break missingId;
      }

      // The root needs no lookup because it is the view passed in; the cast throws
      // ClassCastException if it is not a ConstraintLayout.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.ll_version;
      LinearLayoutCompat llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.riv_meats;
      AppCompatImageView rivMeats = ViewBindings.findChildViewById(rootView, id);
      if (rivMeats == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      AppCompatTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_firmware_version;
      AppCompatTextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only once all seven lookups succeed; rootView and rootView_ are the same instance.
      return new FragmentAboutBinding((ConstraintLayout) rootView, ibtBack, rootView_, llVersion,
          rivMeats, rlTitle, tvAppVersion, tvFirmwareVersion, tvTitle);
    }
    // If ibt_back is missing, id still equals ibt_back, since the first check fails before any
    // other id is assigned, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
