/*
 * Binds the meat_item layout: a LinearLayoutCompat root and nine children reached through final
 * public fields. inflate builds the tree and delegates to bind, which resolves the children by id
 * in declaration order. bind constructs the binding only when all nine are present; the first
 * missing one ends the call with a NullPointerException naming it.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;
import cn.com.telnevia.thermbbq.activity.widget.RoundImageView;

public final class MeatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageButton ibtAdd;

  /**
   * Must be the project's RoundImageView under iv_meat; bind assigns it to that type, so another
   * view class there causes a ClassCastException.
   */
  @NonNull
  public final RoundImageView ivMeat;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivTempRight;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final LinearLayout llTemp;

  @NonNull
  public final RelativeLayout rlMeats;

  @NonNull
  public final TextView tvMeat;

  @NonNull
  public final TextView tvTemp;

  /**
   * Private, so the only path to a binding is bind, which passes in only views whose lookups
   * succeeded.
   */
  private MeatItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageButton ibtAdd,
      @NonNull RoundImageView ivMeat, @NonNull ImageView ivSelect, @NonNull ImageView ivTempRight,
      @NonNull LinearLayout llLine, @NonNull LinearLayout llTemp, @NonNull RelativeLayout rlMeats,
      @NonNull TextView tvMeat, @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.ibtAdd = ibtAdd;
    this.ivMeat = ivMeat;
    this.ivSelect = ivSelect;
    this.ivTempRight = ivTempRight;
    this.llLine = llLine;
    this.llTemp = llTemp;
    this.rlMeats = rlMeats;
    this.tvMeat = tvMeat;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the meat_item root itself; with
    // attachToParent true the view is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.meat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeatItemBinding bind(@NonNull View rootView) {
    // Kept outside the block so the id of the failed lookup survives the break and reaches the
    // message.
    int id;
    missingId: {
      id = R.id.ibt_add;
      ImageButton ibtAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibtAdd == null) {
        break missingId;
      }

      id = R.id.iv_meat;
      RoundImageView ivMeat = ViewBindings.findChildViewById(rootView, id);
      if (ivMeat == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_temp_right;
      ImageView ivTempRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTempRight == null) {
        break missingId;
      }

      id = R.id.ll_line;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.ll_temp;
      LinearLayout llTemp = ViewBindings.findChildViewById(rootView, id);
      if (llTemp == null) {
        break missingId;
      }

      id = R.id.rl_meats;
      RelativeLayout rlMeats = ViewBindings.findChildViewById(rootView, id);
      if (rlMeats == null) {
        break missingId;
      }

      id = R.id.tv_meat;
      TextView tvMeat = ViewBindings.findChildViewById(rootView, id);
      if (tvMeat == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root must itself be a LinearLayoutCompat
      // or this cast throws.
      return new MeatItemBinding((LinearLayoutCompat) rootView, ibtAdd, ivMeat, ivSelect,
          ivTempRight, llLine, llTemp, rlMeats, tvMeat, tvTemp);
    }
    // For example, if ll_temp is absent, the checks stop there, id holds ll_temp's id, and the
    // message ends with its id/ll_temp name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
