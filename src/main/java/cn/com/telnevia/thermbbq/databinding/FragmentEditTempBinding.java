/*
 * Wraps the edit-temperature screen's view tree so callers reach its 23 child views through typed
 * final fields instead of repeated id lookups. Callers either use inflate, which inflates the
 * layout and passes it to bind, or call bind directly on an existing tree. bind looks up every
 * child in a fixed order, then either builds the binding or throws on the first id it cannot find.
 * The constructor is private and called only from bind, so each field is assigned once from a
 * successful lookup. getRoot returns the top-level ConstraintLayout that holds the whole screen.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;
import cn.com.telnevia.thermbbq.activity.widget.RoundImageView;

public final class FragmentEditTempBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; bind fills it by casting the view it was
   * given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btDefault;

  @NonNull
  public final Button btSave;

  @NonNull
  public final ImageButton ibtAddHighest;

  @NonNull
  public final ImageButton ibtAddLowest;

  @NonNull
  public final ImageButton ibtBack;

  @NonNull
  public final ImageButton ibtReduceHighest;

  @NonNull
  public final ImageButton ibtReduceLowest;

  @NonNull
  public final LinearLayout llEditTempHighest;

  @NonNull
  public final LinearLayout llEditTempLowest;

  /**
   * bind assigns the found view to this app-specific type, so a view of another class under
   * riv_meats fails with a ClassCastException at that assignment.
   */
  @NonNull
  public final RoundImageView rivMeats;

  @NonNull
  public final RelativeLayout rlCancelPhoto;

  @NonNull
  public final RelativeLayout rlChosePhoto;

  @NonNull
  public final RelativeLayout rlDeletePhoto;

  /**
   * Typed as ConstraintLayout, unlike the other rl fields, which are RelativeLayout; bind requests
   * the same type at its lookup, so code using it must treat it as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rlEditPhoto;

  @NonNull
  public final RelativeLayout rlTakePhoto;

  @NonNull
  public final RelativeLayout rlTargetHighest;

  @NonNull
  public final RelativeLayout rlTargetLowest;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTempHighest;

  @NonNull
  public final TextView tvTempLowest;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleHighest;

  @NonNull
  public final TextView tvTitleLowest;

  /**
   * Reached only from bind after every lookup has succeeded, so each argument is non-null; it
   * stores the references without further checks.
   */
  private FragmentEditTempBinding(@NonNull ConstraintLayout rootView, @NonNull Button btDefault,
      @NonNull Button btSave, @NonNull ImageButton ibtAddHighest, @NonNull ImageButton ibtAddLowest,
      @NonNull ImageButton ibtBack, @NonNull ImageButton ibtReduceHighest,
      @NonNull ImageButton ibtReduceLowest, @NonNull LinearLayout llEditTempHighest,
      @NonNull LinearLayout llEditTempLowest, @NonNull RoundImageView rivMeats,
      @NonNull RelativeLayout rlCancelPhoto, @NonNull RelativeLayout rlChosePhoto,
      @NonNull RelativeLayout rlDeletePhoto, @NonNull ConstraintLayout rlEditPhoto,
      @NonNull RelativeLayout rlTakePhoto, @NonNull RelativeLayout rlTargetHighest,
      @NonNull RelativeLayout rlTargetLowest, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvTempHighest, @NonNull TextView tvTempLowest, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleHighest, @NonNull TextView tvTitleLowest) {
    this.rootView = rootView;
    this.btDefault = btDefault;
    this.btSave = btSave;
    this.ibtAddHighest = ibtAddHighest;
    this.ibtAddLowest = ibtAddLowest;
    this.ibtBack = ibtBack;
    this.ibtReduceHighest = ibtReduceHighest;
    this.ibtReduceLowest = ibtReduceLowest;
    this.llEditTempHighest = llEditTempHighest;
    this.llEditTempLowest = llEditTempLowest;
    this.rivMeats = rivMeats;
    this.rlCancelPhoto = rlCancelPhoto;
    this.rlChosePhoto = rlChosePhoto;
    this.rlDeletePhoto = rlDeletePhoto;
    this.rlEditPhoto = rlEditPhoto;
    this.rlTakePhoto = rlTakePhoto;
    this.rlTargetHighest = rlTargetHighest;
    this.rlTargetLowest = rlTargetLowest;
    this.rlTitle = rlTitle;
    this.tvTempHighest = tvTempHighest;
    this.tvTempLowest = tvTempLowest;
    this.tvTitle = tvTitle;
    this.tvTitleHighest = tvTitleHighest;
    this.tvTitleLowest = tvTitleLowest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentEditTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs so it can search the children and cast the root; parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_edit_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id absent from the inflated layout surfaces here as the NullPointerException thrown by
    // bind.
    return bind(root);
  }

  /**
   * Each hit falls through to the next lookup, and the first miss breaks out of the labeled block,
   * so only that one id is reported even when several are absent. On success the root is cast to
   * ConstraintLayout, which fails with ClassCastException if the view passed in has another type.
   */
  @NonNull
  public static FragmentEditTempBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the failed lookup's id; for
    // example, if tv_temp_lowest is absent, id equals R.id.tv_temp_lowest when the throw runs.
    int id;
    missingId: {
      // Each step sets id before its lookup; leaving that assignment out would make a failure
      // report the previous view's name.
      id = R.id.bt_default;
      Button btDefault = ViewBindings.findChildViewById(rootView, id);
      if (btDefault == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.ibt_add_highest;
      ImageButton ibtAddHighest = ViewBindings.findChildViewById(rootView, id);
      if (ibtAddHighest == null) {
        break missingId;
      }

      id = R.id.ibt_add_lowest;
      ImageButton ibtAddLowest = ViewBindings.findChildViewById(rootView, id);
      if (ibtAddLowest == null) {
        break missingId;
      }

      id = R.id.ibt_back;
      ImageButton ibtBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtBack == null) {
        break missingId;
      }

      id = R.id.ibt_reduce_highest;
      ImageButton ibtReduceHighest = ViewBindings.findChildViewById(rootView, id);
      if (ibtReduceHighest == null) {
        break missingId;
      }

      id = R.id.ibt_reduce_lowest;
      ImageButton ibtReduceLowest = ViewBindings.findChildViewById(rootView, id);
      if (ibtReduceLowest == null) {
        break missingId;
      }

      id = R.id.ll_edit_temp_highest;
      LinearLayout llEditTempHighest = ViewBindings.findChildViewById(rootView, id);
      if (llEditTempHighest == null) {
        break missingId;
      }

      id = R.id.ll_edit_temp_lowest;
      LinearLayout llEditTempLowest = ViewBindings.findChildViewById(rootView, id);
      if (llEditTempLowest == null) {
        break missingId;
      }

      id = R.id.riv_meats;
      RoundImageView rivMeats = ViewBindings.findChildViewById(rootView, id);
      if (rivMeats == null) {
        break missingId;
      }

      id = R.id.rl_cancel_photo;
      RelativeLayout rlCancelPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelPhoto == null) {
        break missingId;
      }

      id = R.id.rl_chose_photo;
      RelativeLayout rlChosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlChosePhoto == null) {
        break missingId;
      }

      id = R.id.rl_delete_photo;
      RelativeLayout rlDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlDeletePhoto == null) {
        break missingId;
      }

      id = R.id.rl_edit_photo;
      ConstraintLayout rlEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlEditPhoto == null) {
        break missingId;
      }

      id = R.id.rl_take_photo;
      RelativeLayout rlTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlTakePhoto == null) {
        break missingId;
      }

      id = R.id.rl_target_highest;
      RelativeLayout rlTargetHighest = ViewBindings.findChildViewById(rootView, id);
      if (rlTargetHighest == null) {
        break missingId;
      }

      id = R.id.rl_target_lowest;
      RelativeLayout rlTargetLowest = ViewBindings.findChildViewById(rootView, id);
      if (rlTargetLowest == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_temp_highest;
      TextView tvTempHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvTempHighest == null) {
        break missingId;
      }

      id = R.id.tv_temp_lowest;
      TextView tvTempLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvTempLowest == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_highest;
      TextView tvTitleHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHighest == null) {
        break missingId;
      }

      id = R.id.tv_title_lowest;
      TextView tvTitleLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLowest == null) {
        break missingId;
      }

      return new FragmentEditTempBinding((ConstraintLayout) rootView, btDefault, btSave,
          ibtAddHighest, ibtAddLowest, ibtBack, ibtReduceHighest, ibtReduceLowest,
          llEditTempHighest, llEditTempLowest, rivMeats, rlCancelPhoto, rlChosePhoto,
          rlDeletePhoto, rlEditPhoto, rlTakePhoto, rlTargetHighest, rlTargetLowest, rlTitle,
          tvTempHighest, tvTempLowest, tvTitle, tvTitleHighest, tvTitleLowest);
    }
    // getResourceName gives the full package:type/entry form, so when bt_save is absent the
    // message ends in id/bt_save.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a binding with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
