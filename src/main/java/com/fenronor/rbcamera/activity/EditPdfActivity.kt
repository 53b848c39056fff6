/*
 * Lets the user choose one of several page layouts for a list of image paths, preview it, and
 * export the result as a PDF to share. The chosen layout is kept as an index under the "pdfFormat"
 * key in spUtils. The format list, the preview and the export all read that index. The image list
 * arrives in the launching intent's bundle and is replaced when the resize screen returns. Export
 * first passes through VipManager, then composes the preview's images on an IO coroutine, builds
 * the PDF and shows the share dialog back on the main thread.
 */
package com.fenronor.rbcamera.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.common.base.base.BaseActivity
import com.common.base.base.BaseRecyclerViewAdapter
import com.common.base.tools.obj.LoadingObj
import com.common.base.tools.utils.ItemDecoration
import com.common.base.tools.utils.TToast
import com.common.base.tools.vip.VipManager
import com.jk.fufeicommon.dialog.FufeiCommonShareDialog
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.databinding.ActivityEditPdfBinding
import com.fenronor.rbcamera.view.BitmapPuzzleCompoundUtils
import com.fenronor.rbcamera.view.ImageToPdfUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.spUtils

@SuppressLint("NotifyDataSetChanged")
class EditPdfActivity : BaseActivity<ActivityEditPdfBinding>() {

    /**
     * Items are drawable resource ids, and an item's position is the layout index saved under
     * "pdfFormat".
     */
    var adapter = BaseRecyclerViewAdapter<Int>(R.layout.adapter_pdf_format_change)

    /**
     * Image paths handed to the preview; export itself reads the preview's list rather than this
     * field.
     */
    private var imageBeanList = ArrayList<String>()

    override fun viewBinding(): ActivityEditPdfBinding =
        ActivityEditPdfBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()
        // With no bundle, or no "data" entry, the list stays empty and the save button later
        // refuses to export.
        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null) {
            imageBeanList = bundle.getStringArrayList("data") ?: arrayListOf()
        }
        setToolbarUp(
            viewBinding.layoutToolbar.toolbar,
            getString(R.string.str_preview)
        )
        val decoration = ItemDecoration(baseActivity, 0, 12f, 5f)
        decoration.setDrawBorderLeftAndRight(true)
        viewBinding.rvFormat.addItemDecoration(decoration)
        // Each bind sets the row background to its drawable and checks only the row whose position
        // equals the saved index.
        adapter.setOnBindViewHolder(object : BaseRecyclerViewAdapter.OnBindViewHolder<Int> {
            override fun onResult(helper: QuickViewHolder?, position: Int, info: Int) {
                helper?.getView<CheckBox>(R.id.checkbox)?.setBackgroundResource(info)
                helper?.getView<CheckBox>(R.id.checkbox)?.isChecked =
                    spUtils.getInt("pdfFormat", 0) == position
                if (spUtils.getInt("pdfFormat", 0) == position) {
                    // The preview is rebuilt only while the selected row binds. For example, a
                    // saved index of 3 redraws the preview when row 3 is bound.
                    viewBinding.pdfFormat.setList(position, imageBeanList)
                }
                if (helper != null) {
                    // A click saves the new index and refreshes every row, so the old row unchecks
                    // and the new row's bind redraws the preview.
                    helper.getView<CheckBox>(R.id.checkbox)?.setOnClickListener {
                        helper.getView<CheckBox>(R.id.checkbox).isChecked = true
                        spUtils.putInt("pdfFormat", position)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        })
        viewBinding.rvFormat.adapter = adapter
        adapter.submitList(getList())
        // Scrolls to the saved layout, or to row 0 if none has been stored yet.
        viewBinding.rvFormat.scrollToPosition(spUtils.getInt("pdfFormat", 0))
        // The VIP badge is hidden whenever VipManager reports that no VIP interception applies.
        if (!VipManager.isVipIntercept()) {
            viewBinding.ivVip.visibility = View.GONE
        }

    }

    override fun initListener() {
        super.initListener()
        viewBinding.tvResize.setOnClickListener {
            val bundle = Bundle()
            bundle.putStringArrayList("data", imageBeanList)
            photoSelectionLauncher.launch(
                Intent(baseActivity, PDFImageResizeActivity::class.java).putExtra(
                    "bundle",
                    bundle
                )
            )
        }

        viewBinding.tvSaveResult.setOnClickListener {
            // An empty image list stops the export before the VIP check or any loading dialog.
            if (imageBeanList.isEmpty()) {
                TToast.short_("无法导出")
                return@setOnClickListener
            }
            // The export runs only inside the onVip callback.
            VipManager.setVipOperation(baseActivity, fatherNode, object : VipManager.VipCallBack {
                override fun onVip() {
                    viewBinding.ivVip.visibility = View.GONE
                    LoadingObj.showLoad(baseActivity, "正在导出..")
                    lifecycleScope.launch(Dispatchers.IO) {
                        // Composition and PDF writing run off the main thread. Showing the dialog
                        // and hiding the loader need the main thread, hence the withContext
                        // switch.
                        val fileList = BitmapPuzzleCompoundUtils.imageToPdfCompound(
                            baseActivity,
                            viewBinding.pdfFormat.getList(),
                            spUtils.getInt("pdfFormat", 0)
                        )
                        val path = ImageToPdfUtils.createImageToPdf(fileList!!)
                        withContext(Dispatchers.Main) {
                            FufeiCommonShareDialog(mContext).setFilePath(path)
                            LoadingObj.hintLoad()
                        }
                    }
                }
            }
            )
        }
    }

    // Receives the image list back from the resize screen
    private val photoSelectionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            run {
                // Any other result code leaves both the list and the preview unchanged. Otherwise
                // the returned paths replace the list and the preview is redrawn with the saved
                // layout.
                if (result.resultCode == Activity.RESULT_OK) {
                    imageBeanList = result.data?.getStringArrayListExtra("data")!!
                    viewBinding.pdfFormat.setList(spUtils.getInt("pdfFormat", 0), imageBeanList)
                }
            }
        }

    /**
     * The order sets each layout's index. For example, index 1 is drawable_pdf_1_1_format, and
     * that value is stored in "pdfFormat" and passed to the preview and the composer.
     */
    private fun getList(): MutableList<Int> {
        val list = java.util.ArrayList<Int>()
        list.add(R.drawable.drawable_pdf_normal_format)
        list.add(R.drawable.drawable_pdf_1_1_format)
        list.add(R.drawable.drawable_pdf_1_2_format)
        list.add(R.drawable.drawable_pdf_2_1_format)
        list.add(R.drawable.drawable_pdf_2_2_format)
        list.add(R.drawable.drawable_pdf_3_2_format)
        list.add(R.drawable.drawable_pdf_3_3_format)
        return list
    }
}
