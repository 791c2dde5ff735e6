/*
 * Gives typed access to the views of the fragment_trend layout: a LinearLayoutCompat root, a line
 * chart, four probe buttons, clear and save buttons, three title-bar image buttons, and image and
 * text views for min, max, current and preset values. inflate builds the view tree from the layout
 * resource and passes it to bind. bind resolves each child by id and hands them to the private
 * constructor, so callers read public final fields instead of calling findViewById. If any
 * required id cannot be found, bind throws and no binding is created, so every field of a
 * constructed binding is non-null.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;
import cn.com.telnevia.thermbbq.activity.widget.RoundImageView;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Immutable once built: rootView and the 20 public view fields are final and are set only in the
 * constructor.
 */
public final class FragmentTrendBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as its concrete
   * LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btClear;

  @NonNull
  public final Button btProbe1;

  @NonNull
  public final Button btProbe2;

  @NonNull
  public final Button btProbe3;

  @NonNull
  public final Button btProbe4;

  @NonNull
  public final Button btSave;

  /**
   * MPAndroidChart line chart view, as declared in the layout under id chart1.
   */
  @NonNull
  public final LineChart chart1;

  @NonNull
  public final ImageButton ibtBack;

  @NonNull
  public final ImageButton ibtHistory;

  @NonNull
  public final ImageButton ibtShare;

  @NonNull
  public final ImageView ivMaxTemp;

  @NonNull
  public final ImageView ivMinTemp;

  /**
   * Typed as the app's RoundImageView, so the view with id iv_preset must be of that class or the
   * assignment in bind fails.
   */
  @NonNull
  public final RoundImageView ivPreset;

  @NonNull
  public final LinearLayoutCompat llNewBT;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCurrTemp;

  @NonNull
  public final TextView tvMaxTemp;

  @NonNull
  public final TextView tvMinTemp;

  @NonNull
  public final TextView tvPreset;

  @NonNull
  public final TextView tvPreset1;

  /**
   * Private, so instances only come from bind, which supplies a non-null argument for every
   * parameter.
   */
  private FragmentTrendBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btClear,
      @NonNull Button btProbe1, @NonNull Button btProbe2, @NonNull Button btProbe3,
      @NonNull Button btProbe4, @NonNull Button btSave, @NonNull LineChart chart1,
      @NonNull ImageButton ibtBack, @NonNull ImageButton ibtHistory, @NonNull ImageButton ibtShare,
      @NonNull ImageView ivMaxTemp, @NonNull ImageView ivMinTemp, @NonNull RoundImageView ivPreset,
      @NonNull LinearLayoutCompat llNewBT, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvCurrTemp, @NonNull TextView tvMaxTemp, @NonNull TextView tvMinTemp,
      @NonNull TextView tvPreset, @NonNull TextView tvPreset1) {
    this.rootView = rootView;
    this.btClear = btClear;
    this.btProbe1 = btProbe1;
    this.btProbe2 = btProbe2;
    this.btProbe3 = btProbe3;
    this.btProbe4 = btProbe4;
    this.btSave = btSave;
    this.chart1 = chart1;
    this.ibtBack = ibtBack;
    this.ibtHistory = ibtHistory;
    this.ibtShare = ibtShare;
    this.ivMaxTemp = ivMaxTemp;
    this.ivMinTemp = ivMinTemp;
    this.ivPreset = ivPreset;
    this.llNewBT = llNewBT;
    this.rlTitle = rlTitle;
    this.tvCurrTemp = tvCurrTemp;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMinTemp = tvMinTemp;
    this.tvPreset = tvPreset;
    this.tvPreset1 = tvPreset1;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params for root from
    // parent without adding it yet.
    View root = inflater.inflate(R.layout.fragment_trend, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // here.
      parent.addView(root);
    }
    // View lookup and the missing-view check happen in bind, so inflate and direct bind callers
    // get the same result.
    return bind(root);
  }

  @NonNull
  public static FragmentTrendBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by id.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, so only the throw
    // below runs, with id still set to the failed id. For example, if bt_probe3 is absent, id is
    // R.id.bt_probe3 at the break, and the lookups from bt_probe4 onward are never attempted.
    missingId: {
      id = R.id.bt_clear;
      // findChildViewById returns null when no view with this id is found under rootView. The
      // unchecked generic result is cast to Button on assignment, so a view of another class fails
      // with ClassCastException instead of returning null.
      Button btClear = ViewBindings.findChildViewById(rootView, id);
      if (btClear == null) {
        break missingId;
      }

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

      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.chart1;
      LineChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.ibt_back;
      ImageButton ibtBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtBack == null) {
        break missingId;
      }

      id = R.id.ibt_history;
      ImageButton ibtHistory = ViewBindings.findChildViewById(rootView, id);
      if (ibtHistory == null) {
        break missingId;
      }

      id = R.id.ibt_share;
      ImageButton ibtShare = ViewBindings.findChildViewById(rootView, id);
      if (ibtShare == null) {
        break missingId;
      }

      id = R.id.iv_maxTemp;
      ImageView ivMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivMaxTemp == null) {
        break missingId;
      }

      id = R.id.iv_minTemp;
      ImageView ivMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivMinTemp == null) {
        break missingId;
      }

      id = R.id.iv_preset;
      RoundImageView ivPreset = ViewBindings.findChildViewById(rootView, id);
      if (ivPreset == null) {
        break missingId;
      }

      id = R.id.ll_newBT;
      LinearLayoutCompat llNewBT = ViewBindings.findChildViewById(rootView, id);
      if (llNewBT == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_currTemp;
      TextView tvCurrTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrTemp == null) {
        break missingId;
      }

      id = R.id.tv_maxTemp;
      TextView tvMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTemp == null) {
        break missingId;
      }

      id = R.id.tv_minTemp;
      TextView tvMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTemp == null) {
        break missingId;
      }

      id = R.id.tv_preset;
      TextView tvPreset = ViewBindings.findChildViewById(rootView, id);
      if (tvPreset == null) {
        break missingId;
      }

      id = R.id.tv_preset1;
      TextView tvPreset1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreset1 == null) {
        break missingId;
      }

      // Casts rootView to LinearLayoutCompat, so bind also needs the layout's root element to be
      // of that class, or it throws ClassCastException.
      return new FragmentTrendBinding((LinearLayoutCompat) rootView, btClear, btProbe1, btProbe2,
          btProbe3, btProbe4, btSave, chart1, ibtBack, ibtHistory, ibtShare, ivMaxTemp, ivMinTemp,
          ivPreset, llNewBT, rlTitle, tvCurrTemp, tvMaxTemp, tvMinTemp, tvPreset, tvPreset1);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
