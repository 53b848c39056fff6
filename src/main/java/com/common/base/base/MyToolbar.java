/*
 * Replaces Toolbar's built-in title with three TextViews of its own: a back item at the start, a
 * centred title and a menu item at the end. The constructor adds them in that order and moves any
 * title set by layout attributes into the centre view. From then on the title setters and getters
 * work on that view. Clicks on items that have an id go to one shared listener, which
 * BaseActivity.setToolbarUp wires to back and menu handling. setToolbarUp walks the context
 * wrappers to find the hosting BaseActivity.
 */
package com.common.base.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.common.base.R;

/**
 * Toolbar with a centred title, a back item (id R.id.back, hidden until setBackVisible(true)) and a
 * text menu item at the end ("save", hidden until setMenuText or setMenuVisible(true)). Clicks on the
 * back and menu items go to the option item listener.
 */
public class MyToolbar extends Toolbar {
    private TextView backView;
    private TextView titleView;
    private TextView menuView;
    /**
     * Title size in sp, kept so getTitleTextSize returns the last value set.
     */
    private float titleTextSize = 18f;
    private View.OnClickListener optionItemClickListener;

    public MyToolbar(Context context) {
        this(context, null);
    }

    public MyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backView = addItem(R.id.back, Gravity.START);
        backView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_back, 0, 0, 0);
        backView.setVisibility(GONE);
        // Read before titleView exists, so this returns the title that Toolbar's own constructor
        // took from the attributes.
        CharSequence title = getTitle();
        titleView = addItem(NO_ID, Gravity.CENTER);
        titleView.setText(title);
        titleView.setTextSize(titleTextSize);
        // Clears the built-in title so it is not drawn a second time under the centred one.
        super.setTitle(null);
        // The generated id makes the menu item clickable, since addItem attaches the click
        // listener only to items that have an id.
        menuView = addItem(generateViewId(), Gravity.END);
        menuView.setText(R.string.str_save);
        menuView.setVisibility(GONE);
    }

    private TextView addItem(int id, int gravity) {
        TextView item = new TextView(getContext());
        item.setId(id);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setTextSize(15f);
        addView(item, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        // The title is added with NO_ID and so never reports clicks.
        if (id != NO_ID) {
            item.setOnClickListener(v -> {
                // The listener is read at click time, so setOnOptionItemClickListener may be
                // called at any point after construction.
                if (optionItemClickListener != null) optionItemClickListener.onClick(v);
            });
        }
        return item;
    }

    @Override
    public void setTitle(CharSequence title) {
        // titleView is still null while the superclass constructor runs, so any title call made
        // then reaches Toolbar itself.
        if (titleView == null) super.setTitle(title);
        else titleView.setText(title);
    }

    @Override
    public CharSequence getTitle() {
        return titleView == null ? super.getTitle() : titleView.getText();
    }

    @Override
    public void setTitleTextColor(int color) {
        if (titleView == null) super.setTitleTextColor(color);
        else titleView.setTextColor(color);
    }

    public float getTitleTextSize() {
        return titleTextSize;
    }

    public void setTitleTextSize(float size) {
        titleTextSize = size;
        titleView.setTextSize(size);
    }

    public String getMenuText() {
        return menuView.getText().toString();
    }

    public void setMenuText(String text) {
        menuView.setText(text);
        menuView.setVisibility(VISIBLE);
    }

    /** @param colorRes a color resource id */
    public void setMenuTextColor(int colorRes) {
        menuView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setMenuTextSize(float size) {
        // Uses an explicit sp unit, the same unit TextView.setTextSize(float) uses for the title.
        menuView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public boolean getMenuVisible() {
        return menuView.getVisibility() == VISIBLE;
    }

    public void setMenuVisible(boolean visible) {
        menuView.setVisibility(visible ? VISIBLE : GONE);
    }

    public boolean isBackVisible() {
        return backView.getVisibility() == VISIBLE;
    }

    public void setBackVisible(boolean visible) {
        backView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBackTextDrawable(Drawable drawable) {
        backView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setOnOptionItemClickListener(View.OnClickListener listener) {
        optionItemClickListener = listener;
    }

    /** Sets this toolbar up as its BaseActivity's action bar, as BaseActivity.setToolbarUp does. */
    public void setToolbarUp(String title) {
        Context context = getContext();
        // Views inflated in a themed context hold a wrapper, so the hosting activity may sit
        // several base contexts down.
        while (!(context instanceof BaseActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Without a BaseActivity host only the title is set, and back and menu clicks stay
        // unwired.
        if (context instanceof BaseActivity) ((BaseActivity<?>) context).setToolbarUp(this, title);
        else setTitle(title);
    }
}
