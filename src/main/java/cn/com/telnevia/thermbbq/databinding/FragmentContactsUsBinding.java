/*
 * Exposes a LinearLayout root through ViewBinding; getRoot returns the private rootView field as
 * it stands.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentContactsUsBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
