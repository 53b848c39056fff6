/*
 * Callback for a changed item property, named by an int code.
 */
package com.common.base.tools.doodle.core;

public interface IDoodleItemListener {
    void onPropertyChanged(int property);
}
