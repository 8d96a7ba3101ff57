/*
 * Renders chat messages as list rows. Each row shows its timestamp when one is present, and puts
 * the text on the right when the sender is the configured user, otherwise on the left. Rows are
 * read straight from the backing list by position.
 */
package com.ixtevo.videocallsdk

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * The superclass gets layout id 0 and no items, and getCount and getView read only mList, so
 * ArrayAdapter's own add or remove methods do not change what is shown.
 */
class ChatListAdapter(context: Context, private val mList: List<ChatMsgBean>) :
    ArrayAdapter<ChatMsgBean>(context, 0) {

    private val TAG = this.javaClass.simpleName

    override fun getCount(): Int {
        return mList.size
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row is inflated on every call and convertView is ignored, so no state carries over
        // between positions; with a null parent the root's layout params are ignored.
        val view = LayoutInflater.from(context).inflate(R.layout.vs_item_video_chat, null)
        val item_video_chat_time = view.findViewById<TextView>(R.id.item_video_chat_time)
        val item_video_chat_msg_left = view.findViewById<TextView>(R.id.item_video_chat_msg_left)
        val item_video_chat_msg_center = view.findViewById<TextView>(
            R.id.item_video_chat_msg_center
        )
        val item_video_chat_msg_right = view.findViewById<TextView>(R.id.item_video_chat_msg_right)
        val bean: ChatMsgBean = mList[position]
        Lg.i(TAG, "---getView===$bean")
        // When time is empty the time view keeps its visibility from the layout.
        if (bean.body.time.isNotEmpty()) {
            item_video_chat_time.text = bean.body.time
            item_video_chat_time.visibility = View.VISIBLE
        }
        // Only a sender equal to NetWork.config.userId goes right; any other sender, including an
        // empty one, goes left.
        if (bean.body.sender == NetWork.config.userId) {
            item_video_chat_msg_right.text = bean.body.text
            item_video_chat_msg_right.visibility = View.VISIBLE
        } else {
            item_video_chat_msg_left.text = bean.body.text
            item_video_chat_msg_left.visibility = View.VISIBLE
        }
        return view
    }
}
