/*
 * Response model holding an optional list of categories with id, rank and title.
 */
package com.fenronor.rbcamera.bean

import com.common.base.base.BaseResponse

data class CategoryListBean(var data: Data? = null) : BaseResponse() {
    /**
     * Qualified because the nested List class shadows Kotlin's List here.
     */
    data class Data(var list: kotlin.collections.List<List>? = null) {
        data class List(
            var id: Int? = null,
            var rank: Int? = null,
            var title: String? = null
        )
    }
}
