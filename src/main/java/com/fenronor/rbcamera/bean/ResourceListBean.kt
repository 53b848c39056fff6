/*
 * Models a paged template resource list response: BaseResponse extended with a nullable data
 * payload holding the items, the page and the total page count.
 */
package com.fenronor.rbcamera.bean

import com.common.base.base.BaseResponse

/**
 * @des 模板列表-素材列表
 */
data class ResourceListBean(
    var data: Data? = null,
) : BaseResponse() {
    /**
     * Inside Data, the name List means the nested Data.List class, so the list field spells out
     * kotlin.collections.List for the standard list of those entries; every field here defaults to
     * null.
     */
    data class Data(
        var list: kotlin.collections.List<List>? = null,
        var page: Int? = null,
        var total_page: Int? = null,
    ) {
        /**
         * One resource entry whose fields are all nullable; isChecked alone defaults to false, so
         * a new entry starts unchecked.
         */
        data class List(
            var can_share: Int? = null,
            var cid: Int? = null,
            var cover: String? = null,
            var demo_url: String? = null,
            var edit_type: Int? = null,
            var id: Long? = null,
            var is_hot: Int? = null,
            var is_vip: Int? = null,
            var status: Int? = null,
            var title: String? = null,
            var updated_at: Int? = null,
            var updated_dt: String? = null,
            var zip_url: String? = null,
            var isChecked :Boolean? = false,
        )
    }
}
