/*
 * Shows a two-column grid of watermark templates for one category, parsed from JSON cached under
 * the category id, minus items the view model says to drop. The selected template id lives in
 * spUtils under "category_id", and each bind compares against it to show or hide the item's label.
 * Clicking an unselected item stores it, posts an EventBusMessage so every subscribed list rebinds
 * its labels through a payload, and starts that item's zip download. Clicking the selected item
 * opens an editor or the camera depending on the host activity, and most clicks first pass through
 * VipManager.
 */
package com.fenronor.rbcamera.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.common.base.base.BaseFragment
import com.common.base.base.BaseRecyclerViewAdapter
import com.common.base.http.main.HttpManager
import com.common.base.tools.extend.loadUrl
import com.common.base.tools.utils.ItemDecoration
import com.common.base.tools.utils.StartActivityUtil
import com.common.base.tools.utils.event.BindEventBus
import com.common.base.tools.utils.event.EventBusMessage
import com.common.base.tools.utils.event.EventBusUtils
import com.common.base.tools.vip.VipManager
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.activity.CameraActivity
import com.fenronor.rbcamera.activity.MainActivity
import com.fenronor.rbcamera.activity.WmEditActivity
import com.fenronor.rbcamera.bean.ResourceListBean
import com.fenronor.rbcamera.databinding.FragmentWatermarkBinding
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.vm.WaterMarkVm
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.spUtils

@BindEventBus
class WatermarkFragment : BaseFragment<FragmentWatermarkBinding>() {

    /**
     * Category id from the arguments, also used as the spUtils key for the cached list JSON.
     */
    var cid: Int =0

    private val waterMarkVm:WaterMarkVm by viewModels()

    /**
     * Passed unchanged to every activity this fragment starts.
     */
    private var fatherNode:String=""

    var adapter:
        BaseRecyclerViewAdapter<ResourceListBean.Data.List> = BaseRecyclerViewAdapter(R.layout.adapter_watermark)

    override fun viewBinding(): FragmentWatermarkBinding {
        return FragmentWatermarkBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Missing arguments give 0, so the list is then read from key "0".
        cid= arguments?.getInt(ID)?:0
        fatherNode = arguments?.getString("father_node")?:""
        initRecyclerView()
        initResource()
    }

    private fun initRecyclerView(){
        viewBinding.recyclerView.layoutManager=GridLayoutManager(requireContext(),2)
        val decoration = ItemDecoration(context, 0,14f,14f)
        decoration.setDrawBorderLeftAndRight(true)
        decoration.setDrawBorderTopAndBottom(true)
        viewBinding.recyclerView.addItemDecoration(decoration)

        viewBinding.recyclerView.adapter=adapter
        // Called on every bind; payload-only rebinds from onEventMsg refresh just the label,
        // leaving title and cover alone.
        adapter.onBindViewHolderWithPayloads=object:BaseRecyclerViewAdapter.OnBindViewHolderWithPayloads<ResourceListBean.Data.List>{
            override fun onResult(
                helper: QuickViewHolder?,
                position: Int,
                item: ResourceListBean.Data.List,
                payloads: MutableList<out Any>
            ) {
                // Read on each bind so a selection changed elsewhere shows up once the row
                // rebinds.
                val category_id= spUtils.getLong("category_id",0L)
                helper?.setVisible(R.id.tv_edit,category_id==item.id)
                // Under MainActivity a click on the selected item opens the camera, so the label
                // reads as viewing rather than editing.
                if (context is MainActivity){
                    helper?.setText(R.id.tv_edit,getString(R.string.str_look_over))
                }else{
                    helper?.setText(R.id.tv_edit,getString(R.string.str_edit))
                }
                // The selected template has not been loaded yet, so fetch it now
                if(category_id==item.id
                    && WatermarkManager.watermarkTemplateBean.value==null){
                    waterMarkVm.downLoadZip(requireContext(),item.id!!,item.zip_url!!,true)
                }
                // An empty payload list means a full bind, so title and cover image are set here.
                if (payloads.isEmpty()){
                    val iv_cover=helper?.getView<ImageView>(R.id.iv_cover)
                    helper?.setText(R.id.tv_title,item.title)
                    helper?.getView<ImageView>(R.id.iv_cover)?.loadUrl(item.cover)
                    Log.e("xxxx","title="+item.title+",cover="+item.cover)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Retries the load in case the cached JSON was absent earlier, then rebinds all rows so
        // labels follow a selection changed on another screen.
        if (adapter.items.isEmpty()){
            initResource()
        }
        adapter.notifyDataSetChanged()
    }

    private fun initResource(){
        // For cid 5 this reads key "5"; malformed JSON is caught below and leaves the adapter
        // untouched.
        val json=spUtils.decodeString(cid.toString(),"")
        val bean: ResourceListBean? =try {
            HttpManager.gson.fromJson(json, ResourceListBean::class.java)
        }catch (e:Exception){
            e.printStackTrace()
            null
        }
        if(bean==null) return
        // Works on a copy so filtering never changes the parsed bean; items with a null id are
        // checked as 0.
        val min  = bean.data?.list?.toMutableList() ?:mutableListOf()
        val it=min.iterator()
        while (it.hasNext()){
            val item=it.next()
            if (waterMarkVm.isDealCategoryId(item.id?:0L)){
                it.remove()
            }
        }
        adapter.submitList(min)
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClickListener { _, _, position ->
            val isFree =adapter.getItem(position)?.id==1698049259474L
            if (isFree){
                onItemClick(position)
            }else{
                VipManager.setVipOperation(requireContext(), "watermark_template",object :VipManager.VipCallBack{
                    override fun onVip() {
                        onItemClick(position)
                    }
                })
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMsg(message: EventBusMessage){
        // The non-empty payload makes the bind skip title and cover, so only the label's
        // visibility and text update.
        adapter.notifyItemRangeChanged(0,adapter.items.size,"true")
    }

    private fun onItemClick(position: Int){
        val item=adapter.getItem(position)
        val categoryId= spUtils.getLong("category_id",0L)
        // A second click on the already selected item opens a screen instead of reselecting it.
        if (categoryId==item?.id){
            if (context !is MainActivity){
                StartActivityUtil.startActivity(context, WmEditActivity::class.java,fatherNode)
            }else{
                StartActivityUtil.startActivity(requireContext(), CameraActivity::class.java,fatherNode)
            }
        }else{
            // Saved before posting, so the rebinds triggered by the event already read the new
            // selection.
            spUtils.putLong("category_id",item?.id!!)
            EventBusUtils.post(EventBusMessage())

            waterMarkVm.downLoadZip(requireContext(),item.id!!,item.zip_url!!,true)
            // Outside MainActivity a first click only selects and downloads; inside it also opens
            // the camera at once.
            if (context is MainActivity){
                StartActivityUtil.startActivity(requireContext(), CameraActivity::class.java,fatherNode)
            }
        }
    }


    companion object{
        const val ID:String="id"
        /**
         * Both values are read back in initView under the same keys.
         */
        fun newInstance(id: Int,fatherNode: String):WatermarkFragment{
            val fragment=WatermarkFragment()
            val bundle=Bundle()
            bundle.putInt(ID,id)
            bundle.putString("father_node",fatherNode)
            fragment.arguments=bundle
            return fragment
        }
    }
}
