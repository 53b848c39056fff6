/*
 * Shows a bottom sheet listing option titles under a toolbar with a back button. It marks the
 * option whose type code equals the current index, and when a row is tapped it reports that row's
 * type code through Callback and closes. Call setData and setCallback before the popup is created,
 * because onCreate builds the toolbar and the list from those fields once.
 */
package com.fenronor.rbcamera.view.dialog

import android.content.Context
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.common.base.base.BaseRecyclerViewAdapter
import com.common.base.base.MyToolbar
import com.lxj.xpopup.core.BottomPopupView
import com.fenronor.rbcamera.R

class WeatherOrTimeOrCoordinatePopup(context: Context) : BottomPopupView(context) {

    interface Callback {
        fun onSelected(index: Int)
    }

    private lateinit var toolbar: MyToolbar
    private lateinit var recyclerView: RecyclerView

    private var title: String = ""
    /**
     * Titles are shown row by row, and type holds the code reported for each row, so type needs at
     * least as many entries as this list.
     */
    private var list: List<String> = mutableListOf()
    /**
     * Holds a type code, not a row position.
     */
    private var index: Int = 0
    private var type: MutableList<Int> = mutableListOf()

    override fun getImplLayoutId(): Int = R.layout.popup_weather
    override fun onCreate() {
        super.onCreate()
        initView()
    }

    fun setData(titles: MutableList<String>, index: Int, title: String, type: MutableList<Int>) {
        this.list = titles
        this.index = index
        this.title = title
        this.type = type
    }

    private fun initView() {
        toolbar = findViewById(R.id.toolbar)
        recyclerView = findViewById(R.id.recyclerView)

        setToolbarUp(toolbar, title)

        val adapter = BaseRecyclerViewAdapter<String>(R.layout.adapter_weather_format_item)
        adapter.setOnBindViewHolder(object : BaseRecyclerViewAdapter.OnBindViewHolder<String> {
            override fun onResult(holder: QuickViewHolder?, position: Int, info: String) {
                holder?.let {
                    it.setText(R.id.tv_item_title, info)
                    // A row is selected by its code, not its position: with type [3, 5, 7] and
                    // index 5, only the second row shows the check and the highlight color.
                    it.setVisible(R.id.iv_checked, index == type[position])
                    it.setTextColor(R.id.tv_item_title, context.getColor(if (index == type[position]) R.color.color_0084FE else R.color.color333))
                }
            }
        })
        adapter.submitList(list)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            callback?.onSelected(type[position])
            dismiss()
        }
    }

    private fun setToolbarUp(toolbar: Toolbar, title: String?) {
        toolbar.title = title ?: ""
        toolbar.setTitleTextColor(this.resources.getColor(R.color.color333))
        // Only a MyToolbar gets the back button, the title size and the back handling; a plain
        // Toolbar keeps just the title and its color.
        when (toolbar) {
            is MyToolbar -> {
                toolbar.apply {
                    setBackVisible(true)
                    setBackTextDrawable(this@WeatherOrTimeOrCoordinatePopup.resources.getDrawable(R.mipmap.ic_back))
                    setTitleTextSize(18f)
                    setOnOptionItemClickListener {
                        if (it.id == R.id.back) {
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }
}
