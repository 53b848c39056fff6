/*
 * Configures an activity's Toolbar through a chained Builder obtained from build, and the outer
 * class cannot be instantiated. Creating the Builder already makes the toolbar the support action
 * bar and hides its built-in title, so titles go into a separate TextView through setTitle.
 */
package com.common.base.tools.obj

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.common.base.R

class ToolbarFactory private constructor() {
    class Builder (var toolbar: Toolbar, var activity: AppCompatActivity){
        init {
            activity.setSupportActionBar(toolbar)
            activity.supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        /**
         * With isFinish true, the default, a back tap finishes the activity and callback never
         * runs; pass isFinish false to run callback instead.
         */
        fun setBack(callback:()->Unit = {}, isFinish:Boolean = true, icBack:Int = R.drawable.ic_back):Builder{
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar?.setHomeAsUpIndicator(icBack)
            toolbar.setNavigationOnClickListener {
                if (isFinish){
                    activity.finish()
                }else{
                    callback()
                }
            }
            return this
        }

        fun setTitle(textView: TextView, str:String):Builder{
            textView.text = str
            return this
        }

        fun setBackgroundColor(colors:Int):Builder{
            toolbar.setBackgroundColor(colors)
            return this
        }
    }


    companion object {
        fun build(toolbar: Toolbar, activity: AppCompatActivity) = Builder(toolbar,activity)
    }
}
