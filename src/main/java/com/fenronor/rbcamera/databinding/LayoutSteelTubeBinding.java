/*
 * Binds the steel-tube layout: a FrameLayout root containing a VerticalRecyclerView from the
 * XPopup widget library. bind finds the list by R.id.recyclerView and refuses to build the binding
 * without it. inflate always goes through bind, so any instance holds a non-null list.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lxj.xpopup.widget.VerticalRecyclerView;
import com.fenronor.rbcamera.R;

public final class LayoutSteelTubeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id among the root's descendants and set once in the constructor, so the layout must
   * contain a view with that id and type.
   */
  @NonNull
  public final VerticalRecyclerView recyclerView;

  private LayoutSteelTubeBinding(@NonNull FrameLayout rootView,
      @NonNull VerticalRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSteelTubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSteelTubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does it afterwards on request. This means attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_steel_tube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSteelTubeBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its id.
    int id;
    missingId: {
      id = R.id.recyclerView;
      VerticalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException even though
      // the list was found.
      return new LayoutSteelTubeBinding((FrameLayout) rootView, recyclerView);
    }
    // This is reached only when the recycler view lookup returned null, so id is R.id.recyclerView
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
