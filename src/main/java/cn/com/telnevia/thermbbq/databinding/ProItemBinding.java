/*
 * Gives typed access to the twenty child views of an item layout with a LinearLayoutCompat root.
 * inflate creates the layout from R.layout.pro_item and passes the result to bind. bind looks up
 * each child by id in a fixed order and throws at the first id it cannot find. When every lookup
 * succeeds, the private constructor stores the views in final fields. Unlike the double and single
 * item bindings, this layout carries separate maximum and minimum temperature groups, each with
 * its own layout, image and text view.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;
import cn.com.telnevia.thermbbq.activity.widget.RoundImageView;

public final class ProItemBinding implements ViewBinding {
  /**
   * The inflated or supplied root. It is the parent searched for every child view, and callers
   * reach it only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btProbe;

  @NonNull
  public final ImageButton ibtClock;

  @NonNull
  public final ImageButton ibtTrend;

  @NonNull
  public final ImageView ivMaxTemp;

  @NonNull
  public final RoundImageView ivMeats;

  @NonNull
  public final ImageView ivMinTemp;

  @NonNull
  public final ImageView ivTempBg;

  @NonNull
  public final LinearLayout llMaxTemp;

  @NonNull
  public final LinearLayout llMinTemp;

  @NonNull
  public final LinearLayout llPre;

  /**
   * In this layout every text view is declared as AppCompatTextView, so the matching views in the
   * layout must be of that class or bind fails on the typed assignment.
   */
  @NonNull
  public final AppCompatTextView tvClockTime;

  @NonNull
  public final AppCompatTextView tvEst;

  @NonNull
  public final AppCompatTextView tvEstTimeLeft;

  @NonNull
  public final AppCompatTextView tvMaxTemp;

  @NonNull
  public final AppCompatTextView tvMinTemp;

  @NonNull
  public final AppCompatTextView tvPreset;

  @NonNull
  public final AppCompatTextView tvRare;

  @NonNull
  public final AppCompatTextView tvTargetTemp;

  @NonNull
  public final AppCompatTextView tvTemp;

  @NonNull
  public final AppCompatTextView tvUnit;

  /**
   * Private, so construction goes through bind, which has already confirmed all twenty views are
   * non-null.
   */
  private ProItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btProbe,
      @NonNull ImageButton ibtClock, @NonNull ImageButton ibtTrend, @NonNull ImageView ivMaxTemp,
      @NonNull RoundImageView ivMeats, @NonNull ImageView ivMinTemp, @NonNull ImageView ivTempBg,
      @NonNull LinearLayout llMaxTemp, @NonNull LinearLayout llMinTemp, @NonNull LinearLayout llPre,
      @NonNull AppCompatTextView tvClockTime, @NonNull AppCompatTextView tvEst,
      @NonNull AppCompatTextView tvEstTimeLeft, @NonNull AppCompatTextView tvMaxTemp,
      @NonNull AppCompatTextView tvMinTemp, @NonNull AppCompatTextView tvPreset,
      @NonNull AppCompatTextView tvRare, @NonNull AppCompatTextView tvTargetTemp,
      @NonNull AppCompatTextView tvTemp, @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.btProbe = btProbe;
    this.ibtClock = ibtClock;
    this.ibtTrend = ibtTrend;
    this.ivMaxTemp = ivMaxTemp;
    this.ivMeats = ivMeats;
    this.ivMinTemp = ivMinTemp;
    this.ivTempBg = ivTempBg;
    this.llMaxTemp = llMaxTemp;
    this.llMinTemp = llMinTemp;
    this.llPre = llPre;
    this.tvClockTime = tvClockTime;
    this.tvEst = tvEst;
    this.tvEstTimeLeft = tvEstTimeLeft;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMinTemp = tvMinTemp;
    this.tvPreset = tvPreset;
    this.tvRare = tvRare;
    this.tvTargetTemp = tvTargetTemp;
    this.tvTemp = tvTemp;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only to get layout parameters from it. When attachToParent is true
    // the view is added by hand, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.pro_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated pro_item layout should pass every lookup in bind; if a lookup fails, the
    // layout file and this binding do not match.
    return bind(root);
  }

  /**
   * Takes a view whose descendants carry all twenty ids below, with a LinearLayoutCompat root. A
   * missing id throws a NullPointerException naming it, and any other root type throws a
   * ClassCastException, but only after every lookup has passed.
   */
  @NonNull
  public static ProItemBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still names the view whose lookup returned
    // null.
    int id;
    // Each break leaves this labeled block and goes straight to the throw, skipping the return.
    missingId: {
      id = R.id.bt_probe;
      // findChildViewById searches below rootView, so the root's own id is never matched by these
      // lookups.
      Button btProbe = ViewBindings.findChildViewById(rootView, id);
      if (btProbe == null) {
        break missingId;
      }

      id = R.id.ibt_clock;
      ImageButton ibtClock = ViewBindings.findChildViewById(rootView, id);
      if (ibtClock == null) {
        break missingId;
      }

      id = R.id.ibt_trend;
      ImageButton ibtTrend = ViewBindings.findChildViewById(rootView, id);
      if (ibtTrend == null) {
        break missingId;
      }

      // Image views and their groups come in pairs for the maximum and minimum temperature, and
      // both pairs must be present even if one is never shown.
      id = R.id.iv_maxTemp;
      ImageView ivMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivMaxTemp == null) {
        break missingId;
      }

      id = R.id.iv_meats;
      RoundImageView ivMeats = ViewBindings.findChildViewById(rootView, id);
      if (ivMeats == null) {
        break missingId;
      }

      id = R.id.iv_minTemp;
      ImageView ivMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivMinTemp == null) {
        break missingId;
      }

      id = R.id.iv_temp_bg;
      ImageView ivTempBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTempBg == null) {
        break missingId;
      }

      id = R.id.ll_maxTemp;
      LinearLayout llMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (llMaxTemp == null) {
        break missingId;
      }

      id = R.id.ll_minTemp;
      LinearLayout llMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (llMinTemp == null) {
        break missingId;
      }

      id = R.id.ll_pre;
      LinearLayout llPre = ViewBindings.findChildViewById(rootView, id);
      if (llPre == null) {
        break missingId;
      }

      id = R.id.tv_clock_time;
      AppCompatTextView tvClockTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClockTime == null) {
        break missingId;
      }

      id = R.id.tv_est;
      AppCompatTextView tvEst = ViewBindings.findChildViewById(rootView, id);
      if (tvEst == null) {
        break missingId;
      }

      id = R.id.tv_est_time_left;
      AppCompatTextView tvEstTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvEstTimeLeft == null) {
        break missingId;
      }

      id = R.id.tv_maxTemp;
      AppCompatTextView tvMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTemp == null) {
        break missingId;
      }

      id = R.id.tv_minTemp;
      AppCompatTextView tvMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTemp == null) {
        break missingId;
      }

      id = R.id.tv_preset;
      AppCompatTextView tvPreset = ViewBindings.findChildViewById(rootView, id);
      if (tvPreset == null) {
        break missingId;
      }

      id = R.id.tv_rare;
      AppCompatTextView tvRare = ViewBindings.findChildViewById(rootView, id);
      if (tvRare == null) {
        break missingId;
      }

      id = R.id.tv_target_temp;
      AppCompatTextView tvTargetTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      AppCompatTextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing id is reported before a
      // wrong root type.
      return new ProItemBinding((LinearLayoutCompat) rootView, btProbe, ibtClock, ibtTrend,
          ivMaxTemp, ivMeats, ivMinTemp, ivTempBg, llMaxTemp, llMinTemp, llPre, tvClockTime, tvEst,
          tvEstTimeLeft, tvMaxTemp, tvMinTemp, tvPreset, tvRare, tvTargetTemp, tvTemp, tvUnit);
    }
    // Example: if all lookups succeed up to tv_est_time_left and that one fails, id equals
    // R.id.tv_est_time_left, and the message ends with its resource name in the form
    // package:id/tv_est_time_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
