/*
 * Pairs an Int resource id with a count, and neither has a default.
 */
package com.fenronor.rbcamera.bean

data class PuzzleAdapterBean(
    var resourceId: Int,
    var count: Int
)
