/*
 * Holds direct references to the views of the adapter_typeface_setting layout: a checkbox, an
 * image view and two text views under a ConstraintLayout root. Callers either call inflate, which
 * builds the view tree and hands it to bind, or call bind on a view they already have. bind looks
 * up each child by id in a fixed order. It then either returns the holder or throws, naming the
 * first id it could not find, so a returned holder has no null view field.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CustomStyleTextView;

public final class AdapterTypefaceSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkboxTypeface;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final CustomStyleTextView tvAppName;

    @NonNull
    public final AppCompatTextView tvTypeface;

    private AdapterTypefaceSettingBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull CheckBox checkboxTypeface, @NonNull ImageView ivVip,
                                          @NonNull CustomStyleTextView tvAppName, @NonNull AppCompatTextView tvTypeface) {
        this.rootView = rootView;
        this.checkboxTypeface = checkboxTypeface;
        this.ivVip = ivVip;
        this.tvAppName = tvAppName;
        this.tvTypeface = tvTypeface;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterTypefaceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterTypefaceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for that
        // parent, and attaching is then done by hand. A true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.adapter_typeface_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterTypefaceSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.checkbox_typeface;
            // findChildViewById searches the views beneath rootView and returns null when none has
            // this id, which sends control to the throw below.
            CheckBox checkboxTypeface = ViewBindings.findChildViewById(rootView, id);
            if (checkboxTypeface == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            CustomStyleTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_typeface;
            AppCompatTextView tvTypeface = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeface == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout. A different root
            // type fails here with ClassCastException.
            return new AdapterTypefaceSettingBinding((ConstraintLayout) rootView, checkboxTypeface,
                    ivVip, tvAppName, tvTypeface);
        }
        // Reached only through a break, so id still holds the last id tried. For example, a
        // missing tv_app_name stops the search before tv_typeface, and the message names
        // tv_app_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
