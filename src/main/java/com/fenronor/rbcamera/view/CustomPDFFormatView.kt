/*
 * Shows a list of images as a vertical list of pages, where each page holds a small grid whose
 * rows and columns come from a layout type. setList turns the flat list of paths into page beans
 * and submits them to the outer adapter. Binding a page then builds a fresh inner grid adapter for
 * that page's images and sizes each cell. The type field is shared state read by both bind
 * callbacks, so at bind time it decides between two layouts: fixed-height scaled A4 sheets with a
 * white background and borders, or plain wrap-content stacks. All four constructors perform the
 * same setup, so a change to one must be copied to the rest.
 */
package com.fenronor.rbcamera.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.common.base.base.BaseRecyclerViewAdapter
import com.common.base.tools.extend.loadUrl
import com.common.base.tools.utils.ItemDecoration
import com.common.base.tools.utils.ScreenUtils
import com.common.base.tools.utils.SizeUtils
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.bean.PDFFormatBean
import com.fenronor.rbcamera.databinding.CustomPdfFormatViewBinding
import com.fenronor.rbcamera.enums.PdfFormatEnum
import kotlin.math.ceil

class CustomPDFFormatView : FrameLayout {

    /**
     * Inflated in every constructor without a parent and then added as this view's only child; its
     * rvPdf is the outer list of pages.
     */
    lateinit var viewBinding: CustomPdfFormatViewBinding

    /**
     * Outer adapter whose items are whole pages, not single images; getList reads its items back.
     */
    lateinit var adapter: BaseRecyclerViewAdapter<PDFFormatBean>

    /**
     * One decoration instance shared by every page's inner grid. Each page bind removes it before
     * possibly adding it again, so a recycled grid never carries it twice.
     */
    lateinit var imageItemDecoration: ItemDecoration

    /**
     * Holds the last list passed to setList; it is assigned only there.
     */
    var imageList: List<String> = mutableListOf()

    /**
     * Gap in pixels between images, used by the inner bind to size cells. It is 0 until the first
     * page bind sets it to 8dp, and a page is always bound before its own images are.
     */
    var imageMargin = 0

    /**
     * Layout type from PdfFormatEnum, -1 until setList runs. Both bind callbacks only test it
     * against NORMAL, so -1 counts as a scaled page layout.
     */
    var type: Int = -1

