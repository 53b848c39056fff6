/*
 * Lets the user check, reorder, delete, replace and add images in a list of paths passed in, then
 * returns the paths in their new order. Paths from the intent bundle become PDFImageBean entries
 * in imageBeanList, which the adapter shows directly. selectCount tracks how many entries are
 * checked and drives the toolbar menu state (toolbarType) and the bottom buttons through
 * setMenuText and setBottomTextStatus. A long press starts a drag that swaps entries in the list.
 * The picker launcher appends or replaces paths depending on isAddImage. finish() first clears a
 * selection, then asks for confirmation if anything was edited.
 */
package com.fenronor.rbcamera.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.common.base.base.BaseActivity
import com.common.base.base.BaseRecyclerViewAdapter
import com.common.base.tools.extend.loadUrl
import com.common.base.tools.utils.ItemDecoration
import com.common.base.tools.utils.dialog.CommonDialog
import com.jk.imageSlected.SelectedPictureActivity
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.bean.PDFImageBean
import com.fenronor.rbcamera.databinding.ActivityPdfimageResizeBinding
import com.fenronor.rbcamera.view.OnRecyclerItemClickListener
import com.fenronor.rbcamera.view.ViewUtils
import net.csdn.roundview.RoundConstraintLayout
import java.util.Collections

class PDFImageResizeActivity : BaseActivity<ActivityPdfimageResizeBinding>() {
    private val adapter: BaseRecyclerViewAdapter<PDFImageBean> =
        BaseRecyclerViewAdapter(R.layout.adapter_pdf_edit_image)
    /**
     * The same list is handed to the adapter by submitList, so every change is made in place and
     * followed by a notify call.
     */
    private val imageBeanList: MutableList<PDFImageBean> = mutableListOf()
    /**
     * Must equal the number of checked beans, because the menu state compares it with
     * imageBeanList.size; every toggle, delete and select-all updates it alongside isChecked.
     */
    private var selectCount = 0

    /**
     * Set by a drag move, a delete or a picker result; while true, finish() shows a confirmation
     * dialog instead of closing.
     */
    private var isEdit = false

    /**
     * Chooses between appending and replacing when the picker returns; it is set just before each
     * launch.
     */
    private var isAddImage = true

    /**
     * Menu state last applied by setMenuText: 0 shows select-all, 1 shows cancel-all, any other
     * value shows save; menuItemClick acts on it.
     */
    private var toolbarType = 2

    //排序参数
    private lateinit var mItemTouchHelper: ItemTouchHelper
    /**
     * Hold the positions of the most recent onMove step, which clearView only logs.
     */
    private var currentFromPosition = 0
    private var currentToPosition = 0

    private var oldCurrentFromPosition = 0
    private var oldCurrentToPosition = 0


    override fun viewBinding(): ActivityPdfimageResizeBinding =
        ActivityPdfimageResizeBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()
        // If the bundle or its "data" list is missing, the list stays empty.
        intent.getBundleExtra("bundle")?.let { it ->
            it.getStringArrayList("data")?.let {
                // map is used only for its side effect: each path is added unchecked.
                it.map { value ->
                    imageBeanList.add(PDFImageBean(value, false))
                }
            }
        }

        viewBinding.layoutToolbar.toolbar.setToolbarUp(getString(R.string.str_image_manager))
        ViewUtils.setToolbarMenuStyle(viewBinding.layoutToolbar.toolbar)
        // Nothing is checked at start, so the menu begins in the save state.
        setMenuText(2)

        val itemDecoration = ItemDecoration(baseActivity, 0, 14f, 14f)
        itemDecoration.setDrawBorderLeftAndRight(true)
        viewBinding.rvImage.addItemDecoration(itemDecoration)

