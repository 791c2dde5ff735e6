/*
 * Keeps typed references to 21 views that sit under the ConstraintLayout root of
 * fragment_create_range: three EditText inputs, three error icons, two unit labels, save, discard
 * and back controls, a round image and six RelativeLayouts. inflate builds the view tree from the
 * layout resource and passes it to bind, and bind can also be called directly on a tree inflated
 * elsewhere. bind looks up the ids in a fixed order and, at the first one it cannot find, throws
 * NullPointerException naming that id. An instance is created only after each lookup has
 * succeeded, and its fields are final.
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

public final class FragmentCreateRangeBinding implements ViewBinding {
  /**
   * The object handed to bind, cast to ConstraintLayout; getRoot returns it unchanged, and each
   * public field is a view found beneath it by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.bt_discard, the first id bind checks; bind throws before construction when
   * any lookup fails, so this field and the other public fields always hold a view.
   */
  @NonNull
  public final Button discardButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText foodNameInput;

  /**
   * Found under R.id.et_highTemp, while lowTempInput comes from R.id.et_lowTemp; each input has
   * its own error icon field, bound from iv_tempError_high and iv_tempError_low.
   */
  @NonNull
  public final EditText highTempInput;

  @NonNull
  public final EditText lowTempInput;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView nameErrorIcon;

  @NonNull
  public final ImageView highTempErrorIcon;

  @NonNull
  public final ImageView lowTempErrorIcon;

  /**
   * findChildViewById is generic, so the view under R.id.riv_meats is cast to RoundImageView where
   * bind assigns it; a view of another class there fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView meatsImage;

  /**
   * The first of six RelativeLayouts bound by id; bind looks them up as rl_cancel_photo,
   * rl_chose_photo, rl_delete_photo, rl_edit_photo, rl_take_photo, then rl_title.
   */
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
  public final TextView highUnitText;

  @NonNull
  public final TextView lowUnitText;

  /**
   * Private, so bind is the only way to get an instance; it stores the references as given and
   * checks nothing, because bind has already rejected missing views.
   */
  private FragmentCreateRangeBinding(@NonNull ConstraintLayout rootView, @NonNull Button discardButton,
      @NonNull Button saveButton, @NonNull EditText foodNameInput, @NonNull EditText highTempInput,
      @NonNull EditText lowTempInput, @NonNull ImageButton backButton,
      @NonNull ImageView nameErrorIcon, @NonNull ImageView highTempErrorIcon,
      @NonNull ImageView lowTempErrorIcon, @NonNull RoundImageView meatsImage,
      @NonNull RelativeLayout cancelPhotoLayout, @NonNull RelativeLayout chosePhotoLayout,
      @NonNull RelativeLayout deletePhotoLayout, @NonNull RelativeLayout editPhotoLayout,
      @NonNull RelativeLayout takePhotoLayout, @NonNull RelativeLayout titleLayout,
      @NonNull TextView emptyTipsText, @NonNull TextView lowestTipsText,
      @NonNull TextView titleText, @NonNull TextView highUnitText,
      @NonNull TextView lowUnitText) {
    this.rootView = rootView;
    this.discardButton = discardButton;
    this.saveButton = saveButton;
    this.foodNameInput = foodNameInput;
    this.highTempInput = highTempInput;
    this.lowTempInput = lowTempInput;
    this.backButton = backButton;
    this.nameErrorIcon = nameErrorIcon;
    this.highTempErrorIcon = highTempErrorIcon;
    this.lowTempErrorIcon = lowTempErrorIcon;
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
    this.highUnitText = highUnitText;
    this.lowUnitText = lowUnitText;
  }

  /**
   * Overrides with the narrower ConstraintLayout return type, so callers get the root as a
   * ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a new view tree from R.layout.fragment_create_range and binds it; parent may be null
   * only when attachToParent is false, because parent.addView runs otherwise.
   */
  @NonNull
  public static FragmentCreateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent while the
    // view stays detached; with a null parent the root gets no such params.
    View root = inflater.inflate(R.layout.fragment_create_range, parent, false);
    // Attaching with addView here, instead of inside inflate, keeps root as the value passed to
    // bind, because inflate with attach set to true returns the parent rather than the inflated
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an existing view tree whose root must be a ConstraintLayout and searches beneath it with
   * ViewBindings.findChildViewById; the result is either a filled binding or an exception, never
   * null.
   */
  @NonNull
  public static FragmentCreateRangeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null check breaks out of this labeled block, which skips the return and reaches the
    // throw. For example, if et_lowTemp is absent, four lookups succeed, the fifth breaks with id
    // set to R.id.et_lowTemp, and the other 16 lookups are never tried.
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

      id = R.id.et_highTemp;
      EditText highTempInput = ViewBindings.findChildViewById(rootView, id);
      if (highTempInput == null) {
        break missingId;
      }

      id = R.id.et_lowTemp;
      EditText lowTempInput = ViewBindings.findChildViewById(rootView, id);
      if (lowTempInput == null) {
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

      id = R.id.iv_tempError_high;
      ImageView highTempErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (highTempErrorIcon == null) {
        break missingId;
      }

      id = R.id.iv_tempError_low;
      ImageView lowTempErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (lowTempErrorIcon == null) {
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

      id = R.id.tv_unit_high;
      TextView highUnitText = ViewBindings.findChildViewById(rootView, id);
      if (highUnitText == null) {
        break missingId;
      }

      id = R.id.tv_unit_low;
      TextView lowUnitText = ViewBindings.findChildViewById(rootView, id);
      if (lowUnitText == null) {
        break missingId;
      }

      // The cast runs only after each lookup has passed, so a root of the wrong type fails with
      // ClassCastException rather than with the missing-view message.
      return new FragmentCreateRangeBinding((ConstraintLayout) rootView, discardButton, saveButton,
          foodNameInput, highTempInput, lowTempInput, backButton, nameErrorIcon, highTempErrorIcon,
          lowTempErrorIcon, meatsImage, cancelPhotoLayout, chosePhotoLayout, deletePhotoLayout,
          editPhotoLayout, takePhotoLayout, titleLayout, emptyTipsText, lowestTipsText, titleText,
          highUnitText, lowUnitText);
    }
    // getResourceName returns the full "package:type/entry" form. A missing save button therefore
    // reads "Missing required view with ID: cn.com.telnevia.thermbbq:id/bt_save".
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name instead of the raw integer id, so it points
    // straight at the layout entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
