package com.common.base.tools.doodle;

import com.common.base.tools.doodle.core.IDoodlePen;

/** ERASER restores the picture, TEXT and BITMAP ask for an item at a tap, the others paint the colour. */
public enum DoodlePen implements IDoodlePen {
    BRUSH, ERASER, MOSAIC, COPY, TEXT, BITMAP
}
