/*
 * Gives typed access to the views of the history_view_pager_item layout: a ConstraintLayout root,
 * a nested ConstraintLayout clTop, delete and mark-all image buttons, a RecyclerView, and four
 * text views for index, meat name, start time and time. inflate builds the view tree and passes it
 * to bind. bind resolves the eight children by id in a fixed order and creates the binding only if
 * all are found. Otherwise it throws, naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;

public final class HistoryViewPagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatImageButton ibtDelete;

  @NonNull
  public final AppCompatImageButton ibtMarkAll;

  /**
   * Despite the rl prefix, this field is a RecyclerView, looked up by id rl_history_list.
   */
  @NonNull
  public final RecyclerView rlHistoryList;

  @NonNull
  public final AppCompatTextView tvIndex;

  @NonNull
  public final AppCompatTextView tvMeatName;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private, so a binding only comes from bind with all eight children present.
   */
  private HistoryViewPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull AppCompatImageButton ibtDelete,
      @NonNull AppCompatImageButton ibtMarkAll, @NonNull RecyclerView rlHistoryList,
      @NonNull AppCompatTextView tvIndex, @NonNull AppCompatTextView tvMeatName,
      @NonNull AppCompatTextView tvStartTime, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ibtDelete = ibtDelete;
    this.ibtMarkAll = ibtMarkAll;
    this.rlHistoryList = rlHistoryList;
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
  public static HistoryViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching is left to the explicit addView below so that bind
    // receives the item root itself.
    View root = inflater.inflate(R.layout.history_view_pager_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryViewPagerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by id.
    int id;
    // On a null lookup the break leaves id at the failed id. For example, if tv_meat_name is
    // absent, the message names it and the lookups for tv_start_time and tv_time are skipped.
    missingId: {
      id = R.id.cl_top;
      // Cast to ConstraintLayout on assignment, so a view with id cl_top of another class throws
      // ClassCastException.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ibt_delete;
      AppCompatImageButton ibtDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibtDelete == null) {
        break missingId;
      }

      id = R.id.ibt_mark_all;
      AppCompatImageButton ibtMarkAll = ViewBindings.findChildViewById(rootView, id);
      if (ibtMarkAll == null) {
        break missingId;
      }

      id = R.id.rl_history_list;
      RecyclerView rlHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (rlHistoryList == null) {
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

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new HistoryViewPagerItemBinding((ConstraintLayout) rootView, clTop, ibtDelete,
          ibtMarkAll, rlHistoryList, tvIndex, tvMeatName, tvStartTime, tvTime);
    }
    // Only reached after a break. getResourceName gives the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
