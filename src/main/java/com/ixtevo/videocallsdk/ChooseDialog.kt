/*
 * Shows a title-less dialog on a transparent background with three choices. All three report
 * through one shared listener: 0 for the alarm option, 1 for the silent alarm option and -1 for
 * cancel. The dialog never dismisses itself, so the listener must do it.
 */
package com.ixtevo.videocallsdk

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Window
import android.widget.TextView

/**
 * 选择告警拨打界面
 */
class ChooseDialog(
    context: Context?,
    private val listener: DialogInterface.OnClickListener
) : AlertDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE) //去掉原生态dialog头部
        // With a transparent window background, only the layout's own background shows.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.vs_choose_dialog)
        val alarm_tv = findViewById<TextView>(R.id.alarm_tv)
        alarm_tv.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(p0: android.view.View?) {
                // The dialog is passed as the DialogInterface, so the listener can dismiss it.
                listener.onClick(this@ChooseDialog, 0)
            }
        })
        val silent_alarm_tv = findViewById<TextView>(R.id.silent_alarm_tv)
        silent_alarm_tv.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(p0: android.view.View?) {
                listener.onClick(this@ChooseDialog, 1)
            }
        })
        val cancel_tv = findViewById<TextView>(R.id.cancel_tv)
        cancel_tv.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(p0: android.view.View?) {
                listener.onClick(this@ChooseDialog, -1)
            }
        })

    }
}
