/*
 * Exposes a ConstraintLayout root through ViewBinding; getRoot returns whatever the private
 * rootView field currently holds.
 */
package cn.com.telnevia.thermbbq.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentAttentionBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
