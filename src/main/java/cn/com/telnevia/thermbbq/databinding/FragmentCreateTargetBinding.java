/*
 * Keeps typed references to 18 views beneath the ConstraintLayout root of fragment_create_target:
 * a name input and a single temperature input, each with an error icon, one unit label, save,
 * discard and back controls, a round image and six RelativeLayouts. inflate builds the tree from
 * the layout and hands it to bind, and bind can also wrap a tree inflated elsewhere. bind checks
 * the ids in a fixed order and throws NullPointerException at the first one that is absent, so an
 * instance only ever holds found views.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;
import cn.com.telnevia.thermbbq.activity.widget.RoundImageView;

public final class FragmentCreateTargetBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned as-is by getRoot; the public
   * fields are all found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button discardButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText foodNameInput;

  /**
   * FragmentCreateRangeBinding has high and low inputs, but this binding has one temperature
   * EditText, under R.id.et_foodTemp, with one error icon from iv_tempError and one unit label
   * from tv_unit.
   */
  @NonNull
  public final EditText foodTempInput;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView nameErrorIcon;

  @NonNull
  public final ImageView tempErrorIcon;

  /**
   * The view under R.id.riv_meats is cast to RoundImageView when bind assigns it, so a view of
   * another class there raises ClassCastException.
   */
  @NonNull
  public final RoundImageView meatsImage;

  @NonNull
  public final RelativeLayout cancelPhotoLayout;

  @NonNull
  public final RelativeLayout chosePhotoLayout;

  @NonNull
  public final RelativeLayout deletePhotoLayout;

  @NonNull
  public final RelativeLayout editPhotoLayout;

  @NonNull
  public final RelativeLayout takePhotoLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView emptyTipsText;

  @NonNull
  public final TextView lowestTipsText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitText;

  /**
   * Reachable only from bind, which has already rejected null lookups, so the constructor stores
   * the references without checking them.
   */
  private FragmentCreateTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button discardButton, @NonNull Button saveButton, @NonNull EditText foodNameInput,
      @NonNull EditText foodTempInput, @NonNull ImageButton backButton,
      @NonNull ImageView nameErrorIcon, @NonNull ImageView tempErrorIcon,
      @NonNull RoundImageView meatsImage, @NonNull RelativeLayout cancelPhotoLayout,
      @NonNull RelativeLayout chosePhotoLayout, @NonNull RelativeLayout deletePhotoLayout,
      @NonNull RelativeLayout editPhotoLayout, @NonNull RelativeLayout takePhotoLayout,
      @NonNull RelativeLayout titleLayout, @NonNull TextView emptyTipsText,
      @NonNull TextView lowestTipsText, @NonNull TextView titleText, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.discardButton = discardButton;
    this.saveButton = saveButton;
    this.foodNameInput = foodNameInput;
    this.foodTempInput = foodTempInput;
    this.backButton = backButton;
    this.nameErrorIcon = nameErrorIcon;
    this.tempErrorIcon = tempErrorIcon;
    this.meatsImage = meatsImage;
    this.cancelPhotoLayout = cancelPhotoLayout;
    this.chosePhotoLayout = chosePhotoLayout;
    this.deletePhotoLayout = deletePhotoLayout;
    this.editPhotoLayout = editPhotoLayout;
    this.takePhotoLayout = takePhotoLayout;
    this.titleLayout = titleLayout;
    this.emptyTipsText = emptyTipsText;
    this.lowestTipsText = lowestTipsText;
    this.titleText = titleText;
    this.unitText = unitText;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.fragment_create_target and binds it; with attachToParent true a non-null
   * parent is needed, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentCreateTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives root layout params suited to parent without adding it,
    // so inflate returns root itself rather than parent.
    View root = inflater.inflate(R.layout.fragment_create_target, parent, false);
    // Adding the view here, after inflation, attaches it while keeping a reference to root for
    // bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 18 ids beneath rootView through ViewBindings.findChildViewById and either returns a
   * complete binding or throws; it never returns null.
   */
  @NonNull
  public static FragmentCreateTargetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block, which skips the return and reaches the
    // throw. For example, with iv_tempError absent, six lookups pass, the seventh breaks with id
    // set to R.id.iv_tempError, and the last eleven are not tried.
    missingId: {
      id = R.id.bt_discard;
      Button discardButton = ViewBindings.findChildViewById(rootView, id);
      if (discardButton == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.et_foodName;
      EditText foodNameInput = ViewBindings.findChildViewById(rootView, id);
      if (foodNameInput == null) {
        break missingId;
      }

      id = R.id.et_foodTemp;
      EditText foodTempInput = ViewBindings.findChildViewById(rootView, id);
      if (foodTempInput == null) {
        break missingId;
      }

      id = R.id.ibt_back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_nameError;
      ImageView nameErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameErrorIcon == null) {
        break missingId;
      }

      id = R.id.iv_tempError;
      ImageView tempErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (tempErrorIcon == null) {
        break missingId;
      }

      id = R.id.riv_meats;
      RoundImageView meatsImage = ViewBindings.findChildViewById(rootView, id);
      if (meatsImage == null) {
        break missingId;
      }

      id = R.id.rl_cancel_photo;
      RelativeLayout cancelPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelPhotoLayout == null) {
        break missingId;
      }

      id = R.id.rl_chose_photo;
      RelativeLayout chosePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (chosePhotoLayout == null) {
        break missingId;
      }

      id = R.id.rl_delete_photo;
      RelativeLayout deletePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoLayout == null) {
        break missingId;
      }

      id = R.id.rl_edit_photo;
      RelativeLayout editPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (editPhotoLayout == null) {
        break missingId;
      }

      id = R.id.rl_take_photo;
      RelativeLayout takePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_emptyTips;
      TextView emptyTipsText = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipsText == null) {
        break missingId;
      }

      id = R.id.tv_lowestTips;
      TextView lowestTipsText = ViewBindings.findChildViewById(rootView, id);
      if (lowestTipsText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after each lookup, so a root of another type fails with
      // ClassCastException, not with the missing-view message.
      return new FragmentCreateTargetBinding((ConstraintLayout) rootView, discardButton, saveButton,
          foodNameInput, foodTempInput, backButton, nameErrorIcon, tempErrorIcon, meatsImage,
          cancelPhotoLayout, chosePhotoLayout, deletePhotoLayout, editPhotoLayout, takePhotoLayout,
          titleLayout, emptyTipsText, lowestTipsText, titleText, unitText);
    }
    // This produces the "package:type/entry" name, for example
    // "cn.com.telnevia.thermbbq:id/tv_unit" when the unit label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The resolved resource name is reported instead of the raw integer id, which ties the failure
    // to a named layout entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
