/*
 * Satisfies the ViewBinding contract without any child view fields; getRoot just returns the
 * ConstraintLayout stored in the root field.
 */
package cn.com.telnevia.thermbbq.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentTP960HomeBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout root;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
