/*
 * Shows a title-less dialog with a message and up to two buttons, and reports taps to the caller's
 * listener. onCreate inflates vs_dialog_custom and fills in the message. When yes is null or
 * empty, it hides the positive button and its divider. Each button dismisses the dialog first,
 * then calls the listener with a fixed code: -1 for the negative button and 0 for the positive
 * one.
 */
package com.ixtevo.videocallsdk

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView

/**
 * 显示提示弹窗
 *
 */
class TipDialog(
    context: Context?,
    private val listener: DialogInterface.OnClickListener,
    private val info: String,
    private val yes: String?
) : AlertDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // It must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Clears the default window background so only the layout's own views are drawn.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.vs_dialog_custom)

        val tvDialogMessage = this.findViewById<TextView>(R.id.tv_dialog_message)
        tvDialogMessage.text = this.info

        // Both null and "" mean a single-button dialog.
        if (yes.isNullOrEmpty()) {
            val viewDialogButtonDivider = this.findViewById<View>(R.id.view_dialog_button_divider)
            viewDialogButtonDivider.visibility = View.GONE
            val btnDialogPositive = this.findViewById<Button>(R.id.btn_dialog_positive)
            btnDialogPositive.visibility = View.GONE
        } else {
            val btnDialog = this.findViewById<Button>(R.id.btn_dialog_positive)
            btnDialog.text = yes
        }
        val btnDialog = this.findViewById<Button>(R.id.btn_dialog_negative)
        btnDialog.setOnClickListener {
            this.dismiss()
            // Listeners must tell the buttons apart by these literals: -1 here, 0 for positive.
            this.listener.onClick(this, -1)
        }
        val btnDialogPositive = this.findViewById<Button>(R.id.btn_dialog_positive)
        // This is attached even when the button is GONE. A GONE view takes no taps, so then only
        // the negative code can arrive.
        btnDialogPositive.setOnClickListener {
            this.dismiss()
            this.listener.onClick(this, 0)
        }
    }
}
