package com.common.base.tools.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Starts [clazz] with the extra "father_node"; a bundle also goes under "bundle", holding
 * "father_node" too. A null or non-Activity context starts it in a new task.
 */
object StartActivityUtil {
    fun startActivity(context: Context?, clazz: Class<*>, fatherNode: String) =
        start(context, clazz, null, fatherNode)

    fun startActivity(context: Context?, clazz: Class<*>, bundle: Bundle, fatherNode: String) =
        start(context, clazz, bundle, fatherNode)

    private fun start(context: Context?, clazz: Class<*>, bundle: Bundle?, fatherNode: String) {
        val ctx = context ?: ApplicationUtils.context()
        val intent = Intent(ctx, clazz).putExtra("father_node", fatherNode)
        if (bundle != null) {
            bundle.putString("father_node", fatherNode)
            intent.putExtra("bundle", bundle)
        }
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }
}
