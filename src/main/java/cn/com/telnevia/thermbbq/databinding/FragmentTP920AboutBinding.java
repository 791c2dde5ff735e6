/*
 * Binds the fragment_t_p920_about layout: a LinearLayoutCompat root with four required children,
 * namely a button, an image button, a LinearLayout and a text view. inflate creates the tree and
 * delegates to bind. bind finds the children by ID in the order bt_ota, ibt_back, ll_version,
 * tv_version, and constructs the binding only when none is missing, so callers can use every field
 * without null checks.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;

public final class FragmentTP920AboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btOta;

  @NonNull
  public final ImageButton ibtBack;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final AppCompatTextView tvVersion;

  private FragmentTP920AboutBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btOta,
      @NonNull ImageButton ibtBack, @NonNull LinearLayout llVersion,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.btOta = btOta;
    this.ibtBack = ibtBack;
    this.llVersion = llVersion;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTP920AboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only shapes layout parameters. With
    // attachToParent true, addView is then called, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_t_p920_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTP920AboutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here and skips construction, while id still holds that view's ID;
    // for example, an absent ll_version leaves id at R.id.ll_version for the message.
    missingId: {
      id = R.id.bt_ota;
      Button btOta = ViewBindings.findChildViewById(rootView, id);
      if (btOta == null) {
        break missingId;
      }

      id = R.id.ibt_back;
      ImageButton ibtBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtBack == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new FragmentTP920AboutBinding((LinearLayoutCompat) rootView, btOta, ibtBack, llVersion,
          tvVersion);
    }
    // Resolves the ID to its full resource name so the NullPointerException text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
