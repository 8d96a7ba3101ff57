/*
 * Any item click flips the given list between visible and invisible; when invisible it still keeps
 * its layout space.
 */
package com.ixtevo.videocallsdk

import android.view.View
import android.widget.AdapterView
import android.widget.ListView

/**
 * 列表点击处理器
 */
internal class ListVisibilityToggleListener(private val lv: ListView) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, itemView: View?, position: Int, rowId: Long) {
        lv.visibility = if (lv.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
    }

}
