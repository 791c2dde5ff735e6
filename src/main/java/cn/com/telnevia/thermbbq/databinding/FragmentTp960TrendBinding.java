/*
 * Binds the fragment_tp960_trend layout to 33 typed view fields plus its ConstraintLayout root.
 * The views cover probe and action buttons, four LineChart views, header and detail containers, a
 * notes editor and a row of text views. inflate builds the tree and passes its root to bind. bind
 * looks up every id in a fixed order, stops at the first one it cannot find, and throws with that
 * id's resource name. Otherwise it hands all views to the private constructor, so every public
 * field of a returned instance is non-null and tied to that one tree.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;

import com.github.mikephil.charting.charts.LineChart;

public final class FragmentTp960TrendBinding implements ViewBinding {
  /**
   * The root is cast from the view given to bind and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six buttons are plain android.widget.Button, not the AppCompat variants used elsewhere in
   * this class. The declared type must fit the view class the layout uses under each id, or the
   * typed assignment in bind throws ClassCastException.
   */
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
   * Four LineChart views from the MPAndroidChart library. This class only finds them; their data,
   * axes and styling are set by whoever holds the binding.
   */
  @NonNull
  public final LineChart chart1;

  @NonNull
  public final LineChart chart2;

  @NonNull
  public final LineChart chart3;

  @NonNull
  public final LineChart chart4;

  @NonNull
  public final ConstraintLayout clMeatDetail;

  /**
   * The one editable text view in the binding. Its content is neither read nor limited in this
   * class.
   */
  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final AppCompatImageButton ibtBack;

  @NonNull
  public final AppCompatImageButton ibtHistory;

  @NonNull
  public final AppCompatImageButton ibtShare;

  @NonNull
  public final AppCompatImageView ivFeGeLine;

  @NonNull
  public final AppCompatImageView ivMaxTemp;

  @NonNull
  public final AppCompatImageView ivMinTemp;

  @NonNull
  public final AppCompatImageView ivPreset;

  /**
   * Declared as android.widget.LinearLayout, while llCur and llProbeList are LinearLayoutCompat.
   * If the layout's tag changes without this type changing, the assignment in bind fails.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayoutCompat llCur;

  @NonNull
  public final LinearLayoutCompat llProbeList;

  /**
   * Typed ConstraintLayout despite its prefix: each field's type follows the view's class, not the
   * id's name.
   */
  @NonNull
  public final ConstraintLayout rlTrendTop;

  @NonNull
  public final AppCompatTextView tvCurrTemp;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvMaxTemp;

  @NonNull
  public final AppCompatTextView tvMeatName;

  @NonNull
  public final AppCompatTextView tvMeatRareName;

  @NonNull
  public final AppCompatTextView tvMinTemp;

  @NonNull
  public final AppCompatTextView tvNotes;

  @NonNull
  public final AppCompatTextView tvNotesSize;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentTp960TrendBinding(@NonNull ConstraintLayout rootView, @NonNull Button btClear,
      @NonNull Button btProbe1, @NonNull Button btProbe2, @NonNull Button btProbe3,
      @NonNull Button btProbe4, @NonNull Button btSave, @NonNull LineChart chart1,
      @NonNull LineChart chart2, @NonNull LineChart chart3, @NonNull LineChart chart4,
      @NonNull ConstraintLayout clMeatDetail, @NonNull AppCompatEditText etComment,
      @NonNull AppCompatImageButton ibtBack, @NonNull AppCompatImageButton ibtHistory,
      @NonNull AppCompatImageButton ibtShare, @NonNull AppCompatImageView ivFeGeLine,
      @NonNull AppCompatImageView ivMaxTemp, @NonNull AppCompatImageView ivMinTemp,
      @NonNull AppCompatImageView ivPreset, @NonNull LinearLayout llBottom,
      @NonNull LinearLayoutCompat llCur, @NonNull LinearLayoutCompat llProbeList,
      @NonNull ConstraintLayout rlTrendTop, @NonNull AppCompatTextView tvCurrTemp,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvMaxTemp,
      @NonNull AppCompatTextView tvMeatName, @NonNull AppCompatTextView tvMeatRareName,
      @NonNull AppCompatTextView tvMinTemp, @NonNull AppCompatTextView tvNotes,
      @NonNull AppCompatTextView tvNotesSize, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle) {
    // The constructor only stores its arguments, with no checks. It relies on bind having already
    // confirmed that each one is non-null.
    this.rootView = rootView;
    this.btClear = btClear;
    this.btProbe1 = btProbe1;
    this.btProbe2 = btProbe2;
    this.btProbe3 = btProbe3;
    this.btProbe4 = btProbe4;
    this.btSave = btSave;
    this.chart1 = chart1;
    this.chart2 = chart2;
    this.chart3 = chart3;
    this.chart4 = chart4;
    this.clMeatDetail = clMeatDetail;
    this.etComment = etComment;
    this.ibtBack = ibtBack;
    this.ibtHistory = ibtHistory;
    this.ibtShare = ibtShare;
    this.ivFeGeLine = ivFeGeLine;
    this.ivMaxTemp = ivMaxTemp;
    this.ivMinTemp = ivMinTemp;
    this.ivPreset = ivPreset;
    this.llBottom = llBottom;
    this.llCur = llCur;
    this.llProbeList = llProbeList;
    this.rlTrendTop = rlTrendTop;
    this.tvCurrTemp = tvCurrTemp;
    this.tvDate = tvDate;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMeatName = tvMeatName;
    this.tvMeatRareName = tvMeatRareName;
    this.tvMinTemp = tvMinTemp;
    this.tvNotes = tvNotes;
    this.tvNotesSize = tvNotesSize;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTp960TrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's own root, which the ConstraintLayout cast in
    // bind needs. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_tp960_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTp960TrendBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding the view just searched. Example: if tv_notes
    // is absent, the first 29 lookups succeed, id holds R.id.tv_notes at the break, and the
    // lookups for tv_notes_size, tv_time and tv_title are skipped.
    missingId: {
      id = R.id.bt_clear;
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

      // The chart ids carry no type prefix. Each R.id name must be spelled exactly as the layout
      // declares it, or this code does not build against the generated R class.
      id = R.id.chart1;
      LineChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.chart2;
      LineChart chart2 = ViewBindings.findChildViewById(rootView, id);
      if (chart2 == null) {
        break missingId;
      }

      id = R.id.chart3;
      LineChart chart3 = ViewBindings.findChildViewById(rootView, id);
      if (chart3 == null) {
        break missingId;
      }

      id = R.id.chart4;
      LineChart chart4 = ViewBindings.findChildViewById(rootView, id);
      if (chart4 == null) {
        break missingId;
      }

      id = R.id.cl_meat_detail;
      ConstraintLayout clMeatDetail = ViewBindings.findChildViewById(rootView, id);
      if (clMeatDetail == null) {
        break missingId;
      }

      id = R.id.et_comment;
      AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ibt_back;
      AppCompatImageButton ibtBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtBack == null) {
        break missingId;
      }

      id = R.id.ibt_history;
      AppCompatImageButton ibtHistory = ViewBindings.findChildViewById(rootView, id);
      if (ibtHistory == null) {
        break missingId;
      }

      id = R.id.ibt_share;
      AppCompatImageButton ibtShare = ViewBindings.findChildViewById(rootView, id);
      if (ibtShare == null) {
        break missingId;
      }

      id = R.id.iv_fe_ge_line;
      AppCompatImageView ivFeGeLine = ViewBindings.findChildViewById(rootView, id);
      if (ivFeGeLine == null) {
        break missingId;
      }

      // This id and tv_currTemp, tv_maxTemp and tv_minTemp mix camel case into otherwise
      // snake-case names. Renaming any of them in the layout requires the same change here.
      id = R.id.iv_maxTemp;
      AppCompatImageView ivMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivMaxTemp == null) {
        break missingId;
      }

      id = R.id.iv_minTemp;
      AppCompatImageView ivMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivMinTemp == null) {
        break missingId;
      }

      id = R.id.iv_preset;
      AppCompatImageView ivPreset = ViewBindings.findChildViewById(rootView, id);
      if (ivPreset == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_cur;
      LinearLayoutCompat llCur = ViewBindings.findChildViewById(rootView, id);
      if (llCur == null) {
        break missingId;
      }

      id = R.id.ll_probe_list;
      LinearLayoutCompat llProbeList = ViewBindings.findChildViewById(rootView, id);
      if (llProbeList == null) {
        break missingId;
      }

      id = R.id.rl_trend_top;
      ConstraintLayout rlTrendTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTrendTop == null) {
        break missingId;
      }

      id = R.id.tv_currTemp;
      AppCompatTextView tvCurrTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrTemp == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_maxTemp;
      AppCompatTextView tvMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTemp == null) {
        break missingId;
      }

      id = R.id.tv_meat_name;
      AppCompatTextView tvMeatName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeatName == null) {
        break missingId;
      }

      id = R.id.tv_meat_rare_name;
      AppCompatTextView tvMeatRareName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeatRareName == null) {
        break missingId;
      }

      id = R.id.tv_minTemp;
      AppCompatTextView tvMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTemp == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      AppCompatTextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_notes_size;
      AppCompatTextView tvNotesSize = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all 33 lookups found a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, for example a view inflated from some other layout.
      return new FragmentTp960TrendBinding((ConstraintLayout) rootView, btClear, btProbe1, btProbe2,
          btProbe3, btProbe4, btSave, chart1, chart2, chart3, chart4, clMeatDetail, etComment,
          ibtBack, ibtHistory, ibtShare, ivFeGeLine, ivMaxTemp, ivMinTemp, ivPreset, llBottom,
          llCur, llProbeList, rlTrendTop, tvCurrTemp, tvDate, tvMaxTemp, tvMeatName, tvMeatRareName,
          tvMinTemp, tvNotes, tvNotesSize, tvTime, tvTitle);
    }
    // getResourceName maps the stored id back to its package:type/entry name. In the tv_notes
    // example, the message ends in id/tv_notes.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked and surfaces from both bind and inflate, so a layout that does not
    // match fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
