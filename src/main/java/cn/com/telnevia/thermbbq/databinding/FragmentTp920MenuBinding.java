/*
 * Holds typed references to the 22 views of the fragment_tp920_menu layout that this code names:
 * screen buttons, the wheel's OK and cancel buttons, the back button, menu rows, two text views
 * and a WheelView. inflate turns the layout into a view tree and passes its root to bind. bind
 * resolves each id in a fixed order and either returns a fully filled instance or throws, naming
 * the first id it could not find. The constructor is private and is reached only after all lookups
 * succeed, so no field of an instance is null.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;
import cn.com.telnevia.thermbbq.activity.widget.wheel.WheelView;

public final class FragmentTp920MenuBinding implements ViewBinding {
  /**
   * The root is cast from the view given to bind. It is private and is read only through getRoot,
   * which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three screen buttons are only held here. This class sets no listeners or selection state
   * on them, so any choice among auto, dark and light is made by the caller.
   */
  @NonNull
  public final AppCompatButton btScreenAuto;

  @NonNull
  public final AppCompatButton btScreenDark;

  @NonNull
  public final AppCompatButton btScreenLight;

  /**
   * Like every field, the OK and cancel buttons come from the same root, so they belong only to
   * the view tree this instance was bound to.
   */
  @NonNull
  public final AppCompatButton btWvCancel;

  @NonNull
  public final AppCompatButton btWvOk;

  /**
   * The FAQ binding uses the same id name for its back button. Each binding searches only under
   * its own root, so each one gets the button inside its own tree.
   */
  @NonNull
  public final AppCompatImageButton ibtBack;

  @NonNull
  public final AppCompatImageView ivScreenDisplay;

  @NonNull
  public final LinearLayoutCompat llScreenDisplay;

  /**
   * Eleven RelativeLayout rows follow. Each is required, so if any of them is dropped from the
   * layout, bind throws instead of leaving that field null.
   */
  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlContactsUs;

  @NonNull
  public final RelativeLayout rlFaqs;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlLanguageChose;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlShop;

  @NonNull
  public final RelativeLayout rlTriggeredAlarms;

  @NonNull
  public final RelativeLayout rlWarrantyRegistration;

  @NonNull
  public final AppCompatTextView tvLanguage;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * The only project-defined view type here. Assigning the lookup result checks the view's class,
   * so if the layout puts a different view under wv_language, bind throws ClassCastException.
   */
  @NonNull
  public final WheelView wvLanguage;

  private FragmentTp920MenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btScreenAuto, @NonNull AppCompatButton btScreenDark,
      @NonNull AppCompatButton btScreenLight, @NonNull AppCompatButton btWvCancel,
      @NonNull AppCompatButton btWvOk, @NonNull AppCompatImageButton ibtBack,
      @NonNull AppCompatImageView ivScreenDisplay, @NonNull LinearLayoutCompat llScreenDisplay,
      @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlContactsUs,
      @NonNull RelativeLayout rlFaqs, @NonNull RelativeLayout rlHelp,
      @NonNull RelativeLayout rlLanguage, @NonNull RelativeLayout rlLanguageChose,
      @NonNull RelativeLayout rlPrivacyPolicy, @NonNull RelativeLayout rlSetting,
      @NonNull RelativeLayout rlShop, @NonNull RelativeLayout rlTriggeredAlarms,
      @NonNull RelativeLayout rlWarrantyRegistration, @NonNull AppCompatTextView tvLanguage,
      @NonNull AppCompatTextView tvVersion, @NonNull WheelView wvLanguage) {
    this.rootView = rootView;
    this.btScreenAuto = btScreenAuto;
    this.btScreenDark = btScreenDark;
    this.btScreenLight = btScreenLight;
    this.btWvCancel = btWvCancel;
    this.btWvOk = btWvOk;
    this.ibtBack = ibtBack;
    this.ivScreenDisplay = ivScreenDisplay;
    this.llScreenDisplay = llScreenDisplay;
    this.rlAbout = rlAbout;
    this.rlContactsUs = rlContactsUs;
    this.rlFaqs = rlFaqs;
    this.rlHelp = rlHelp;
    this.rlLanguage = rlLanguage;
    this.rlLanguageChose = rlLanguageChose;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlSetting = rlSetting;
    this.rlShop = rlShop;
    this.rlTriggeredAlarms = rlTriggeredAlarms;
    this.rlWarrantyRegistration = rlWarrantyRegistration;
    this.tvLanguage = tvLanguage;
    this.tvVersion = tvVersion;
    this.wvLanguage = wvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTp920MenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching during inflate would return parent, not the layout root, and the ConstraintLayout
    // cast in bind would then see the wrong view. So attaching is done separately below, and only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_tp920_menu, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTp920MenuBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the view just searched, so
    // the code after the block knows what to report. Example: if rl_help is absent, the first
    // eleven lookups succeed, id holds R.id.rl_help at the break, and the remaining ten lookups
    // are never made.
    missingId: {
      id = R.id.bt_screen_auto;
      AppCompatButton btScreenAuto = ViewBindings.findChildViewById(rootView, id);
      if (btScreenAuto == null) {
        break missingId;
      }

      id = R.id.bt_screen_dark;
      AppCompatButton btScreenDark = ViewBindings.findChildViewById(rootView, id);
      if (btScreenDark == null) {
        break missingId;
      }

      id = R.id.bt_screen_light;
      AppCompatButton btScreenLight = ViewBindings.findChildViewById(rootView, id);
      if (btScreenLight == null) {
        break missingId;
      }

      id = R.id.bt_wv_cancel;
      AppCompatButton btWvCancel = ViewBindings.findChildViewById(rootView, id);
      if (btWvCancel == null) {
        break missingId;
      }

      id = R.id.bt_wv_ok;
      AppCompatButton btWvOk = ViewBindings.findChildViewById(rootView, id);
      if (btWvOk == null) {
        break missingId;
      }

      id = R.id.ibt_back;
      AppCompatImageButton ibtBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtBack == null) {
        break missingId;
      }

      id = R.id.iv_screen_display;
      AppCompatImageView ivScreenDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenDisplay == null) {
        break missingId;
      }

      id = R.id.ll_screen_display;
      LinearLayoutCompat llScreenDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llScreenDisplay == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_contacts_us;
      RelativeLayout rlContactsUs = ViewBindings.findChildViewById(rootView, id);
      if (rlContactsUs == null) {
        break missingId;
      }

      id = R.id.rl_faqs;
      RelativeLayout rlFaqs = ViewBindings.findChildViewById(rootView, id);
      if (rlFaqs == null) {
        break missingId;
      }

      id = R.id.rl_help;
      RelativeLayout rlHelp = ViewBindings.findChildViewById(rootView, id);
      if (rlHelp == null) {
        break missingId;
      }

      id = R.id.rl_language;
      RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rl_language_chose;
      RelativeLayout rlLanguageChose = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguageChose == null) {
        break missingId;
      }

      id = R.id.rl_privacy_policy;
      RelativeLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.rl_shop;
      RelativeLayout rlShop = ViewBindings.findChildViewById(rootView, id);
      if (rlShop == null) {
        break missingId;
      }

      id = R.id.rl_triggered_alarms;
      RelativeLayout rlTriggeredAlarms = ViewBindings.findChildViewById(rootView, id);
      if (rlTriggeredAlarms == null) {
        break missingId;
      }

      id = R.id.rl_warranty_registration;
      RelativeLayout rlWarrantyRegistration = ViewBindings.findChildViewById(rootView, id);
      if (rlWarrantyRegistration == null) {
        break missingId;
      }

      id = R.id.tv_language;
      AppCompatTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.wv_language;
      WheelView wvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (wvLanguage == null) {
        break missingId;
      }

      // Reached only when all 22 lookups found a view. The cast throws ClassCastException if bind
      // was handed a root that is not a ConstraintLayout.
      return new FragmentTp920MenuBinding((ConstraintLayout) rootView, btScreenAuto, btScreenDark,
          btScreenLight, btWvCancel, btWvOk, ibtBack, ivScreenDisplay, llScreenDisplay, rlAbout,
          rlContactsUs, rlFaqs, rlHelp, rlLanguage, rlLanguageChose, rlPrivacyPolicy, rlSetting,
          rlShop, rlTriggeredAlarms, rlWarrantyRegistration, tvLanguage, tvVersion, wvLanguage);
    }
    // getResourceName turns the numeric id back into its package:type/entry form. For the rl_help
    // case above, the message therefore ends in id/rl_help.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is unchecked, so neither bind nor inflate declares it. A layout that does not
    // match fails here, at bind time, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
