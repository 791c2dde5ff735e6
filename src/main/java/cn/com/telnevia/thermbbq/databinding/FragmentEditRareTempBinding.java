/*
 * Keeps typed references to 25 views beneath the ConstraintLayout root of fragment_edit_rare_temp.
 * The views are default, save and back buttons, then add and reduce ImageButtons plus a value
 * TextView for each of five levels named rare, medium rare, medium, medium well and well done,
 * then two LinearLayouts, two level title texts, a round image and a title bar. inflate builds the
 * tree from the layout and passes it to bind, and bind can also wrap a tree inflated elsewhere.
 * bind checks the ids in a fixed order and throws NullPointerException at the first one it cannot
 * find, so an instance exists only when each view was present.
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

public final class FragmentEditRareTempBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.bt_default, the first id bind checks; because bind throws before construction
   * on any miss, this field and the other public fields always hold a view.
   */
  @NonNull
  public final Button defaultButton;

  @NonNull
  public final Button saveButton;

  /**
   * The first of five add buttons; bind looks them up as ibt_add_m_rare, ibt_add_m_well,
   * ibt_add_medium, ibt_add_rare and ibt_add_well_done, then ibt_back.
   */
  @NonNull
  public final ImageButton addMediumRareButton;

  @NonNull
  public final ImageButton addMediumWellButton;

  @NonNull
  public final ImageButton addMediumButton;

  @NonNull
  public final ImageButton addRareButton;

  @NonNull
  public final ImageButton addWellDoneButton;

  @NonNull
  public final ImageButton backButton;

  /**
   * The first of five reduce buttons, bound from the ibt_reduce_ ids in the same level order as
   * the add buttons, so each level has one add and one reduce field.
   */
  @NonNull
  public final ImageButton reduceMediumRareButton;

  @NonNull
  public final ImageButton reduceMediumWellButton;

  @NonNull
  public final ImageButton reduceMediumButton;

  @NonNull
  public final ImageButton reduceRareButton;

  @NonNull
  public final ImageButton reduceWellDoneButton;

  /**
   * Only the medium rare and rare levels have a LinearLayout field here, bound from ll_m_rare and
   * ll_rare.
   */
  @NonNull
  public final LinearLayout mediumRareLayout;

  @NonNull
  public final LinearLayout rareLayout;

  @NonNull
  public final RoundImageView meatsImage;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * The first of five per-level TextViews, from tv_m_rare, tv_m_well, tv_medium, tv_rare and
   * tv_well_done; bind checks tv_title between tv_rare and tv_title_m_rare, and tv_well_done comes
   * last.
   */
  @NonNull
  public final TextView mediumRareText;

  @NonNull
  public final TextView mediumWellText;

  @NonNull
  public final TextView mediumText;

  @NonNull
  public final TextView rareText;

  @NonNull
  public final TextView titleText;

  /**
   * Like the LinearLayouts, title texts exist only for the medium rare and rare levels, bound from
   * tv_title_m_rare and tv_title_rare.
   */
  @NonNull
  public final TextView mediumRareTitleText;

  @NonNull
  public final TextView rareTitleText;

  @NonNull
  public final TextView wellDoneText;

  /**
   * Private, so bind is the only caller; it stores the 25 references as given, since bind has
   * already rejected missing views.
   */
  private FragmentEditRareTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button defaultButton, @NonNull Button saveButton,
      @NonNull ImageButton addMediumRareButton, @NonNull ImageButton addMediumWellButton,
      @NonNull ImageButton addMediumButton, @NonNull ImageButton addRareButton,
      @NonNull ImageButton addWellDoneButton, @NonNull ImageButton backButton,
      @NonNull ImageButton reduceMediumRareButton, @NonNull ImageButton reduceMediumWellButton,
      @NonNull ImageButton reduceMediumButton, @NonNull ImageButton reduceRareButton,
      @NonNull ImageButton reduceWellDoneButton, @NonNull LinearLayout mediumRareLayout,
      @NonNull LinearLayout rareLayout, @NonNull RoundImageView meatsImage,
      @NonNull RelativeLayout titleLayout, @NonNull TextView mediumRareText,
      @NonNull TextView mediumWellText, @NonNull TextView mediumText, @NonNull TextView rareText,
      @NonNull TextView titleText, @NonNull TextView mediumRareTitleText,
      @NonNull TextView rareTitleText, @NonNull TextView wellDoneText) {
    this.rootView = rootView;
    this.defaultButton = defaultButton;
    this.saveButton = saveButton;
    this.addMediumRareButton = addMediumRareButton;
    this.addMediumWellButton = addMediumWellButton;
    this.addMediumButton = addMediumButton;
    this.addRareButton = addRareButton;
    this.addWellDoneButton = addWellDoneButton;
    this.backButton = backButton;
    this.reduceMediumRareButton = reduceMediumRareButton;
    this.reduceMediumWellButton = reduceMediumWellButton;
    this.reduceMediumButton = reduceMediumButton;
    this.reduceRareButton = reduceRareButton;
    this.reduceWellDoneButton = reduceWellDoneButton;
    this.mediumRareLayout = mediumRareLayout;
    this.rareLayout = rareLayout;
    this.meatsImage = meatsImage;
    this.titleLayout = titleLayout;
    this.mediumRareText = mediumRareText;
    this.mediumWellText = mediumWellText;
    this.mediumText = mediumText;
    this.rareText = rareText;
    this.titleText = titleText;
    this.mediumRareTitleText = mediumRareTitleText;
    this.rareTitleText = rareTitleText;
    this.wellDoneText = wellDoneText;
  }

  /**
   * Returns the stored root as a ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.fragment_edit_rare_temp and binds the result; a null parent works only with
   * attachToParent false, because addView is called on parent otherwise.
   */
  @NonNull
  public static FragmentEditRareTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give root layout params that fit parent while
    // returning root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_edit_rare_temp, parent, false);
    // Attaching here with addView, after inflation, keeps root as the value that bind wraps.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an existing tree whose root must be a ConstraintLayout, finding each of 25 views beneath
   * it with ViewBindings.findChildViewById; the result is a full binding or an exception, never
   * null.
   */
  @NonNull
  public static FragmentEditRareTempBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw. For example, if ll_rare is absent, fourteen lookups pass, the fifteenth breaks with
    // id set to R.id.ll_rare, and the ten after it are never run.
    missingId: {
      id = R.id.bt_default;
      Button defaultButton = ViewBindings.findChildViewById(rootView, id);
      if (defaultButton == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.ibt_add_m_rare;
      ImageButton addMediumRareButton = ViewBindings.findChildViewById(rootView, id);
      if (addMediumRareButton == null) {
        break missingId;
      }

      id = R.id.ibt_add_m_well;
      ImageButton addMediumWellButton = ViewBindings.findChildViewById(rootView, id);
      if (addMediumWellButton == null) {
        break missingId;
      }

      id = R.id.ibt_add_medium;
      ImageButton addMediumButton = ViewBindings.findChildViewById(rootView, id);
      if (addMediumButton == null) {
        break missingId;
      }

      id = R.id.ibt_add_rare;
      ImageButton addRareButton = ViewBindings.findChildViewById(rootView, id);
      if (addRareButton == null) {
        break missingId;
      }

      id = R.id.ibt_add_well_done;
      ImageButton addWellDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (addWellDoneButton == null) {
        break missingId;
      }

      id = R.id.ibt_back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ibt_reduce_m_rare;
      ImageButton reduceMediumRareButton = ViewBindings.findChildViewById(rootView, id);
      if (reduceMediumRareButton == null) {
        break missingId;
      }

      id = R.id.ibt_reduce_m_well;
      ImageButton reduceMediumWellButton = ViewBindings.findChildViewById(rootView, id);
      if (reduceMediumWellButton == null) {
        break missingId;
      }

      id = R.id.ibt_reduce_medium;
      ImageButton reduceMediumButton = ViewBindings.findChildViewById(rootView, id);
      if (reduceMediumButton == null) {
        break missingId;
      }

      id = R.id.ibt_reduce_rare;
      ImageButton reduceRareButton = ViewBindings.findChildViewById(rootView, id);
      if (reduceRareButton == null) {
        break missingId;
      }

      id = R.id.ibt_reduce_well_done;
      ImageButton reduceWellDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (reduceWellDoneButton == null) {
        break missingId;
      }

      id = R.id.ll_m_rare;
      LinearLayout mediumRareLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediumRareLayout == null) {
        break missingId;
      }

      id = R.id.ll_rare;
      LinearLayout rareLayout = ViewBindings.findChildViewById(rootView, id);
      if (rareLayout == null) {
        break missingId;
      }

      id = R.id.riv_meats;
      // The view under R.id.riv_meats is cast to RoundImageView at this assignment, so a view of
      // another class there raises ClassCastException.
      RoundImageView meatsImage = ViewBindings.findChildViewById(rootView, id);
      if (meatsImage == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_m_rare;
      TextView mediumRareText = ViewBindings.findChildViewById(rootView, id);
      if (mediumRareText == null) {
        break missingId;
      }

      id = R.id.tv_m_well;
      TextView mediumWellText = ViewBindings.findChildViewById(rootView, id);
      if (mediumWellText == null) {
        break missingId;
      }

      id = R.id.tv_medium;
      TextView mediumText = ViewBindings.findChildViewById(rootView, id);
      if (mediumText == null) {
        break missingId;
      }

      id = R.id.tv_rare;
      TextView rareText = ViewBindings.findChildViewById(rootView, id);
      if (rareText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_title_m_rare;
      TextView mediumRareTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mediumRareTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title_rare;
      TextView rareTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rareTitleText == null) {
        break missingId;
      }

      id = R.id.tv_well_done;
      TextView wellDoneText = ViewBindings.findChildViewById(rootView, id);
      if (wellDoneText == null) {
        break missingId;
      }

      // The root is cast only once the 25 lookups have passed, so a root of the wrong type fails
      // with ClassCastException rather than the missing-view message.
      return new FragmentEditRareTempBinding((ConstraintLayout) rootView, defaultButton, saveButton,
          addMediumRareButton, addMediumWellButton, addMediumButton, addRareButton,
          addWellDoneButton, backButton, reduceMediumRareButton, reduceMediumWellButton,
          reduceMediumButton, reduceRareButton, reduceWellDoneButton, mediumRareLayout, rareLayout,
          meatsImage, titleLayout, mediumRareText, mediumWellText, mediumText, rareText, titleText,
          mediumRareTitleText, rareTitleText, wellDoneText);
    }
    // This produces the "package:type/entry" name, for example
    // "cn.com.telnevia.thermbbq:id/tv_well_done" when the well-done text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name rather than the integer id, which names the
    // one missing view directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
