/*
 * Binds the contact screen layout, R.layout.fragment_contacts_us_new, to typed view references.
 * These are a back button, thirteen ConstraintLayout containers for email, social entries and
 * seven clTel* entries, and thirteen AppCompatImageView icons whose names pair with those
 * containers. inflate builds the tree and passes its root to bind. bind resolves all twenty-seven
 * child IDs one after another and only then calls the private constructor. Every field is final
 * and assigned once, so any returned binding holds all twenty-seven views; a single missing ID
 * makes bind throw instead.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;

/**
 * Holds twenty-eight references counting the root: the root is private and reached only through
 * getRoot, while the twenty-seven child references are public.
 */
public final class FragmentContactsUsNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Containers and icons are separate fields: clEmail and ivEmail are looked up independently,
     * so each needs its own ID in the layout.
     */
    @NonNull
    public final ConstraintLayout clEmail;

    @NonNull
    public final ConstraintLayout clFacebook;

    @NonNull
    public final ConstraintLayout clInstagram;

    /**
     * The seven clTel* containers run from clTelCa to clTelUs in alphabetical suffix order, which
     * is also the order bind checks them in.
     */
    @NonNull
    public final ConstraintLayout clTelCa;

    @NonNull
    public final ConstraintLayout clTelFrance;

    @NonNull
    public final ConstraintLayout clTelGerman;

    @NonNull
    public final ConstraintLayout clTelItaly;

    @NonNull
    public final ConstraintLayout clTelSpain;

    @NonNull
    public final ConstraintLayout clTelUk;

    @NonNull
    public final ConstraintLayout clTelUs;

    @NonNull
    public final ConstraintLayout clTiktok;

    @NonNull
    public final ConstraintLayout clTwitter;

    @NonNull
    public final ConstraintLayout clYoutube;

    @NonNull
    public final AppCompatImageButton ibtBack;

    @NonNull
    public final AppCompatImageView ivCa;

    @NonNull
    public final AppCompatImageView ivEmail;

    @NonNull
    public final AppCompatImageView ivFacebook;

    @NonNull
    public final AppCompatImageView ivFrance;

    @NonNull
    public final AppCompatImageView ivGerman;

    @NonNull
    public final AppCompatImageView ivInstagram;

    @NonNull
    public final AppCompatImageView ivItaly;

    @NonNull
    public final AppCompatImageView ivSpain;

    @NonNull
    public final AppCompatImageView ivTiktok;

    @NonNull
    public final AppCompatImageView ivTwitter;

    @NonNull
    public final AppCompatImageView ivUk;

    @NonNull
    public final AppCompatImageView ivUs;

    @NonNull
    public final AppCompatImageView ivYoutube;

    /**
     * The constructor takes twenty-eight positional arguments of only four types, so swapping two
     * of the same type compiles silently. For example, passing clTelUk and clTelUs in the wrong
     * order would bind each field to the other's view. Keep this parameter list, the assignments
     * and the call in bind in the same order.
     */
    private FragmentContactsUsNewBinding(@NonNull LinearLayoutCompat rootView, @NonNull ConstraintLayout clEmail,
            @NonNull ConstraintLayout clFacebook, @NonNull ConstraintLayout clInstagram,
            @NonNull ConstraintLayout clTelCa, @NonNull ConstraintLayout clTelFrance,
            @NonNull ConstraintLayout clTelGerman, @NonNull ConstraintLayout clTelItaly,
            @NonNull ConstraintLayout clTelSpain, @NonNull ConstraintLayout clTelUk,
            @NonNull ConstraintLayout clTelUs, @NonNull ConstraintLayout clTiktok,
            @NonNull ConstraintLayout clTwitter, @NonNull ConstraintLayout clYoutube,
            @NonNull AppCompatImageButton ibtBack, @NonNull AppCompatImageView ivCa,
            @NonNull AppCompatImageView ivEmail, @NonNull AppCompatImageView ivFacebook,
            @NonNull AppCompatImageView ivFrance, @NonNull AppCompatImageView ivGerman,
            @NonNull AppCompatImageView ivInstagram, @NonNull AppCompatImageView ivItaly,
            @NonNull AppCompatImageView ivSpain, @NonNull AppCompatImageView ivTiktok,
            @NonNull AppCompatImageView ivTwitter, @NonNull AppCompatImageView ivUk,
            @NonNull AppCompatImageView ivUs, @NonNull AppCompatImageView ivYoutube) {
        this.rootView = rootView;
        this.clEmail = clEmail;
        this.clFacebook = clFacebook;
        this.clInstagram = clInstagram;
        this.clTelCa = clTelCa;
        this.clTelFrance = clTelFrance;
        this.clTelGerman = clTelGerman;
        this.clTelItaly = clTelItaly;
        this.clTelSpain = clTelSpain;
        this.clTelUk = clTelUk;
        this.clTelUs = clTelUs;
        this.clTiktok = clTiktok;
        this.clTwitter = clTwitter;
        this.clYoutube = clYoutube;
        this.ibtBack = ibtBack;
        this.ivCa = ivCa;
        this.ivEmail = ivEmail;
        this.ivFacebook = ivFacebook;
        this.ivFrance = ivFrance;
        this.ivGerman = ivGerman;
        this.ivInstagram = ivInstagram;
        this.ivItaly = ivItaly;
        this.ivSpain = ivSpain;
        this.ivTiktok = ivTiktok;
        this.ivTwitter = ivTwitter;
        this.ivUk = ivUk;
        this.ivUs = ivUs;
        this.ivYoutube = ivYoutube;
    }

    /**
     * Returns the exact view passed to bind, only cast, not a copy or wrapper.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContactsUsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching still lets the parent shape the root's layout
        // parameters, and the manual addView keeps the inflated root as the view passed to bind.
        // attachToParent set to true requires a non-null parent, or addView fails.
        View root = inflater.inflate(R.layout.fragment_contacts_us_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContactsUsNewBinding bind(@NonNull View rootView) {

        int id;
        // id is reassigned before each lookup, so a break leaves it naming the view that was
        // missing. Checks stop at the first failure: if cl_tiktok and iv_uk are both absent, only
        // cl_tiktok is reported, and the later lookups never run.
        missingId: {
            id = R.id.cl_email;
            ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
            if (clEmail == null) {
                break missingId;
            }

            id = R.id.cl_facebook;
            ConstraintLayout clFacebook = ViewBindings.findChildViewById(rootView, id);
            if (clFacebook == null) {
                break missingId;
            }

            id = R.id.cl_instagram;
            ConstraintLayout clInstagram = ViewBindings.findChildViewById(rootView, id);
            if (clInstagram == null) {
                break missingId;
            }

            id = R.id.cl_tel_ca;
            ConstraintLayout clTelCa = ViewBindings.findChildViewById(rootView, id);
            if (clTelCa == null) {
                break missingId;
            }

            id = R.id.cl_tel_france;
            ConstraintLayout clTelFrance = ViewBindings.findChildViewById(rootView, id);
            if (clTelFrance == null) {
                break missingId;
            }

            id = R.id.cl_tel_german;
            ConstraintLayout clTelGerman = ViewBindings.findChildViewById(rootView, id);
            if (clTelGerman == null) {
                break missingId;
            }

            id = R.id.cl_tel_italy;
            ConstraintLayout clTelItaly = ViewBindings.findChildViewById(rootView, id);
            if (clTelItaly == null) {
                break missingId;
            }

            id = R.id.cl_tel_spain;
            ConstraintLayout clTelSpain = ViewBindings.findChildViewById(rootView, id);
            if (clTelSpain == null) {
                break missingId;
            }

            id = R.id.cl_tel_uk;
            ConstraintLayout clTelUk = ViewBindings.findChildViewById(rootView, id);
            if (clTelUk == null) {
                break missingId;
            }

            id = R.id.cl_tel_us;
            ConstraintLayout clTelUs = ViewBindings.findChildViewById(rootView, id);
            if (clTelUs == null) {
                break missingId;
            }

            id = R.id.cl_tiktok;
            ConstraintLayout clTiktok = ViewBindings.findChildViewById(rootView, id);
            if (clTiktok == null) {
                break missingId;
            }

            id = R.id.cl_twitter;
            ConstraintLayout clTwitter = ViewBindings.findChildViewById(rootView, id);
            if (clTwitter == null) {
                break missingId;
            }

            id = R.id.cl_youtube;
            ConstraintLayout clYoutube = ViewBindings.findChildViewById(rootView, id);
            if (clYoutube == null) {
                break missingId;
            }

            // The variable's type makes the generic lookup cast its result. If ibt_back exists but
            // is not an AppCompatImageButton or subclass, this throws ClassCastException rather
            // than the missing-ID error below.
            id = R.id.ibt_back;
            AppCompatImageButton ibtBack = ViewBindings.findChildViewById(rootView, id);
            if (ibtBack == null) {
                break missingId;
            }

            // Icon lookups start here, so a missing icon is reported only when all thirteen
            // containers and the back button were found first.
            id = R.id.iv_ca;
            AppCompatImageView ivCa = ViewBindings.findChildViewById(rootView, id);
            if (ivCa == null) {
                break missingId;
            }

            id = R.id.iv_email;
            AppCompatImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
            if (ivEmail == null) {
                break missingId;
            }

            id = R.id.iv_facebook;
            AppCompatImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
            if (ivFacebook == null) {
                break missingId;
            }

            id = R.id.iv_france;
            AppCompatImageView ivFrance = ViewBindings.findChildViewById(rootView, id);
            if (ivFrance == null) {
                break missingId;
            }

            id = R.id.iv_german;
            AppCompatImageView ivGerman = ViewBindings.findChildViewById(rootView, id);
            if (ivGerman == null) {
                break missingId;
            }

            id = R.id.iv_instagram;
            AppCompatImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
            if (ivInstagram == null) {
                break missingId;
            }

            id = R.id.iv_italy;
            AppCompatImageView ivItaly = ViewBindings.findChildViewById(rootView, id);
            if (ivItaly == null) {
                break missingId;
            }

            id = R.id.iv_spain;
            AppCompatImageView ivSpain = ViewBindings.findChildViewById(rootView, id);
            if (ivSpain == null) {
                break missingId;
            }

            id = R.id.iv_tiktok;
            AppCompatImageView ivTiktok = ViewBindings.findChildViewById(rootView, id);
            if (ivTiktok == null) {
                break missingId;
            }

            id = R.id.iv_twitter;
            AppCompatImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
            if (ivTwitter == null) {
                break missingId;
            }

            id = R.id.iv_uk;
            AppCompatImageView ivUk = ViewBindings.findChildViewById(rootView, id);
            if (ivUk == null) {
                break missingId;
            }

            id = R.id.iv_us;
            AppCompatImageView ivUs = ViewBindings.findChildViewById(rootView, id);
            if (ivUs == null) {
                break missingId;
            }

            id = R.id.iv_youtube;
            AppCompatImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
            if (ivYoutube == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayoutCompat; a different root
            // type throws ClassCastException even though every child was found.
            return new FragmentContactsUsNewBinding((LinearLayoutCompat) rootView, clEmail, clFacebook, clInstagram, clTelCa,
                    clTelFrance, clTelGerman, clTelItaly, clTelSpain, clTelUk, clTelUs, clTiktok, clTwitter, clYoutube,
                    ibtBack, ivCa, ivEmail, ivFacebook, ivFrance, ivGerman, ivInstagram, ivItaly, ivSpain, ivTiktok,
                    ivTwitter, ivUk, ivUs, ivYoutube);
        }
        // getResourceName turns the numeric ID into its resource name for the message, and throws
        // itself if the ID is not in these resources. A missing view surfaces as
        // NullPointerException, so callers must catch that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
