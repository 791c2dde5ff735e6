/*
 * Binds the history-trend screen's ConstraintLayout root to typed fields for its 17 children: an
 * MPAndroidChart LineChart, a comment input with send and share buttons, images, layouts and text
 * views for date, duration, meat names, notes and title. inflate inflates the layout unattached
 * and hands it to bind. bind resolves every child in a fixed order, constructing the binding only
 * when all are present. Otherwise it throws a NullPointerException naming the first missing id, so
 * a layout change that drops or retypes a view fails at bind time rather than later.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class FragmentHistoryTrendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields, this one's name does not match its layout id: bind finds it under
   * R.id.chart1.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final ConstraintLayout clMeatDetail;

  /**
   * The only editable view in this binding; the app-compat subclasses used here must match the
   * views declared in the layout, or the typed lookups in bind fail with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final AppCompatImageButton ibtBack;

  @NonNull
  public final AppCompatImageButton ibtSend;

  @NonNull
  public final AppCompatImageButton ibtShare;

  @NonNull
  public final AppCompatImageView ivFeGeLine;

  @NonNull
  public final AppCompatImageView ivPreset;

  @NonNull
  public final LinearLayoutCompat llCur;

  @NonNull
  public final ConstraintLayout rlAttentionTop;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvMeatName;

  @NonNull
  public final AppCompatTextView tvMeatRareName;

  @NonNull
  public final AppCompatTextView tvNotes;

  @NonNull
  public final AppCompatTextView tvNotesSize;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Called only from bind once every lookup is non-null; it stores the 17 child references and the
   * root unchanged.
   */
  private FragmentHistoryTrendBinding(@NonNull ConstraintLayout rootView, @NonNull LineChart chart,
      @NonNull ConstraintLayout clMeatDetail, @NonNull AppCompatEditText etComment,
      @NonNull AppCompatImageButton ibtBack, @NonNull AppCompatImageButton ibtSend,
      @NonNull AppCompatImageButton ibtShare, @NonNull AppCompatImageView ivFeGeLine,
      @NonNull AppCompatImageView ivPreset, @NonNull LinearLayoutCompat llCur,
      @NonNull ConstraintLayout rlAttentionTop, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvMeatName,
      @NonNull AppCompatTextView tvMeatRareName, @NonNull AppCompatTextView tvNotes,
      @NonNull AppCompatTextView tvNotesSize, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.chart = chart;
    this.clMeatDetail = clMeatDetail;
    this.etComment = etComment;
    this.ibtBack = ibtBack;
    this.ibtSend = ibtSend;
    this.ibtShare = ibtShare;
    this.ivFeGeLine = ivFeGeLine;
    this.ivPreset = ivPreset;
    this.llCur = llCur;
    this.rlAttentionTop = rlAttentionTop;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvMeatName = tvMeatName;
    this.tvMeatRareName = tvMeatRareName;
    this.tvNotes = tvNotes;
    this.tvNotesSize = tvNotesSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout instance that bind received.
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it. Inflating
   * with false lets bind receive the layout's own root rather than the parent.
   */
  @NonNull
  public static FragmentHistoryTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryTrendBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip straight to the error path; id keeps the last id
    // assigned, which is the id whose lookup returned null.
    missingId: {
      // Renaming the chart's id in the layout means changing this line, because the field name
      // chart does not follow the id.
      id = R.id.chart1;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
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

      id = R.id.ibt_send;
      AppCompatImageButton ibtSend = ViewBindings.findChildViewById(rootView, id);
      if (ibtSend == null) {
        break missingId;
      }

      id = R.id.ibt_share;
      AppCompatImageButton ibtShare = ViewBindings.findChildViewById(rootView, id);
      if (ibtShare == null) {
        break missingId;
      }

      // Lookups follow the field order, so if both iv_fe_ge_line and tv_notes are absent, only
      // iv_fe_ge_line is reported.
      id = R.id.iv_fe_ge_line;
      AppCompatImageView ivFeGeLine = ViewBindings.findChildViewById(rootView, id);
      if (ivFeGeLine == null) {
        break missingId;
      }

      id = R.id.iv_preset;
      AppCompatImageView ivPreset = ViewBindings.findChildViewById(rootView, id);
      if (ivPreset == null) {
        break missingId;
      }

      id = R.id.ll_cur;
      LinearLayoutCompat llCur = ViewBindings.findChildViewById(rootView, id);
      if (llCur == null) {
        break missingId;
      }

      id = R.id.rl_attention_top;
      ConstraintLayout rlAttentionTop = ViewBindings.findChildViewById(rootView, id);
      if (rlAttentionTop == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout, even when all children were found.
      return new FragmentHistoryTrendBinding((ConstraintLayout) rootView, chart, clMeatDetail,
          etComment, ibtBack, ibtSend, ibtShare, ivFeGeLine, ivPreset, llCur, rlAttentionTop,
          tvDate, tvDuration, tvMeatName, tvMeatRareName, tvNotes, tvNotesSize, tvTitle);
    }
    // For example, when tv_notes_size is absent, the message ends in id/tv_notes_size, since
    // getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
