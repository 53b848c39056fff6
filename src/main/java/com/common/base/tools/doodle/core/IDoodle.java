package com.common.base.tools.doodle.core;

import android.graphics.Bitmap;

/** A doodle board over a picture: pen settings, history and zoom limits. */
public interface IDoodle {
    /** Pen width in picture pixels. */
    float getSize();

    void setSize(float size);

    IDoodlePen getPen();

    void setPen(IDoodlePen pen);

    IDoodleColor getColor();

    void setColor(IDoodleColor color);

    IDoodleShape getShape();

    void setShape(IDoodleShape shape);

    /** Magnification of the loupe shown while drawing; 0 hides it. */
    float getZoomerScale();

    void setZoomerScale(float scale);

    /** Picture pixels per dp at the fitted zoom. */
    float getUnitSize();

    /** The picture with the doodle drawn on it. */
    Bitmap getDoodleBitmap();

    float getDoodleMinScale();

    void setDoodleMinScale(float scale);

    float getDoodleMaxScale();

    void setDoodleMaxScale(float scale);

    void clear();

    boolean undo();

    boolean redo(int step);

    /** Whether a stroke may start outside the picture. */
    void setIsDrawableOutside(boolean outside);
}