    /**
     * Builds the two-level list: rvPdf gets 5dp spacing between pages, and the page bind callback
     * sizes each page and attaches its image grid.
     */
    constructor(context: Context) : super(context) {
        viewBinding = CustomPdfFormatViewBinding.inflate(LayoutInflater.from(context))
        adapter = BaseRecyclerViewAdapter(R.layout.adapter_pdf_image)
        imageItemDecoration = ItemDecoration(context, 0, 8f, 8f)
        addView(viewBinding.root)
        viewBinding.rvPdf.addItemDecoration(ItemDecoration(context, 0, 0f, 5f))
        // A4 page size in pixels, scaled to the width available for the list
        val a4Width = 2479
        val a4Height = 3508
        // Width available to a page: the screen width less 14dp of padding on each side. Example:
        // a 1080px screen at density 3 gives 1080 - 84 = 996px.
        val screenWidth =
            ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 14 * 2f)
        // Ratio from A4 pixels to screen pixels. With 996px it is 996 / 2479 ≈ 0.4018, so a scaled
        // page is 3508 × 0.4018 ≈ 1409px tall.
        val scale = (screenWidth / (a4Width * 1.0)).toFloat()
        adapter.setOnBindViewHolder(object : BaseRecyclerViewAdapter.OnBindViewHolder<PDFFormatBean> {
            override fun onResult(holder: QuickViewHolder?, position: Int, item: PDFFormatBean) {
                val recyclerView: RecyclerView = holder?.getView(R.id.rv_image)!!
                val layoutParams = recyclerView.layoutParams
                // The holder may be recycled from another page, so the shared decoration is
                // removed first. Without this step the non-NORMAL branch would add it a second
                // time, and the NORMAL branch would keep borders from an earlier bind.
                recyclerView.removeItemDecoration(imageItemDecoration)
                imageMargin = SizeUtils.dp2px(context, 8f)
                // Any type other than NORMAL gives a fixed-height A4 sheet with a white background
                // and borders. NORMAL lets the page wrap its images on a transparent background.
                if (type != PdfFormatEnum.NORMAL.type) {
                    layoutParams.height = (a4Height * scale).toInt()
                    imageItemDecoration.setDrawBorderLeftAndRight(true)
                    imageItemDecoration.setDrawBorderTopAndBottom(true)
                    recyclerView.addItemDecoration(imageItemDecoration)
                    recyclerView.setBackgroundColor(context.getColor(R.color.white))
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    recyclerView.setBackgroundColor(Color.TRANSPARENT)
                }
                recyclerView.layoutParams = layoutParams
                // The grid's column count is the page's lineCount field, which setList fills with
                // the column count. A THREEANDTWO page therefore lays out as 2 columns by 3 rows.
                recyclerView.layoutManager = GridLayoutManager(context, item.lineCount)
                // A new inner adapter is created on every page bind, so a recycled page never
                // shows the previous page's images.
                val adapterList = BaseRecyclerViewAdapter<PDFFormatBean.ImageBean>(R.layout.adapter_pdf_image_item)
                adapterList.setOnBindViewHolder(object : BaseRecyclerViewAdapter.OnBindViewHolder<PDFFormatBean.ImageBean> {
                    override fun onResult(holderList: QuickViewHolder?, positionList: Int, itemList: PDFFormatBean.ImageBean) {
                        val imageView: ImageView? = holderList?.getView(R.id.iv_image)
                        val layoutParams = imageView?.layoutParams
                        if (type != PdfFormatEnum.NORMAL.type) {
                            // Cell width divides the screen among the columns after removing 14dp
                            // of side padding and an 8dp page inset on each side, plus one margin
                            // between neighbouring cells. Example at density 3 with two columns:
                            // (1080 - 132 - 1 × 24) / 2 = 462px.
                            layoutParams?.width = (ScreenUtils.getScreenWidth(context)
                                    - SizeUtils.dp2px(context, 14 * 2f + 8 * 2f)
                                    - (itemList.spanCount - 1) * imageMargin) / itemList.spanCount
                            // Cell height divides the scaled page height among the rows after
                            // removing 8dp at the top and bottom and one margin between rows.
                            // Example with a 1409px page and three rows: (1409 - 48 - 2 × 24) / 3
                            // = 437px, and integer division drops the remainder.
                            layoutParams?.height = ((a4Height * scale).toInt() - SizeUtils.dp2px(context, 8f * 2)
                                    - (itemList.lineCount - 1) * imageMargin) / itemList.lineCount

                        } else {
                            // In NORMAL mode each image fills the page width and takes its own
                            // height.
                            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                        imageView?.layoutParams = layoutParams
                        imageView?.loadUrl(itemList.imagePath)
                    }
                })
                recyclerView.adapter = adapterList
                // The page's images become the inner grid's items, and each cell is sized as the
                // grid binds it.
                adapterList.submitList(item.imageList)
            }
        })
        // No pages exist until setList submits them; the bind callback is already in place by
        // then.
        viewBinding.rvPdf.adapter = adapter
    }

