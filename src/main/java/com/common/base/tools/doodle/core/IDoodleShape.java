/*
 * Marker type for stroke shapes, implemented by DoodleShape.
 */
package com.common.base.tools.doodle.core;

public interface IDoodleShape {
}
