/*
 * Wraps one fixed ARGB colour int as an IDoodleColor; DoodleView reads it when a stroke starts.
 */
package com.common.base.tools.doodle;

import com.common.base.tools.doodle.core.IDoodleColor;

public class DoodleColor implements IDoodleColor {
    private final int color;

    public DoodleColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }
}
