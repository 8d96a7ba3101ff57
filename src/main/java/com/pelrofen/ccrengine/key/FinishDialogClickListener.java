/*
 * Handles a dialog button press by finishing the owning scan activity. It does this for any button
 * index and sets no result code.
 */
package com.pelrofen.ccrengine.key;

import android.content.DialogInterface;

/**
 * 对话框按钮点击后结束界面
 */

final class FinishDialogClickListener implements DialogInterface.OnClickListener
{

    FinishDialogClickListener(ISBaseScanActivity activity)
    {
        this.activity = activity;
    }

    private ISBaseScanActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        activity.finish();
    }
}
