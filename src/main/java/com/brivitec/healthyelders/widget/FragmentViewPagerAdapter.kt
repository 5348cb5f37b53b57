/*
 * Supplies a fixed list of fragments to a pager with a title for each page; the titles can be
 * swapped later.
 */
package com.brivitec.healthyelders.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class FragmentViewPagerAdapter(
    fm: FragmentManager,
    private var mFragments: List<Fragment>,
    private var mTitles: Array<String>
) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Pages past the end of the titles get an empty title: three fragments and two titles
        // leave the third tab blank.
        return if (mTitles.size > position) mTitles[position] else ""
    }

    fun refreshTitle(items: Array<String>) {
        this.mTitles = items
        notifyDataSetChanged()
    }
}
