package com.common.base.tools.doodle.core;

/** Something drawn on the doodle, such as a stroke. */
public interface IDoodleItem {
}
