// Stand-in for NewbieGuide's RelativeGuide: a hint layout placed on one side (Gravity) of a highlight, padding dp apart.
package com.app.hubert.guide.model;

public class RelativeGuide {
    public final int layout, gravity, padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }
}