    /**
     * Same setup as the one-argument constructor, used when the view is inflated from XML with
     * attributes.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        viewBinding = CustomPdfFormatViewBinding.inflate(LayoutInflater.from(context))
        adapter = BaseRecyclerViewAdapter(R.layout.adapter_pdf_image)
        imageItemDecoration = ItemDecoration(context, 0, 8f, 8f)
        addView(viewBinding.root)
        viewBinding.rvPdf.addItemDecoration(ItemDecoration(context, 0, 0f, 5f))
        // A4 page size in pixels, scaled to the width available for the list
        val a4Width = 2479
        val a4Height = 3508
        val screenWidth =
            ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 14 * 2f)
        val scale = (screenWidth / (a4Width * 1.0)).toFloat()
        adapter.setOnBindViewHolder(object : BaseRecyclerViewAdapter.OnBindViewHolder<PDFFormatBean> {
            override fun onResult(holder: QuickViewHolder?, position: Int, item: PDFFormatBean) {
                val recyclerView: RecyclerView = holder?.getView(R.id.rv_image)!!
                val layoutParams = recyclerView.layoutParams
                recyclerView.removeItemDecoration(imageItemDecoration)
                imageMargin = SizeUtils.dp2px(context, 8f)
                if (type != PdfFormatEnum.NORMAL.type) {
                    layoutParams.height = (a4Height * scale).toInt()
                    imageItemDecoration.setDrawBorderLeftAndRight(true)
                    imageItemDecoration.setDrawBorderTopAndBottom(true)
                    recyclerView.addItemDecoration(imageItemDecoration)
                    recyclerView.setBackgroundColor(context.getColor(R.color.white))
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    recyclerView.setBackgroundColor(Color.TRANSPARENT)
                }
                recyclerView.layoutParams = layoutParams
                recyclerView.layoutManager = GridLayoutManager(context, item.lineCount)
                val adapterList = BaseRecyclerViewAdapter<PDFFormatBean.ImageBean>(R.layout.adapter_pdf_image_item)
                adapterList.setOnBindViewHolder(object : BaseRecyclerViewAdapter.OnBindViewHolder<PDFFormatBean.ImageBean> {
                    override fun onResult(holderList: QuickViewHolder?, positionList: Int, itemList: PDFFormatBean.ImageBean) {
                        val imageView: ImageView? = holderList?.getView(R.id.iv_image)
                        val layoutParams = imageView?.layoutParams
                        if (type != PdfFormatEnum.NORMAL.type) {
                            layoutParams?.width = (ScreenUtils.getScreenWidth(context)
                                    - SizeUtils.dp2px(context, 14 * 2f + 8 * 2f)
                                    - (itemList.spanCount - 1) * imageMargin) / itemList.spanCount
                            layoutParams?.height = ((a4Height * scale).toInt() - SizeUtils.dp2px(context, 8f * 2)
                                    - (itemList.lineCount - 1) * imageMargin) / itemList.lineCount

                        } else {
                            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                        imageView?.layoutParams = layoutParams
                        imageView?.loadUrl(itemList.imagePath)
                    }
                })
                recyclerView.adapter = adapterList
                adapterList.submitList(item.imageList)
            }
        })
        viewBinding.rvPdf.adapter = adapter
    }

    /**
     * Same setup, with a default style attribute passed to the parent.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        viewBinding = CustomPdfFormatViewBinding.inflate(LayoutInflater.from(context))
        adapter = BaseRecyclerViewAdapter(R.layout.adapter_pdf_image)
        imageItemDecoration = ItemDecoration(context, 0, 8f, 8f)
        addView(viewBinding.root)
        viewBinding.rvPdf.addItemDecoration(ItemDecoration(context, 0, 0f, 5f))
        // A4 page size in pixels, scaled to the width available for the list
        val a4Width = 2479
        val a4Height = 3508
        val screenWidth =
            ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 14 * 2f)
        val scale = (screenWidth / (a4Width * 1.0)).toFloat()
        adapter.setOnBindViewHolder(object : BaseRecyclerViewAdapter.OnBindViewHolder<PDFFormatBean> {
            override fun onResult(holder: QuickViewHolder?, position: Int, item: PDFFormatBean) {
                val recyclerView: RecyclerView = holder?.getView(R.id.rv_image)!!
                val layoutParams = recyclerView.layoutParams
                recyclerView.removeItemDecoration(imageItemDecoration)
                imageMargin = SizeUtils.dp2px(context, 8f)
                if (type != PdfFormatEnum.NORMAL.type) {
                    layoutParams.height = (a4Height * scale).toInt()
                    imageItemDecoration.setDrawBorderLeftAndRight(true)
                    imageItemDecoration.setDrawBorderTopAndBottom(true)
                    recyclerView.addItemDecoration(imageItemDecoration)
                    recyclerView.setBackgroundColor(context.getColor(R.color.white))
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    recyclerView.setBackgroundColor(Color.TRANSPARENT)
                }
                recyclerView.layoutParams = layoutParams
                recyclerView.layoutManager = GridLayoutManager(context, item.lineCount)
                val adapterList = BaseRecyclerViewAdapter<PDFFormatBean.ImageBean>(R.layout.adapter_pdf_image_item)
                adapterList.setOnBindViewHolder(object : BaseRecyclerViewAdapter.OnBindViewHolder<PDFFormatBean.ImageBean> {
                    override fun onResult(holderList: QuickViewHolder?, positionList: Int, itemList: PDFFormatBean.ImageBean) {
                        val imageView: ImageView? = holderList?.getView(R.id.iv_image)
                        val layoutParams = imageView?.layoutParams
                        if (type != PdfFormatEnum.NORMAL.type) {
                            layoutParams?.width = (ScreenUtils.getScreenWidth(context)
                                    - SizeUtils.dp2px(context, 14 * 2f + 8 * 2f)
                                    - (itemList.spanCount - 1) * imageMargin) / itemList.spanCount
                            layoutParams?.height = ((a4Height * scale).toInt() - SizeUtils.dp2px(context, 8f * 2)
                                    - (itemList.lineCount - 1) * imageMargin) / itemList.lineCount

                        } else {
                            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                        imageView?.layoutParams = layoutParams
                        imageView?.loadUrl(itemList.imagePath)
                    }
                })
                recyclerView.adapter = adapterList
                adapterList.submitList(item.imageList)
            }
        })
        viewBinding.rvPdf.adapter = adapter
    }

    /**
     * Same setup, with a default style resource also passed to the parent.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attributeSet,
        defStyleAttr,
        defStyleRes
    ) {
        viewBinding = CustomPdfFormatViewBinding.inflate(LayoutInflater.from(context))
        adapter = BaseRecyclerViewAdapter(R.layout.adapter_pdf_image)
        imageItemDecoration = ItemDecoration(context, 0, 8f, 8f)
        addView(viewBinding.root)
        viewBinding.rvPdf.addItemDecoration(ItemDecoration(context, 0, 0f, 5f))
        // A4 page size in pixels, scaled to the width available for the list
        val a4Width = 2479
        val a4Height = 3508
        val screenWidth =
            ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 14 * 2f)
        val scale = (screenWidth / (a4Width * 1.0)).toFloat()
        adapter.setOnBindViewHolder(object : BaseRecyclerViewAdapter.OnBindViewHolder<PDFFormatBean> {
            override fun onResult(holder: QuickViewHolder?, position: Int, item: PDFFormatBean) {
                val recyclerView: RecyclerView = holder?.getView(R.id.rv_image)!!
                val layoutParams = recyclerView.layoutParams
                recyclerView.removeItemDecoration(imageItemDecoration)
                imageMargin = SizeUtils.dp2px(context, 8f)
                if (type != PdfFormatEnum.NORMAL.type) {
                    layoutParams.height = (a4Height * scale).toInt()
                    imageItemDecoration.setDrawBorderLeftAndRight(true)
                    imageItemDecoration.setDrawBorderTopAndBottom(true)
                    recyclerView.addItemDecoration(imageItemDecoration)
                    recyclerView.setBackgroundColor(context.getColor(R.color.white))
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    recyclerView.setBackgroundColor(Color.TRANSPARENT)
                }
                recyclerView.layoutParams = layoutParams
                recyclerView.layoutManager = GridLayoutManager(context, item.lineCount)
                val adapterList = BaseRecyclerViewAdapter<PDFFormatBean.ImageBean>(R.layout.adapter_pdf_image_item)
                adapterList.setOnBindViewHolder(object : BaseRecyclerViewAdapter.OnBindViewHolder<PDFFormatBean.ImageBean> {
                    override fun onResult(holderList: QuickViewHolder?, positionList: Int, itemList: PDFFormatBean.ImageBean) {
                        val imageView: ImageView? = holderList?.getView(R.id.iv_image)
                        val layoutParams = imageView?.layoutParams
                        if (type != PdfFormatEnum.NORMAL.type) {
                            layoutParams?.width = (ScreenUtils.getScreenWidth(context)
                                    - SizeUtils.dp2px(context, 14 * 2f + 8 * 2f)
                                    - (itemList.spanCount - 1) * imageMargin) / itemList.spanCount
                            layoutParams?.height = ((a4Height * scale).toInt() - SizeUtils.dp2px(context, 8f * 2)
                                    - (itemList.lineCount - 1) * imageMargin) / itemList.lineCount

                        } else {
                            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                        imageView?.layoutParams = layoutParams
                        imageView?.loadUrl(itemList.imagePath)
                    }
                })
                recyclerView.adapter = adapterList
                adapterList.submitList(item.imageList)
            }
        })
        viewBinding.rvPdf.adapter = adapter
    }

    /**
     * Splits imageList into pages of spanCount columns × lineCount rows and submits them. type is
     * stored first because both bind callbacks read it when the new pages are bound.
     */
    fun setList(
        type: Int,
        imageList: ArrayList<String>
    ) {
        this.type = type
        this.imageList = imageList
        var lineCount = 1
        var spanCount = 1
        // NORMAL, ONEANDONE and any type not listed keep a 1 × 1 grid, which puts one image on
        // each page.
        when (type) {
            PdfFormatEnum.NORMAL.type,
            PdfFormatEnum.ONEANDONE.type -> {
            }

            PdfFormatEnum.ONEANDTWO.type -> {
                spanCount = 2
            }

            PdfFormatEnum.TWOANDONE.type -> {
                lineCount = 2
            }

            PdfFormatEnum.TWOANDTWO.type -> {
                spanCount = 2
                lineCount = 2
            }

            PdfFormatEnum.THREEANDTWO.type -> {
                spanCount = 2
                lineCount = 3
            }

            PdfFormatEnum.THREEANDTHREE.type -> {
                spanCount = 3
                lineCount = 3
            }
        }
        val size = imageList.size
        // Number of pages, rounded up. Example: 7 images with TWOANDTWO fit 4 per page, so ceil(7
        // / 4) = 2 pages. An empty list gives 0 pages, and an empty list is submitted.
        val pageSize = ceil(size.toDouble() / (spanCount * lineCount)).toInt()
        val listBean = mutableListOf<PDFFormatBean>()
        // position of the next image across all pages
        var index = 0
        for (i in 1..pageSize) {
            val list = mutableListOf<PDFFormatBean.ImageBean>()
            // Number of images on page i, which is the smaller of a full page and what remains. In
            // the 7-image example, page 1 takes 4 and page 2 takes 7 - 4 = 3. With a single page,
            // every image goes on it.
            val imageSize =
                if (pageSize == 1) size else if (i == 1) spanCount * lineCount else if (size - ((i - 1) * (spanCount * lineCount)) <= spanCount * lineCount) size - ((i - 1) * (spanCount * lineCount)) else spanCount * lineCount
            for (l in 1..imageSize) {
                list.add(
                    PDFFormatBean.ImageBean(
                        imagePath = imageList[index],
                        spanCount = spanCount,
                        lineCount = lineCount
                    )
                )
                // index carries over from page to page. The page counts add up to size, so index
                // stops at size and never reads past the list.
                index++
            }
            // The page carries its column count for its grid. Each image also carries spanCount and
            // lineCount for its own sizing.
            listBean.add(PDFFormatBean(lineCount = spanCount, imageList = list))
        }
        // Replaces all pages. The outer binds then rebuild each inner grid using the current type.
        adapter.submitList(listBean)
    }

    /**
     * Returns the pages the outer adapter currently holds, as built by the last setList.
     */
    fun getList(): List<PDFFormatBean> {
        return adapter.items
    }
}
