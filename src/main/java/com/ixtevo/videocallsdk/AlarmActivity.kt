package com.ixtevo.videocallsdk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.galtatix.lib_open.ui.base.BaseActivity2

class AlarmActivity : BaseActivity2() {
  companion object {
    fun startAlarm(context: Context, bundle: Bundle?) {
      // The bundle keys d1 to d4 come from performAlarm; the extras are copied into the Intent.
      context.startActivity(Intent(context, AlarmActivity::class.java).putExtras(bundle))
    }
  }
}
