/*
 * Connects the fragment_tp920_faq layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind finds the back image button and the RecyclerView by id and stores them,
 * with the root, in fields that are set once. An instance exists only when both views were found,
 * so none of its fields is ever null.
 */
package cn.com.telnevia.thermbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.telnevia.thermbbq.R;

public final class FragmentTp920FaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton ibtBack;

  @NonNull
  public final RecyclerView rvFaqs;

  private FragmentTp920FaqBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton ibtBack, @NonNull RecyclerView rvFaqs) {
    this.rootView = rootView;
    this.ibtBack = ibtBack;
    this.rvFaqs = rvFaqs;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTp920FaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater use parent only for layout params, so root is this
    // layout's own LinearLayoutCompat. If attachToParent is true, parent must not be null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_tp920_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTp920FaqBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search. A failed search breaks out with id naming the first
    // view not found, and the searches after it are skipped.
    missingId: {
      id = R.id.ibt_back;
      AppCompatImageButton ibtBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtBack == null) {
        break missingId;
      }

      id = R.id.rv_faqs;
      RecyclerView rvFaqs = ViewBindings.findChildViewById(rootView, id);
      if (rvFaqs == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind is given a root that is not a
      // LinearLayoutCompat.
      return new FragmentTp920FaqBinding((LinearLayoutCompat) rootView, ibtBack, rvFaqs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
