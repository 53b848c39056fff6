package com.common.base.tools.doodle.core;

/** An item that can be selected and edited after it was drawn. */
public interface IDoodleSelectableItem extends IDoodleItem {
    IDoodlePen getPen();

    IDoodleColor getColor();

    float getSize();

    void addItemListener(IDoodleItemListener listener);

    void removeItemListener(IDoodleItemListener listener);
}
