/*
 * Binds the history-list screen, whose ConstraintLayout root holds four probe buttons, a
 * ViewPager2, a back button, a LinearLayoutCompat and a title ConstraintLayout, to typed fields.
 * inflate inflates the layout unattached and passes it to bind. bind resolves the eight children
 * in a fixed order and either constructs the binding or throws with the resource name of the first
 * missing id. getRoot returns the root for use as the screen's view.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.telnevia.thermbbq.R;

public final class FragmentHistoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four probe buttons are separate fields rather than an array, so code that selects a probe
   * by number has to map that number to one of btProbe1 to btProbe4 itself.
   */
  @NonNull
  public final Button btProbe1;

  @NonNull
  public final Button btProbe2;

  @NonNull
  public final Button btProbe3;

  @NonNull
  public final Button btProbe4;

  @NonNull
  public final ViewPager2 historyVp2;

  /**
   * Typed AppCompatImageButton here, although R.id.ibt_back is the same id that other screens bind
   * as ImageButton; the type follows the view declared in this layout.
   */
  @NonNull
  public final AppCompatImageButton ibtBack;

  @NonNull
  public final LinearLayoutCompat llProbeList;

  /**
   * Despite its rl prefix, this is a ConstraintLayout, the type bind looks up for rl_title in this
   * layout.
   */
  @NonNull
  public final ConstraintLayout rlTitle;

  private FragmentHistoryListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btProbe1,
      @NonNull Button btProbe2, @NonNull Button btProbe3, @NonNull Button btProbe4,
      @NonNull ViewPager2 historyVp2, @NonNull AppCompatImageButton ibtBack,
      @NonNull LinearLayoutCompat llProbeList, @NonNull ConstraintLayout rlTitle) {
    this.rootView = rootView;
    this.btProbe1 = btProbe1;
    this.btProbe2 = btProbe2;
    this.btProbe3 = btProbe3;
    this.btProbe4 = btProbe4;
    this.historyVp2 = historyVp2;
    this.ibtBack = ibtBack;
    this.llProbeList = llProbeList;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run bt_probe1 through bt_probe4, then history_vp2, ibt_back, ll_probe_list and
    // rl_title; the first null breaks out with id still holding that view's id.
    missingId: {
      id = R.id.bt_probe1;
      Button btProbe1 = ViewBindings.findChildViewById(rootView, id);
      if (btProbe1 == null) {
        break missingId;
      }

      id = R.id.bt_probe2;
      Button btProbe2 = ViewBindings.findChildViewById(rootView, id);
      if (btProbe2 == null) {
        break missingId;
      }

      id = R.id.bt_probe3;
      Button btProbe3 = ViewBindings.findChildViewById(rootView, id);
      if (btProbe3 == null) {
        break missingId;
      }

      id = R.id.bt_probe4;
      Button btProbe4 = ViewBindings.findChildViewById(rootView, id);
      if (btProbe4 == null) {
        break missingId;
      }

      id = R.id.history_vp2;
      ViewPager2 historyVp2 = ViewBindings.findChildViewById(rootView, id);
      if (historyVp2 == null) {
        break missingId;
      }

      id = R.id.ibt_back;
      AppCompatImageButton ibtBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtBack == null) {
        break missingId;
      }

      id = R.id.ll_probe_list;
      LinearLayoutCompat llProbeList = ViewBindings.findChildViewById(rootView, id);
      if (llProbeList == null) {
        break missingId;
      }

      id = R.id.rl_title;
      ConstraintLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded; casting the root throws ClassCastException
      // if it is not a ConstraintLayout.
      return new FragmentHistoryListBinding((ConstraintLayout) rootView, btProbe1, btProbe2,
          btProbe3, btProbe4, historyVp2, ibtBack, llProbeList, rlTitle);
    }
    // For example, if history_vp2 is absent, the message ends in id/history_vp2, because
    // getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
