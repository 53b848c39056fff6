/*
 * Every touch the RecyclerView sees goes into one GestureDetector. Its single-tap and long-press
 * callbacks find the ViewHolder under the touch point and pass it to the subclass's abstract
 * handlers. Interception always returns false, so the item views still get their own touches and
 * can scroll or click as usual.
 */
package com.fenronor.rbcamera.view

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports taps and long presses on a RecyclerView's items without consuming the touches.
 */
abstract class OnRecyclerItemClickListener(private val recyclerView: RecyclerView) :
    RecyclerView.OnItemTouchListener {

    private val detector = GestureDetector(recyclerView.context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                holderAt(e)?.let { onItemClick(it) }
                // The return value only tells the detector that the tap was handled.
                // onInterceptTouchEvent ignores it, so it has no effect on the RecyclerView's
                // touch dispatch.
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                holderAt(e)?.let { onItemLongClick(it) }
            }
        })

    /**
     * This is null when the touch lands between items or past the last one, and then neither
     * handler is called.
     */
    private fun holderAt(e: MotionEvent) =
        recyclerView.findChildViewUnder(e.x, e.y)?.let { recyclerView.getChildViewHolder(it) }

    abstract fun onItemClick(vh: RecyclerView.ViewHolder?)

    abstract fun onItemLongClick(vh: RecyclerView.ViewHolder?)

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        detector.onTouchEvent(e)
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        detector.onTouchEvent(e)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
