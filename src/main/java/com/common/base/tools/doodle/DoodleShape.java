/*
 * Stroke shapes for a doodle; hand-written strokes are the only choice.
 */
package com.common.base.tools.doodle;

import com.common.base.tools.doodle.core.IDoodleShape;

public enum DoodleShape implements IDoodleShape {
    HAND_WRITE
}
