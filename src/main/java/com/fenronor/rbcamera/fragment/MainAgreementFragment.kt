/*
 * Shows word templates in a list, each with its title and first cover image, and opens a detail
 * screen for the tapped one. When the view is set up, the adapter is attached, a list request goes
 * out through the view model, and its result flow is collected. Each successful result replaces
 * the list; other results are dropped and the current list stays. The adapter is built with the
 * fragment, so the click handler can use it.
 */
package com.fenronor.rbcamera.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.common.base.base.BaseFragment
import com.common.base.base.BaseRecyclerViewAdapter
import com.common.base.tools.extend.loadUrl
import com.common.base.tools.utils.ItemDecoration
import com.common.base.tools.utils.StartActivityUtil
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.activity.AgreementDetailsActivity
import com.fenronor.rbcamera.bean.WordTplListBean
import com.fenronor.rbcamera.databinding.FragmentMainAgrementBinding
import com.fenronor.rbcamera.vm.WordTplVm

class MainAgreementFragment : BaseFragment<FragmentMainAgrementBinding>() {

    private val wordTplVm: WordTplVm by viewModels()

    override fun viewBinding() = FragmentMainAgrementBinding.inflate(layoutInflater)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initAdapter()
    }

    /**
     * Each row uses adapter_agreement, whose tv_title and iv_cover views get filled in the bind
     * callback below.
     */
    val adapter = BaseRecyclerViewAdapter<WordTplListBean.Data.Item>(
        R.layout.adapter_agreement
    )

    private fun initAdapter() {
        viewBinding.rvAgreement.addItemDecoration(ItemDecoration(context, 0, 15f, 20f).apply {
            setDrawBorderLeftAndRight(true)
            setDrawBorderTopAndBottom(true)
        })
        adapter.setOnBindViewHolder { holder, position, item ->
            holder?.setText(R.id.tv_title, item.title)
            // Only the first cover URL is loaded; a null or empty covers list skips image loading.
            item.covers?.takeIf { it.isNotEmpty() }?.let {
                holder?.getView<ImageView>(R.id.iv_cover)?.loadUrl(it[0])
            }
        }
        viewBinding.rvAgreement.adapter = adapter
        wordTplVm.apiWordTplList()

        lifecycleScope.launchWhenCreated {
            wordTplVm.floWordTpl.collect {
                if (it.isSuccess) {
                    val data = it.data
                    // A null data or inner list is passed to submitList as null.
                    adapter.submitList(data?.data)
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            // The tapped item goes to the detail activity as a Parcelable under the key data.
            bundle.putParcelable("data", adapter.getItem(position))
            StartActivityUtil.startActivity(
                requireContext(),
                AgreementDetailsActivity::class.java, bundle, "contract_template"
            )
        }
    }
}
