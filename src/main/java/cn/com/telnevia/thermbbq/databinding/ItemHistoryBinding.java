/*
 * Gives typed access to the views of the item_history layout: a ConstraintLayout root, one mark
 * image button, and text views for index, meat name, start time and time. inflate builds the tree
 * from the layout resource and passes it to bind. bind looks up the five children by id and
 * creates the binding only when all are found, otherwise throwing with the first missing id's
 * name.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ibtMark;

  @NonNull
  public final AppCompatTextView tvIndex;

  @NonNull
  public final AppCompatTextView tvMeatName;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private, so instances only come from bind with each argument non-null.
   */
  private ItemHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ibtMark, @NonNull AppCompatTextView tvIndex,
      @NonNull AppCompatTextView tvMeatName, @NonNull AppCompatTextView tvStartTime,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ibtMark = ibtMark;
    this.tvIndex = tvIndex;
    this.tvMeatName = tvMeatName;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and the parent used only for layout params, so the item's
    // root is what bind receives.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by id.
    int id;
    // A null lookup breaks with id at that view's id. If tv_index is absent, for instance, the
    // message names tv_index and the three later lookups never run.
    missingId: {
      id = R.id.ibt_mark;
      // The result is cast to AppCompatImageButton on assignment, so a view of another class
      // throws ClassCastException instead of breaking.
      AppCompatImageButton ibtMark = ViewBindings.findChildViewById(rootView, id);
      if (ibtMark == null) {
        break missingId;
      }

      id = R.id.tv_index;
      AppCompatTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_meat_name;
      AppCompatTextView tvMeatName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeatName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a ConstraintLayout.
      return new ItemHistoryBinding((ConstraintLayout) rootView, ibtMark, tvIndex, tvMeatName,
          tvStartTime, tvTime);
    }
    // Reached only through a break. The resource name identifies which required view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
