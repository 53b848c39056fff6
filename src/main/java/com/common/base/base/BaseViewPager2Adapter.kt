package com.common.base.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class BaseViewPager2Adapter : FragmentStateAdapter {
    private val fragments: MutableList<Fragment>

    constructor(activity: FragmentActivity, fragments: MutableList<Fragment>) : super(activity) {
        this.fragments = fragments
    }

    /** For a pager inside a fragment: its pages live in that fragment's child fragment manager. */
    constructor(fragment: Fragment, fragments: MutableList<Fragment>) : super(fragment) {
        this.fragments = fragments
    }

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]
}
