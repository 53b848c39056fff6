/*
 * Binds a layout with a linear container, a ViewPager2 and a round text button to typed fields.
 * The inflate overloads create the tree and pass its root to bind. bind finds the three children
 * by id in order and builds the holder only if all exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenronor.rbcamera.R;

import net.csdn.roundview.RoundTextView;

public final class ActivityGuideBinding implements ViewBinding {
  /**
   * Returned by getRoot; the three public fields all hold views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout guideLlContainer;

  @NonNull
  public final ViewPager2 guideViewPager;

  @NonNull
  public final RoundTextView tvContinue;

  private ActivityGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout guideLlContainer, @NonNull ViewPager2 guideViewPager,
      @NonNull RoundTextView tvContinue) {
    this.rootView = rootView;
    this.guideLlContainer = guideLlContainer;
    this.guideViewPager = guideViewPager;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.guide_ll_container;
      LinearLayout guideLlContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideLlContainer == null) {
        break missingId;
      }

      id = R.id.guide_viewPager;
      ViewPager2 guideViewPager = ViewBindings.findChildViewById(rootView, id);
      if (guideViewPager == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      RoundTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and runs only after all three
      // lookups succeed.
      return new ActivityGuideBinding((ConstraintLayout) rootView, guideLlContainer, guideViewPager,
          tvContinue);
    }
    // For example, if only tv_continue is missing, id equals R.id.tv_continue and the message ends
    // with its package:id/tv_continue name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
