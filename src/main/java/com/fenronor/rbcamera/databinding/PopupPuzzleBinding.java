/*
 * Wraps the popup_puzzle layout so callers get its root and six child views as typed fields.
 * Either inflate overload builds the view tree and hands it to bind, which looks up each child by
 * id and returns the holder. bind also works on a tree inflated elsewhere. A missing child stops
 * binding with a NullPointerException naming that id.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;

import net.csdn.roundview.RoundLinearLayout;

public final class PopupPuzzleBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHeadRoot;

  @NonNull
  public final ImageView ivCountAdd;

  @NonNull
  public final ImageView ivCountMinus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvCountDesc;

  private PopupPuzzleBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ConstraintLayout clHeadRoot, @NonNull ImageView ivCountAdd,
      @NonNull ImageView ivCountMinus, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvCountDesc) {
    this.rootView = rootView;
    this.clHeadRoot = clHeadRoot;
    this.ivCountAdd = ivCountAdd;
    this.ivCountMinus = ivCountMinus;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
    this.tvCountDesc = tvCountDesc;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, but a non-null parent still supplies layout params. addView
    // attaches afterwards, and it throws NullPointerException if attachToParent is true with a
    // null parent.
    View root = inflater.inflate(R.layout.popup_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPuzzleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order cl_head_root, iv_count_add, iv_count_minus, recyclerView, tv_count,
    // tv_count_desc. id keeps the last one tried, so only the first absent child is reported. For
    // example, if both recyclerView and tv_count are absent, the message names recyclerView.
    missingId: {
      id = R.id.cl_head_root;
      ConstraintLayout clHeadRoot = ViewBindings.findChildViewById(rootView, id);
      if (clHeadRoot == null) {
        break missingId;
      }

      id = R.id.iv_count_add;
      ImageView ivCountAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivCountAdd == null) {
        break missingId;
      }

      id = R.id.iv_count_minus;
      ImageView ivCountMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivCountMinus == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_desc;
      AppCompatTextView tvCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDesc == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a RoundLinearLayout.
      // It is reached only after all six children are found.
      return new PopupPuzzleBinding((RoundLinearLayout) rootView, clHeadRoot, ivCountAdd,
          ivCountMinus, recyclerView, tvCount, tvCountDesc);
    }
    // getResourceName gives the readable resource name of the id that failed, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
