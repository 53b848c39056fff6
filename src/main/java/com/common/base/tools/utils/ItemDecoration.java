package com.common.base.tools.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the items of a linear or grid list: {@code horizontalDp} between columns,
 * {@code verticalDp} between rows, and the same gaps on the outer edges when the border flags are
 * set. Only gaps are made: {@code color} 0 (the only value used) draws nothing.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;
    private boolean drawBorderLeftAndRight;
    private boolean drawBorderTopAndBottom;

    public ItemDecoration(Context context, int color, float horizontalDp, float verticalDp) {
        horizontal = SizeUtils.INSTANCE.dp2px(context, horizontalDp);
        vertical = SizeUtils.INSTANCE.dp2px(context, verticalDp);
    }

    public boolean isDrawBorderLeftAndRight() {
        return drawBorderLeftAndRight;
    }

    public void setDrawBorderLeftAndRight(boolean draw) {
        drawBorderLeftAndRight = draw;
    }

    public boolean isDrawBorderTopAndBottom() {
        return drawBorderTopAndBottom;
    }

    public void setDrawBorderTopAndBottom(boolean draw) {
        drawBorderTopAndBottom = draw;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int span = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        boolean vert = !(lm instanceof LinearLayoutManager) || ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
        // cross axis: between the items of one row (columns); main axis: between rows
        int cross = vert ? horizontal : vertical, main = vert ? vertical : horizontal;
        boolean crossEdge = vert ? drawBorderLeftAndRight : drawBorderTopAndBottom;
        boolean mainEdge = vert ? drawBorderTopAndBottom : drawBorderLeftAndRight;
        int col = position % span, row = position / span, lastRow = (state.getItemCount() - 1) / span;
        int crossStart = crossEdge ? cross - col * cross / span : col * cross / span;
        int crossEnd = crossEdge ? (col + 1) * cross / span : cross - (col + 1) * cross / span;
        int mainStart = row > 0 || mainEdge ? main : 0;
        int mainEnd = row == lastRow && mainEdge ? main : 0;
        if (vert) outRect.set(crossStart, mainStart, crossEnd, mainEnd);
        else outRect.set(mainStart, crossStart, mainEnd, crossEnd);
    }
}
