/*
 * Gives typed access to the views of the fragment_triggered_alarms layout: a LinearLayoutCompat
 * root with a title bar, back and delete buttons, a RecyclerView, and an image and a text view
 * with the no_alarm ids. inflate builds the tree and passes it to bind. bind resolves the six
 * child views by id and builds the binding only when all of them are found. Otherwise it throws,
 * naming the first id that could not be found.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;

public final class FragmentTriggeredAlarmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton ibtBack;

  @NonNull
  public final AppCompatImageButton ibtDelete;

  @NonNull
  public final AppCompatImageView ivNoAlarm;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvNote;

  @NonNull
  public final AppCompatTextView tvNoAlarm;

  /**
   * Private, so a binding only comes from bind with all six child views already found.
   */
  private FragmentTriggeredAlarmsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton ibtBack, @NonNull AppCompatImageButton ibtDelete,
      @NonNull AppCompatImageView ivNoAlarm, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvNote, @NonNull AppCompatTextView tvNoAlarm) {
    this.rootView = rootView;
    this.ibtBack = ibtBack;
    this.ibtDelete = ibtDelete;
    this.ivNoAlarm = ivNoAlarm;
    this.rlTitle = rlTitle;
    this.rvNote = rvNote;
    this.tvNoAlarm = tvNoAlarm;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTriggeredAlarmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done separately below, so the
    // inflated root is always the value handed to bind.
    View root = inflater.inflate(R.layout.fragment_triggered_alarms, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTriggeredAlarmsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by id.
    int id;
    // A null lookup breaks out with id still set to that id. If rv_note is absent, for instance,
    // the exception names rv_note and tv_no_alarm is never looked up.
    missingId: {
      id = R.id.ibt_back;
      // The result is cast to AppCompatImageButton on assignment, so a view of another class
      // throws ClassCastException rather than being treated as missing.
      AppCompatImageButton ibtBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtBack == null) {
        break missingId;
      }

      id = R.id.ibt_delete;
      AppCompatImageButton ibtDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibtDelete == null) {
        break missingId;
      }

      id = R.id.iv_no_alarm;
      AppCompatImageView ivNoAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAlarm == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_note;
      RecyclerView rvNote = ViewBindings.findChildViewById(rootView, id);
      if (rvNote == null) {
        break missingId;
      }

      id = R.id.tv_no_alarm;
      AppCompatTextView tvNoAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAlarm == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new FragmentTriggeredAlarmsBinding((LinearLayoutCompat) rootView, ibtBack, ibtDelete,
          ivNoAlarm, rlTitle, rvNote, tvNoAlarm);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