        adapter.setOnBindViewHolderWithPayloads(object :
            BaseRecyclerViewAdapter.OnBindViewHolderWithPayloads<PDFImageBean> {
            override fun onResult(
                holder: QuickViewHolder?,
                position: Int,
                info: PDFImageBean,
                payloads: List<Any>
            ) {
                // Empty payloads mean a full bind, so the corner radius and image load happen only
                // then; the "update" payload used for checks skips the reload and refreshes just
                // the checkbox and number.
                if (payloads.isEmpty()) {
                    holder?.getView<RoundConstraintLayout>(R.id.cl_image_root)
                        ?.setRadius(8f)
                    holder?.getView<ImageView>(R.id.iv_image)
                        ?.loadUrl(info.imagePath)
                }
                holder?.getView<CheckBox>(R.id.checkbox)
                    ?.isChecked = info.isChecked
                // The number shown is position + 1, so entries are renumbered only when they are
                // rebound, as in clearView.
                holder?.setText(R.id.tv_count, (position + 1).toString())
                // The listener is set again on every bind and captures the bean bound now, so a
                // recycled holder toggles its current item.
                holder?.getView<CheckBox>(R.id.checkbox)?.setOnClickListener {
                    info.isChecked = !info.isChecked
                    holder.getView<CheckBox>(R.id.checkbox).isChecked = info.isChecked
                    if (info.isChecked) {
                        selectCount++
                    } else {
                        selectCount--
                    }
                    // Example with 3 images: 3 checked gives state 1 (cancel-all), 0 checked gives
                    // state 2 (save), 2 checked gives state 0 (select-all).
                    if (selectCount == imageBeanList.size) {
                        setMenuText(1)
                    } else if (selectCount == 0) {
                        setMenuText(2)
                    } else {
                        setMenuText(0)
                    }
                    setBottomTextStatus()
                }
            }
        })
        viewBinding.rvImage.adapter = adapter
        adapter.submitList(imageBeanList)

    }

    override fun initListener() {
        super.initListener()
        // A tap on the cell does the same toggle as the checkbox, then sends a partial "update"
        // notify so the image is not reloaded.
        adapter.setOnItemClickListener { adapter, view, position ->
            //选择时候
            val data = adapter.getItem(position)
            data?.isChecked = !data?.isChecked!!
            if (data?.isChecked == true) selectCount++ else selectCount--

            //判断全选还是反选
            if (selectCount == imageBeanList.size) {
                setMenuText(1)
            } else if (selectCount == 0) {
                setMenuText(2)
            } else {
                setMenuText(0)
            }


            setBottomTextStatus()
            adapter.notifyItemChanged(position, "update")
        }

        viewBinding.rvImage.addOnItemTouchListener(object :
            OnRecyclerItemClickListener(viewBinding.rvImage) {
            override fun onItemClick(vh: RecyclerView.ViewHolder?) {

            }

            // Dragging starts only here, because isLongPressDragEnabled returns false; the device
            // then vibrates for 70 ms.
            override fun onItemLongClick(vh: RecyclerView.ViewHolder?) {
                mItemTouchHelper.startDrag(vh!!)
                //获取系统震动服务
                val vib = getSystemService(VIBRATOR_SERVICE) as Vibrator
                vib.vibrate(70) //震动70ms
            }
        })
        // Assigned after the touch listener that uses it, which is fine since a long press can
        // only happen after initListener returns.
        mItemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                val layoutManager = recyclerView.layoutManager
                // A grid allows dragging in all four directions, any other layout only up and
                // down; the swipe flags are 0, so onSwiped is never triggered.
                if (layoutManager is GridLayoutManager) {
                    val dragFlags =
                        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                    return makeMovementFlags(dragFlags, 0)
                } else {
                    val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    return makeMovementFlags(dragFlags, 0)
                }
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                /** 得到当拖拽的viewHolder的Position */
                val fromPosition = viewHolder.adapterPosition
                /** 拿到当前拖拽到的item的viewHolder */
                val toPosition = target.adapterPosition
                currentFromPosition = fromPosition
                currentToPosition = toPosition
                // Adjacent swaps carry the item to its target. Example: dragging from 1 to 3 swaps
                // (1,2) then (2,3), so the item lands at 3 and items 2 and 3 shift up by one.
                if (fromPosition < toPosition) {
                    /** 从上往下拖动，往下拖动的话，那么下面的Item会上移 */
                    for (i in fromPosition until toPosition) {
                        /** 这里就是把集合中的数据进行交换 */
                        Collections.swap(imageBeanList, i, i + 1)
                    }
                } else {
                    /** 从下往上拖动，往上拖动的话，那么上面的Item会下移 */
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(imageBeanList, i, i - 1)
                    }
                }
                /** Adapter带的一个方法 目的就是让Adapter知道在哪两个position进行交换 进而进行视图交换 */
                adapter.notifyItemMoved(fromPosition, toPosition)
                // Any reorder counts as an edit for the exit confirmation.
                isEdit = true
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }

            override fun isLongPressDragEnabled(): Boolean {
                return false
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
            }

            // Called when the finger is released; notifyDataSetChanged rebinds every cell so the
            // tv_count numbers match the new order, since notifyItemMoved only moves views.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                /** 当手指松开时控件背景还原 */
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
                if (oldCurrentFromPosition != currentFromPosition || oldCurrentToPosition != currentToPosition) {
                    oldCurrentFromPosition = currentFromPosition
                    oldCurrentToPosition = currentToPosition
                }
                adapter.notifyDataSetChanged()
                Log.i("fromPosition", "clearView===currentFromPosition====$currentFromPosition")
                Log.i("fromPosition", "clearView===currentToPosition====$currentToPosition")

            }
        })
        //此处与RecyclerView绑定
        mItemTouchHelper.attachToRecyclerView(viewBinding.rvImage);


        // Replace mode allows one picked image; the button is enabled only when exactly one image
        // is checked.
        viewBinding.tvUpdateImage.setOnClickListener {
            isAddImage = false
            val intent = Intent(baseActivity, SelectedPictureActivity::class.java)
            intent.putExtra(
                "maxSelectedCount",
                1
            )
            intent.putExtra(
                "forceSelectedCount",
                0
            )
            photoSelectionLauncher.launch(intent)
        }
        viewBinding.tvAddImage.setOnClickListener {
            isAddImage = true
            val intent = Intent(baseActivity, SelectedPictureActivity::class.java)
            // Caps the total at 30 images; for example, with 12 images the picker allows 18 more.
            intent.putExtra(
                "maxSelectedCount",
                30 - imageBeanList.size
            )
            intent.putExtra(
                "forceSelectedCount",
                0
            )
            photoSelectionLauncher.launch(intent)
        }
        // Removing through the iterator avoids a concurrent modification error; selectCount drops
        // once per removed checked bean, reaching 0 when it was in sync.
        viewBinding.tvDeleteImage.setOnClickListener {
            //删除图片
            isEdit = true
            val it = imageBeanList.iterator()
            while (it.hasNext()) {
                if (it.next().isChecked) {
                    it.remove()
                    selectCount--
                }
            }
            adapter.notifyDataSetChanged()
            setBottomTextStatus()
            setMenuText(2)
        }
    }

    /**
     * 设置外部控制menu
     */
    private fun setMenuText(type: Int) {
        toolbarType = type
        when (type) {
            0 -> {
                viewBinding.layoutToolbar.toolbar.setMenuText(getString(R.string.str_all_select))
                viewBinding.layoutToolbar.toolbar.setMenuTextColor(R.color.color_999999)
            }
            1 -> {
                viewBinding.layoutToolbar.toolbar.setMenuText(getString(R.string.str_cancel_all_select))
                viewBinding.layoutToolbar.toolbar.setMenuTextColor(R.color.color_999999)
            }
            else -> {
                viewBinding.layoutToolbar.toolbar.setMenuText(getString(R.string.str_save))
                viewBinding.layoutToolbar.toolbar.setMenuTextColor(R.color.colorAccent)
            }
        }
    }

    /**
     * 设置底部状态按钮
     */
    private fun setBottomTextStatus() {
        Log.e("wwwww", "选中个数===${selectCount}")
        // None checked disables both buttons. One checked enables both. More than one enables only
        // delete, because replace works on a single image.
        when (selectCount) {
            0 -> {
                viewBinding.tvUpdateImage.isChecked = false
                viewBinding.tvUpdateImage.isEnabled = false
                viewBinding.tvDeleteImage.isChecked = false
                viewBinding.tvDeleteImage.isEnabled = false
            }
            1 -> {
                viewBinding.tvUpdateImage.isChecked = true
                viewBinding.tvUpdateImage.isEnabled = true
                viewBinding.tvDeleteImage.isChecked = true
                viewBinding.tvDeleteImage.isEnabled = true
            }
            else -> {
                viewBinding.tvDeleteImage.isChecked = true
                viewBinding.tvDeleteImage.isEnabled = true
                viewBinding.tvUpdateImage.isChecked = false
                viewBinding.tvUpdateImage.isEnabled = false
            }
        }
    }

    //toolbar菜单点击事件
    override fun menuItemClick(v: View?) {
        super.menuItemClick(v)
        // The loop runs in every state: it checks all beans in state 0 and unchecks them
        // otherwise, and collects paths that only the save branch uses.
        val images = mutableListOf<String>()
        //判断菜单的状态
        imageBeanList.forEach { it ->
            it.isChecked = if (toolbarType == 0) true else false
            images.add(it.imagePath)
        }

        // In the save state, the paths are returned under "data" in the current, possibly
        // reordered, order.
        if (toolbarType == 2) {
            val intent = Intent().apply {
                this.putStringArrayListExtra("data", ArrayList(images))
            }
            setResult(Activity.RESULT_OK, intent)
            // These are reset first so that the overridden finish() closes at once instead of
            // clearing a selection or showing the dialog.
            isEdit = false
            selectCount = 0
            finish()
        } else {
            //外部菜单全选，取消全选
            selectCount = if (toolbarType == 0) imageBeanList.size else 0
            setBottomTextStatus()
            adapter.notifyItemRangeChanged(0, imageBeanList.size, "update")
            setMenuText(if (toolbarType == 0) 1 else 2)
        }
    }

    /**
     * When a selection exists, the first call only clears it and keeps the screen open. After
     * that, unsaved edits bring up the dialog, whose callback closes the screen only when which is
     * false. With no edits the screen closes directly.
     */
    override fun finish() {
        if (selectCount != 0) {
            imageBeanList.forEach {
                it.isChecked = false
            }
            selectCount = 0
            setBottomTextStatus()
            setMenuText(2)
            adapter.notifyItemRangeChanged(0, imageBeanList.size, "update")
        } else {
            if (isEdit) {
                CommonDialog(
                    mContext, getString(R.string.str_pdf_edit_image_back_tips)
                ) { _, which ->
                    if (!which) {
                        super@PDFImageResizeActivity.finish()
                    }
                }.apply {
                    setTitle(getString(R.string.str_tips))
                    setPositiveButton(getString(R.string.str_continue_edit))
                    setNegativeButton(getString(R.string.str_exit))
                }.show()
            } else {
                super.finish()
            }
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val photoSelectionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val reList = //获取有选中的数据
                    result.data?.getStringArrayListExtra("resultList")
                // The list is read before this check, but with no result intent nothing changes
                // and isEdit stays untouched.
                if (result.data == null) return@registerForActivityResult
                isEdit = true
                // In add mode each path is appended unchecked. In replace mode each path
                // overwrites the first checked bean, which stays checked, so with the one-image
                // limit a single entry is swapped.
                if (!reList.isNullOrEmpty()) {
                    reList.forEach { it ->
                        if (isAddImage) {
                            imageBeanList.add(PDFImageBean(it, false))
                        } else {
                            // only the first checked image is replaced
                            for (itt in imageBeanList) {
                                if (itt.isChecked) {
                                    itt.imagePath = it
                                    break
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }

        }
}
