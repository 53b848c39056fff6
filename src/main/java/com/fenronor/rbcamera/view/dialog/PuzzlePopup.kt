/*
 * A bottom sheet for choosing a puzzle layout and a picture count. Both choices are written
 * straight into the shared WatermarkManager.puzzleBean LiveData value, which is then reposted so
 * its observers react. Four layout tiles, for one to four lines, are shown as checkboxes, and only
 * the one matching the current lineCount is checked. The count lives in a text view that plus and
 * minus buttons step between 2 and 20. That text is read back as an integer whenever a tile is
 * tapped or the count changes.
 */
package com.fenronor.rbcamera.view.dialog

import android.content.Context
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.common.base.base.BaseRecyclerViewAdapter
import com.common.base.tools.utils.ItemDecoration
import com.common.base.tools.utils.TToast
import com.lxj.xpopup.core.BottomPopupView
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.bean.PuzzleAdapterBean
import com.fenronor.rbcamera.manager.WatermarkManager

class PuzzlePopup(context: Context): BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_puzzle
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var tvCount: AppCompatTextView
    private lateinit var ivAdd: ImageView
    private lateinit var ivMinus: ImageView

    var adapter = BaseRecyclerViewAdapter<PuzzleAdapterBean>(R.layout.adapter_puzzle_change)

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {

        recyclerView = findViewById(R.id.recyclerView)
        tvCount = findViewById(R.id.tv_count)
        ivAdd = findViewById(R.id.iv_count_add)
        ivMinus = findViewById(R.id.iv_count_minus)
        val itemDecoration = ItemDecoration(context, 0, 12f, 5f)
        itemDecoration.setDrawBorderTopAndBottom(true)
        recyclerView.addItemDecoration(itemDecoration)

        adapter.setOnBindViewHolder { holder, position, info ->
            holder?.getView<CheckBox>(R.id.checkbox)?.setBackgroundResource(info.resourceId)
            // A row is checked exactly when lineCount equals its position plus one. With lineCount
            // 3, only the third tile (position 2) is checked.
            holder?.getView<CheckBox>(R.id.checkbox)?.isChecked = WatermarkManager.puzzleBean.value?.lineCount == position + 1

            // A tap writes the chosen line count and the count shown at that moment, then reposts
            // the same object so observers are notified. If puzzleBean has no value, the ?. calls
            // skip the writes. notifyDataSetChanged rebinds every row, which unchecks the
            // previously chosen tile.
            holder?.getView<CheckBox>(R.id.checkbox)?.setOnClickListener {
                holder?.getView<CheckBox>(R.id.checkbox)?.isChecked = true
                WatermarkManager.puzzleBean.value?.lineCount = position + 1
                // toInt throws if the count text is not a plain integer.
                WatermarkManager.puzzleBean.value?.totalCount = tvCount.text.toString().toInt()
                WatermarkManager.puzzleBean.postValue(WatermarkManager.puzzleBean.value)
                adapter.notifyDataSetChanged()
            }
        }
        recyclerView.adapter = adapter

        adapter.submitList(getList())

        ivMinus.setOnClickListener {
            var count = tvCount.text.toString().toInt()
            // Lower bound of 2: from 3 a tap shows 2 and stores it, and a further tap only shows
            // the toast.
            if (count == 2) {
                TToast.short_(context.getString(R.string.str_count_minus_desc))
                return@setOnClickListener
            }
            count -= 1
            tvCount.text = count.toString()

            // The bean is changed in place, and the repost is what tells observers that totalCount
            // moved.
            WatermarkManager.puzzleBean.value?.totalCount = count
            WatermarkManager.puzzleBean.postValue(WatermarkManager.puzzleBean.value)
        }
        ivAdd.setOnClickListener {
            var count = tvCount.text.toString().toInt()
            // Upper bound of 20, mirroring the minus button: at 20 the count stays put and a toast
            // explains why.
            if (count == 20) {
                TToast.short_(context.getString(R.string.str_count_add_desc))
                return@setOnClickListener
            }
            count += 1
            tvCount.text = count.toString()

            WatermarkManager.puzzleBean.value?.totalCount = count
            WatermarkManager.puzzleBean.postValue(WatermarkManager.puzzleBean.value)
        }

    }

    /**
     * The second value of each entry runs 1 to 4 in list order, matching the position plus one
     * that the binder compares against lineCount.
     */
    private fun getList(): MutableList<PuzzleAdapterBean> {
        val list = mutableListOf<PuzzleAdapterBean>()
        list.add(PuzzleAdapterBean(R.drawable.drawable_puzzle_one, 1))
        list.add(PuzzleAdapterBean(R.drawable.drawable_puzzle_two, 2))
        list.add(PuzzleAdapterBean(R.drawable.drawable_puzzle_three, 3))
        list.add(PuzzleAdapterBean(R.drawable.drawable_puzzle_four, 4))
        return list
    }

}
